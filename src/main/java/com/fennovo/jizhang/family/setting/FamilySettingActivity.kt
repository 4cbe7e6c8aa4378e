/*
 * Hosts the family settings fragment and rebuilds it when a ThemeHolder event arrives through
 * EventBus, so the settings page shows the newly chosen skin.
 */
package com.fennovo.jizhang.family.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.theme.ThemeHolder
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.Subscribe

class FamilySettingActivity : FamilyBaseActivity() {

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the first creation adds the fragment; on recreation the fragment manager restores
        // the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) startFragment(FamilySettingFragment.newInstance())
    }

    @Subscribe
    fun onMessageEvent(event: ThemeHolder) {
        // The theme from FamilyManager is applied first, then a fresh fragment replaces the old
        // one so its views are inflated with it; commitAllowingStateLoss lets the swap run even
        // after state has been saved.
        if (isSkinEnabled()) {
            SkinManager.applySkinTheme(FamilyManager.getTheme(), this)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, FamilySettingFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun launch(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, FamilySettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
