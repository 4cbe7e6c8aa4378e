/*
 * Host activity for the invoice module. It loads InvoiceHomeFragment into the shared fragment
 * container unless a restored instance already exists. On create it may start a user session, then
 * always initialises SharkInvoiceConfig. For request code 110, RESULT_OK re-initialises the config
 * and reloads the home fragment, and any other result finishes the activity. Any UserStub posted
 * on the event bus closes the activity on the main thread.
 */
package com.fennovo.invoice.helper.module.home

import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.invoice.helper.base.SharkInvoiceBaseActivity
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkInvoiceHomeActivity : SharkInvoiceBaseActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.sapp_bottom_to_top_out)
    }

    override fun layoutRes(): Int {
        return R.layout.shark_sapp_base_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                SharkInvoiceConfig.init(this)
                findFragment(InvoiceHomeFragment::class.java)?.loadData()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)

        referer = intent.getStringExtra("referer")

        // A session is started only for a shortcut launch when none is running yet.
        if ("jizhang/find" != referer && "shortcut" == referer && !UserSession.isSessionStarted()) {
            // Analytics are initialised here only when the main app activity is not already in the
            // task.
            if (!AppUtils.isActivityInTask(this, "com.fennovo.jizhang.module.main.MainActivity")) {
                ThirdPartyInit.initAnalytics(this, SharkInvoiceConfig.mConfig.analyticsConfig())
            }
            UserSession.startSession(this)
        }
        SharkInvoiceConfig.init(this)

        findFragment(InvoiceHomeFragment::class.java) ?: loadRootFragment(
            com.fennovo.sapp.common.R.id.fragment_container,
            InvoiceHomeFragment()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        finish()
    }
}
