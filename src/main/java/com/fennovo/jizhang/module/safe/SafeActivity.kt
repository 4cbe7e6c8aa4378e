/*
 * Hosts the account security screen: it applies the skin, sets the layout and title, then puts a
 * SafeFragment in the container. When the phone-binding screen returns OK for request code 113, it
 * logs an event and posts a Placeholder on EventBus. SafeFragment subscribes to that event and
 * rebuilds its list, so the new binding shows without restarting the screen.
 */
package com.fennovo.jizhang.module.safe

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.event.Placeholder
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.EventBus

class SafeActivity : BaseSubToolbarActivity() {
    lateinit var fragment: SafeFragment

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SafeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_activity_safe)
        setToolbarTitle("账户安全中心")

        // Looking up the container first lets a fragment restored after recreation be reused,
        // instead of stacking a second SafeFragment on top of it.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SafeFragment ?: SafeFragment.newInstance()
        if (!fragment.isAdded) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 113 is the request code SafeFragment passes to BindPhoneConfirmActivity.start, so only
        // that flow's successful result triggers the refresh.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            EventTracker.logEventValue("SafeCenterPage", "曝光_绑定成功（手机）")
            EventBus.getDefault().post(Placeholder())
        }
    }
}
