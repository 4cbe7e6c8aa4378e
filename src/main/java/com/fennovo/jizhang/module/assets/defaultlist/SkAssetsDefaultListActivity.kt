/*
 * Hosts SkAssetsDefaultListFragment in a full-screen container with no app bar and hands it the
 * launch extras. The two companion starters fill in different extras, and onCreate falls back to
 * false, 0 or -1 for any extra that was not set. The back key and every FlagMarker event both go
 * to fragment.onFinish(), so the fragment decides when the screen closes. The EventBus
 * registration in onCreate must stay paired with the unregister in onDestroy.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.event.FlagMarker
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 展示列表
 *
 */

class SkAssetsDefaultListActivity : BaseActivity(){

    companion object {
        /**
         * When activity is null, nothing is launched and the transition is skipped. This starter
         * never sets isTransfer, transType or excludeAssetsId, so onCreate reads them as false, 0
         * and 0.
         */
        fun start(activity: Activity?, isDefault: Boolean, isShowBtn: Boolean, assetsId: Int, defaultType: Int? =-1) {
            if (activity != null) {
                val intent = Intent(activity, SkAssetsDefaultListActivity::class.java).apply {
                    putExtra("isDefault", isDefault)
                    putExtra("isShowBtn", isShowBtn)
                    putExtra("assetsId", assetsId)
                    putExtra("defaultType", defaultType)
                }
                activity.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
        }

        /**
         * This starter sets isTransfer to true and the ids used for transfers, but no defaultType,
         * so the fragment receives -1 for it.
         */
        fun startTransfer(activity: Activity?, assetsId: Int, excludeAssetsId: Int, transType: Int) {
            if (activity != null) {
                val intent = Intent(activity, SkAssetsDefaultListActivity::class.java).apply {
                    putExtra("isDefault", false)
                    putExtra("isShowBtn", true)
                    putExtra("assetsId", assetsId)
                    putExtra("excludeAssetsId", excludeAssetsId)
                    putExtra("transType", transType)
                    putExtra("isTransfer",true)
                }

                activity.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
        }
    }

    /**
     * Set in onCreate to either the fragment restored by the fragment manager or a new one; the
     * back and event handlers use safe calls on it.
     */
    private var fragment : SkAssetsDefaultListFragment ?= null

    override fun finish() {
        super.finish()
        // Runs after super.finish() so that closing uses the same hold animation as opening.
        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_activity_fragment_no_appbar)

        // Unregistering in onDestroy stops EventBus from keeping a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this)

        StatusUtils.setFullToStatusBar(this)
        StatusUtils.setStatusBarDarkFont(this, false)

        // After recreation the restored fragment is reused, so a second copy is not created; the
        // second create argument is always false.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkAssetsDefaultListFragment ?: SkAssetsDefaultListFragment.create(intent.getBooleanExtra("isDefault", false),
            false,
            intent.getBooleanExtra("isShowBtn", false),
            intent.getIntExtra("assetsId", 0),
            intent.getBooleanExtra("isTransfer",false),
            intent.getIntExtra("transType", 0),
            intent.getIntExtra("excludeAssetsId",0),
            intent.getIntExtra("defaultType",-1))

        // A restored fragment is already added. commitAllowingStateLoss does not throw if the
        // state has already been saved.
        if (!fragment!!.isAdded) supportFragmentManager.beginTransaction().add(R.id.fragment_container,fragment!!).commitAllowingStateLoss()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The back key skips super.onKeyDown and goes to the fragment's onFinish(); other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            fragment?.onFinish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Delivered on the main thread because it acts on the fragment; any posted FlagMarker closes
     * the screen the same way back does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagMarker) {
        fragment?.onFinish()
    }
}
