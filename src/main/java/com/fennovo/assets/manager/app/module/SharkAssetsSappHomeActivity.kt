/*
 * Variant of the asset home screen built on SharkAssetsSappBaseActivity. On creation it sets a
 * fixed title, logs the entry source and, for a shortcut entry without a login, may initialise
 * analytics and then starts the login flow before showing SharkAssetsHomeGroupFragment. An OK
 * login result (request 110) reconfigures the user and posts HomeDefaults, and any other result
 * for that request closes the screen. The toMain intent extra decides whether openMainApp uses the
 * base behaviour or just finishes. Every finish plays a slide-out animation, and a UserStub event
 * also closes the screen.
 */
package com.fennovo.assets.manager.app.module

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsSappBaseActivity
import com.fennovo.assets.manager.app.module.home.HomeDefaults
import com.fennovo.assets.manager.app.module.home.SharkAssetsHomeGroupFragment
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.ThirdPartyInit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkAssetsSappHomeActivity : SharkAssetsSappBaseActivity() {
    /**
     * Defaults to true, but onCreate always overwrites it with the intent extra, whose default is
     * false.
     */
    private var toMain = true
    fun setPageTitle(title: String) {
        setSappTitle(title)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default transition; 0
        // means no enter animation for the activity underneath.
        overridePendingTransition(0, R.anim.sapp_bottom_to_top_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                AppConfigStore.resetUserAndConfigure(applicationContext)
                EventBus.getDefault().post(HomeDefaults())
            } else {
                // A cancelled or failed login for request 110 closes the screen instead of showing
                // it without a user.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSappTitle("资产管家")
        referer = intent.getStringExtra("referer")
        toMain = intent.getBooleanExtra("toMain", false)
        if (referer == "jizhang/find") {
            Analytics.onEvent(this, "资产管家_发现页进入")
        } else if (referer == "shortcut") {
            if (!UserSession.isLoggedIn()) {
                // Analytics is initialised here only when the named main activity is not already
                // in this task.
                if (!AppUtils.isActivityInTask(this, "com.fennovo.jizhang.module.main.MainActivity")) {
                    ThirdPartyInit.initAnalytics(this, AppConfigStore.appConfig.channel())
                }
                UserSession.startLogin(this)
            }
            Analytics.onEvent(this, "资产管家_快捷方式进入")
        }
        // Runs on every entry path, even while a login started above is still pending; an OK login
        // result runs it again in onActivityResult.
        AppConfigStore.resetUserAndConfigure(applicationContext)
        startFragment(SharkAssetsHomeGroupFragment(), "assets_home")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        finish()
    }

    /**
     * With toMain false, leaving goes back to the caller by finishing, with the slide-out
     * animation from finish.
     */
    override fun openMainApp() {
        if (toMain) {
            super.openMainApp()
        } else {
            finish()
        }
    }
}
