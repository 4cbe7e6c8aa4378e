/*
 * Hosts the screen for changing a family member's nickname by adding the fragment that does the
 * work, and offers a static way to start it.
 */
package com.fennovo.jizhang.family.settingmodify

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.fennovo.jizhang.family.base.FamilyBaseActivity

class FamilySettingModifyActivity : FamilyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only added on first creation, because after recreation the fragment manager restores the
        // existing fragment and a second copy would stack.
        if (savedInstanceState == null) startFragment(FamilySettingModifyFragment.create())
    }

    companion object Launcher {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FamilySettingModifyActivity::class.java))
        }
    }
}
