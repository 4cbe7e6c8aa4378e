/*
 * Hosts the ledger-invite screen: start launches it, and onCreate sets the toolbar title, paints
 * status and navigation bars one light grey with dark status icons, then attaches
 * LedgerInviteFragment for the content.
 */
package com.fennovo.jizhang.ledger.invite

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.yanzhenjie.sofia.StatusUtils
class LedgerInviteActivity : LedgerAppletBaseTitleActivity() {
    companion object {
        fun start(
            activity: Activity?
        ) {
            // A null activity makes start a no-op, since the safe call skips startActivity.
            activity?.startActivity(Intent(activity, LedgerInviteActivity::class.java))
        }
    }

    override fun layoutRes(): Int = 2131493534

    override fun shouldInitToolbar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("邀请记账成员", true)
        val statusBarColor = Color.parseColor("#F6F7F8")
        StatusUtils.setStatusBarColor(this, statusBarColor)
        StatusUtils.setNavigationBarColor(this, statusBarColor)
        StatusUtils.setStatusBarDarkFont(this, true)
        startFragment(LedgerInviteFragment.newInstance(), "ledger_invite")
    }
}
