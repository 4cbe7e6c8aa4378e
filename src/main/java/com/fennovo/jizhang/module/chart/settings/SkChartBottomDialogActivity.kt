/*
 * Hosts SkChartBottomDialogFragment in an activity drawn under the status bar. start() passes a
 * show type and a ledger id as extras and plays the hold animation for the transition, and
 * finish() does the same on close. onCreate either reuses the fragment already in the container,
 * as after recreation, or builds one from the extras. The back key is handed to that fragment's
 * onFinish.
 */
package com.fennovo.jizhang.module.chart.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class SkChartBottomDialogActivity : BaseActivity() {
    
    private var fragment: SkChartBottomDialogFragment? = null
    
    companion object ChartBottomDialogLauncher {
        fun start(context: Activity?, showType: String, ledgerId: Int) {
            if (context != null) {
                context.startActivity(
                    Intent(context, SkChartBottomDialogActivity::class.java).apply {
                        putExtra("showType", showType)
                        // The ledger id travels under the key "isLedger", which onCreate reads
                        // back with default 0.
                        putExtra("isLedger", ledgerId)
                    }
                )
            }
            context?.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
        }
    }
    
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        StatusUtils.setFullToStatusBar(this)
        StatusUtils.setStatusBarDarkFont(this, false)
        
        // Building a new fragment needs the showType extra that start() puts in.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkChartBottomDialogFragment ?: intent.getStringExtra("showType")?.let { showType ->
            SkChartBottomDialogFragment.newInstance(showType, intent.getIntExtra("isLedger", 0))
        }
        
        // The isAdded check keeps a reused fragment from being added twice.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (!fragment!!.isAdded) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment!!)
            .commitAllowingStateLoss()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back key: let the fragment close itself
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment?.onFinish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
