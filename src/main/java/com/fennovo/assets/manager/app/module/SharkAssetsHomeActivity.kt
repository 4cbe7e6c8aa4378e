/*
 * Hosts the asset home screen. On creation it logs where the user came from, resets the stored
 * user id, starts an update check with download notifications, attaches the user session, checks
 * the session with the server and shows SharkAssetsHomeGroupFragment. An OK result for request 110
 * passes the returned Intent to SessionManager.handleLoginType and posts HomeDefaults and
 * HomeConstants on EventBus so subscribers refresh. A UserStub event on the main thread closes the
 * activity, and onDestroy detaches the session and unregisters from EventBus.
 */
package com.fennovo.assets.manager.app.module

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.appconver.AppUpdater
import com.fennovo.appconver.DownloadNotificationItem
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseActivity
import com.fennovo.assets.manager.app.module.download.UpdateDownloadNotifier
import com.fennovo.assets.manager.app.module.home.HomeConstants
import com.fennovo.assets.manager.app.module.home.HomeDefaults
import com.fennovo.assets.manager.app.module.home.SharkAssetsHomeGroupFragment
import com.fennovo.assets.manager.app.session.SessionManager
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.config.ValueHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkAssetsHomeActivity : SharkAssetsBaseActivity(){
    /**
     * Created once per activity instance and handed to UpdateDownloadNotifier in onCreate, so the
     * update download's notifications go through this helper.
     */
    private val resultHolder = FileDownloadNotificationHelper<DownloadNotificationItem>()

    override fun layoutRes(): Int {
        return R.layout.shark_assets_base_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 110 with RESULT_OK is handled; a cancelled result leaves the screen open.
        if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                SessionManager.handleLoginType(data, this)
                EventBus.getDefault().post(HomeDefaults())
                EventBus.getDefault().post(HomeConstants())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getStringOrNull(R.string.shark_assets_app_name))
        // A missing extra gives null, which matches neither branch below, so no entry event is
        // logged.
        referer = intent.getStringExtra("referer")
        if (referer == "jizhang/find") {
            Analytics.onEvent(this, "资产管家_发现页进入")
        } else if (referer == "shortcut") {
            Analytics.onEvent(this, "资产管家_快捷方式进入")
        }
        AppConfigStore.resetUserId(applicationContext)
        AppUpdater.init()
        AppUpdater.checkUpdate(this, UpdateDownloadNotifier(this, resultHolder))
        UserSession.attach()
        // The listener ignores the result code; a LOGOUT reply is still handled inside
        // SessionManager, which clears the session and shows its re-login dialog on this activity.
        SessionManager.checkSession(this, object : SessionManager.ResultListener {
            override fun onResult(result: Int) {
            }
        })
        startFragment(SharkAssetsHomeGroupFragment(), "assets_home")
    }

    override fun onDestroy() {
        super.onDestroy()
        UserSession.detach()
        // After this no further UserStub events reach the destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Any posted UserStub closes this screen; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        finish()
    }
}
