/*
 * Hosts SkDemoFragment in a full-screen container with dark status-bar icons, and finishes either
 * when a DemoHelper event arrives on the default EventBus or when a forwarded activity result is
 * handled. The activity is subscribed only between onCreate and onDestroy.
 */
package com.fennovo.jizhang.module.demo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.module.user.UserManager
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkDemoActivity : BaseAppJizhangActivity() {

    companion object {
        /**
         * A null activity makes this a no-op.
         */
        fun launch(activity: Activity?) {
            activity?.let {
                val intent = Intent(it, SkDemoActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)

        StatusUtils.setStatusBarDarkFont(this, true)

        EventBus.getDefault().register(this)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, SkDemoFragment.create())
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Any DemoHelper event closes the screen on the main thread, and the event's contents are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DemoHelper) {
        finish()
    }

    /**
     * The screen finishes whatever the code; only RESULT_OK passes the data on to UserManager.
     */
    override fun handleActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            UserManager.onLoginResult(data, this, true)
        }
        finish()
    }
}
