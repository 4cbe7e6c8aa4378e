/*
 * Hosts SharkStarClassMainFragment under the tag "class_main". The activity passes tab choices to
 * it from the launch intent, from new intents and from activity results. SharkStarClassConfig is
 * attached in onCreate and detached in onDestroy, so config use is tied to this activity's
 * lifetime. A deep link can open the class detail screen, and finishing releases the shared audio
 * player.
 */
package com.fennovo.starclass.module.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.fennovo.sapp.common.R
import com.fennovo.jizhang.common.user.UserLoginEvent
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.base.SharkStarClassSappBaseActivity
import com.fennovo.starclass.module.audio.AudioPlayerManager
import com.fennovo.starclass.module.detail.DetailClassSappActivity
import com.fennovo.starclass.module.event.BuyClassEvent
import org.greenrobot.eventbus.EventBus

class SharkStarClassSappMainActivity : SharkStarClassSappBaseActivity() {
    override fun finish() {
        super.finish();
        // The player is released after super.finish, on every finish of this activity.
        AudioPlayerManager.getInstance().release()
        overridePendingTransition(R.anim.sapp_fade_in, R.anim.sapp_bottom_to_top_out);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A successful result for request 110 resets the user id, switches to "myClass", and
            // then queues the events.
            if (requestCode == 110) {
                SharkStarClassConfig.resetUserId(this)
                val fragment = supportFragmentManager.findFragmentByTag("class_main")
                if (fragment != null) {
                    (fragment as SharkStarClassMainFragment).selectTab("myClass")
                }
                // The events are queued on the decor view, so they run in a later main-thread pass
                // after the tab switch.
                window.decorView.post(PostEventsTask)
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result for request 110 falls back to the "home" tab.
            if (requestCode == 110) {
                val fragment = supportFragmentManager.findFragmentByTag("class_main")
                if (fragment != null) {
                    (fragment as SharkStarClassMainFragment).selectTab("home")
                }
            }
        }
    }

    /**
     * Singleton runnable that posts BuyClassEvent and then UserLoginEvent to the default EventBus.
     */
    object PostEventsTask : Runnable {
        override fun run() {
            EventBus.getDefault().post(BuyClassEvent())
            EventBus.getDefault().post(UserLoginEvent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        referer = intent.getStringExtra("referer")
        if (referer == "jizhang/find" || referer == "jizhang/find/item") {
        } else if (referer == "notice") {
            if (intent.data != null) {
                intent.data?.getQueryParameter("sid")
            }
        } else if (referer == "guide_dialog") {
        } else if ("shortcut" == referer) {
        }

        SharkStarClassConfig.attach(this);
        setSappHome()
        setSappTitle("财富星课堂")
        // The intent's "tab" extra, which may be null, becomes the fragment's argument.
        // "class_main" is the tag that later lookups use.
        startFragment(SharkStarClassMainFragment.newInstance(intent.getStringExtra("tab")), "class_main")
        Log.d("zhangsan", "star class main onCreate")

        handleDeepLink()
    }

    override fun onDestroy() {
        super.onDestroy()
        SharkStarClassConfig.detach()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Log.d("zhangsan", "star class main onNewIntent")

        val fragment = supportFragmentManager.findFragmentByTag("class_main")
        if (fragment != null) {
            (fragment as SharkStarClassMainFragment).selectTab(intent?.getStringExtra("tab"))
        }
    }

    private fun handleDeepLink() {
        if (intent.data != null) {
            val nextPage = intent.data?.getQueryParameter("next_page")
            val sid = intent.data?.getQueryParameter("sid")
            // Both parameters must be non-empty and sid must not be "0". For example,
            // next_page=detail&sid=12 opens detail for "12", while sid=0 does nothing.
            if (!TextUtils.isEmpty(nextPage) && !TextUtils.isEmpty(sid) && "0" != sid) {
                if (nextPage == "detail") {
                    DetailClassSappActivity.start(this, sid)
                }
            }
        }
    }
}
