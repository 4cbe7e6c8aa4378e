/*
 * Hosts the invite-award e-VIP screen by placing InviteAwardEVipFragment into a fragment
 * container. It also applies density, dark status-bar text and a zero navigation-bar color. The
 * companion Launcher opens the screen and logs a page event tagged with the caller's
 * analyticsFrom.
 */
package com.fennovo.jizhang.module.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Window
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
class InviteAwardEVipActivity : BaseAppJizhangActivity() {
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Persistent state is deliberately not saved
    }
    /**
     * The click sounds play after super, so the back navigation is already underway when
     * they play.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        playSoundEffect(0)
        playSoundEffect(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        DensityUtils.applyDensity(this)
        StatusUtils.setStatusBarDarkFont(this, true)
        val window: Window = window
        // A color of 0 is fully transparent ARGB.
        window.navigationBarColor = 0
        // The fragment is added only on a fresh start, so recreation reuses the restored fragment
        // instead of stacking a duplicate. commitAllowingStateLoss does not throw if state was
        // already saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, InviteAwardEVipFragment.newInstance(), "invite_award_evip")
            .commitAllowingStateLoss()
    }

    companion object Launcher {
        fun start(context: Context?, analyticsFrom: String) {
            // With a null context no activity starts, but the log call below still runs.
            context?.startActivity(Intent(context, InviteAwardEVipActivity::class.java))
            InviteManager.logMainPage("曝光" + "_页面_" + analyticsFrom)
        }
    }
}
