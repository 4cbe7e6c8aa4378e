/*
 * Hosts the join-ledger screen. start launches it with a theme id extra, setTheme swaps in the
 * text style mapped from that id, and onCreate places a LedgerMemberJoinFragment in the container
 * under a sub-toolbar.
 */
package com.fennovo.jizhang.ledger.join

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class LedgerMemberJoinActivity : BaseSubToolbarActivity() {

    /**
     * Falls back to the effective skin id when the launcher passed no theme_id extra.
     */
    val themeId: Int
        get() = intent.getIntExtra("theme_id", SkinManager.getEffectiveSkinId())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492906)
        setupToolbar()
        setToolbarTitle("加入账本")
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, LedgerMemberJoinFragment.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * Ignores the passed resid and always applies the style mapped from themeId.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(themeId))
    }

    companion object {
        /**
         * A null context launches nothing.
         */
        fun start(context: Context?, themeId: Int) {
            if (context != null) {
                val intent = Intent(context, LedgerMemberJoinActivity::class.java)
                intent.putExtra("theme_id", themeId)
                context.startActivity(intent)
            }
        }
    }
}
