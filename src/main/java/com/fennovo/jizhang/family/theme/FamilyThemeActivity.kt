/*
 * Hosts the family theme list and rebuilds it when a ThemeHolder event arrives. On first creation
 * it adds a FamilyThemeFragment. When an event is received and skinning is enabled, it reapplies
 * the stored family theme to itself and swaps in a new fragment, so the list is redrawn in the new
 * theme.
 */
package com.fennovo.jizhang.family.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.Subscribe

/**
 * 主题 Activity
 */
class FamilyThemeActivity : FamilyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the existing fragment and adding again would stack a
        // duplicate.
        if (savedInstanceState == null) startFragment(FamilyThemeFragment.newInstance())
    }

    companion object {
        /**
         * 启动
         *
         * @param context 上下文
         */
        fun start(context: Context?) {
            // A null context is ignored and nothing is started.
            if (null != context) {
                context.startActivity(Intent(context, FamilyThemeActivity::class.java))
            }
        }
    }

    /**
     * EventBus calls this for each posted ThemeHolder, such as the one FamilyThemePreviewActivity
     * posts after saving a theme.
     */
    @Subscribe
    fun onMessageEvent(event: ThemeHolder) {
        if (isSkinEnabled()) {
            SkinManager.applySkinTheme(FamilyManager.getTheme(), this)
            // The replace is committed with state loss allowed because the event can arrive while
            // this activity sits behind the preview with its state already saved, where a plain
            // commit would throw.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FamilyThemeFragment.newInstance()).commitAllowingStateLoss()
        }
    }
}
