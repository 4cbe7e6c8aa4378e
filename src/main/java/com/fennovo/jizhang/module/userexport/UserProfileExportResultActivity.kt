/*
 * Shows the export result screen by hosting UserProfileExportResultFragment and logging an
 * exposure event on creation. It pairs a centre-in open animation in start with a centre-out close
 * animation in finish.
 */
package com.fennovo.jizhang.module.userexport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.base.JiZhangBaseActivity
import com.yanzhenjie.sofia.StatusUtils
class UserProfileExportResultActivity : JiZhangBaseActivity() {

    override fun finish() {
        super.finish()
        // Applied in finish, so every way of closing this screen uses the close animation.
        overridePendingTransition(0, R.anim.activity_close_from_center_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoRefresh = false
        StatusUtils.setStatusBarDarkFont(this, true)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        // Added only on a fresh start, because the fragment manager re-adds the fragment itself
        // after recreation; adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, UserProfileExportResultFragment.newInstance())
            .commit()
        Analytics.onEventLabel(this, "profileList_Export", "曝光")
    }

    companion object {
        fun start(activity: Activity?) {
            // With a null activity, neither the launch nor the animation happens.
            activity?.startActivity(Intent(activity, UserProfileExportResultActivity::class.java))
            activity?.overridePendingTransition(R.anim.activity_open_to_center_in, 0)
        }
    }
}
