/*
 * Hosts the "更多" (more operations) screen. The launcher functions open it, optionally with an
 * extra that tells the fragment to go to the family section. onCreate applies the current skin,
 * sets up the toolbar and adds SkMoreOperationFragment with that flag. The activity listens on
 * EventBus while alive and closes itself when an IntHolder with value 0 arrives on the main
 * thread.
 */
package com.fennovo.jizhang.module.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.ledger.event.IntHolder
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkMoreOperationActivity : BaseSubToolbarActivity() {

    companion object Launcher {
        fun start(activity: Activity?) {
            if (activity != null) {
                activity.startActivity(Intent(activity, SkMoreOperationActivity::class.java))
            }
        }

        /**
         * Nothing starts on a null activity, and the safe-call transition override then does
         * nothing; otherwise overridePendingTransition(0, 0) opens the screen without an
         * animation.
         */
        fun startWithFamily(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, SkMoreOperationActivity::class.java)
                intent.putExtra("widget_goto_family", true)
                activity.startActivity(intent)
            }
            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeBackEnabled = false
        SkinManager.applyCurrentSkin(this, -1)
        // layout hosting the fragment container
        setContentView(2131492906)
        setupToolbar()
        setToolbarTitle("更多")

        EventBus.getDefault().register(this)
        val gotoFamily = intent.getBooleanExtra("widget_goto_family", false)
        // The fragment is added only on first creation, since after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate;
        // commitAllowingStateLoss lets the commit run even after state was saved.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SkMoreOperationFragment.newInstance(gotoFamily))
                .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in onCreate, so the destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntHolder) {
        // Any other value is ignored.
        if (event.value == 0) {
            finish()
        }
    }
}
