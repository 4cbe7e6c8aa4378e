/*
 * Hosts LedgerSettingFragment in fragment_container. The fragment is added only on first creation,
 * because after recreation the fragment manager restores the existing one and adding it again
 * would duplicate it. A FilterOption event of type 3 reapplies the current book's theme and swaps
 * in a new fragment built under it.
 */
package com.fennovo.jizhang.ledger.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.Subscribe

class LedgerSettingActivity : LedgerAppletBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) startFragment(LedgerSettingFragment.newInstance())
    }

    @Subscribe
    fun onMessageEvent(event: FilterOption) {
        // Only type 3 is handled. The skin is reapplied from LedgerBookManager.getThemeId() and the
        // fragment is replaced by a fresh instance built under that theme.
        if (event.type == 3) {
            SkinManager.applySkinTheme(
                LedgerBookManager.getThemeId(),
                this)
            // commitAllowingStateLoss lets the replace proceed even if the event arrives after the
            // activity's state was saved. The cost is that this swap may be missing when the state
            // is later restored.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    LedgerSettingFragment.newInstance()
                )
                .commitAllowingStateLoss()
        }
    }

    companion object {

        /**
         * A null context is ignored, and no screen is started.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, LedgerSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
