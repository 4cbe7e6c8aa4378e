/*
 * Hosts the role-selection sheet fragment in a full-screen activity with a transparent status bar.
 * It passes the caller's ownRoleId and selectRoleId from the intent extras into the fragment. Both
 * start and finish use the hold animation, so the fragment's own slide and fade is the only
 * visible transition. The back key goes to the fragment, which animates out and then finishes this
 * activity.
 */
package com.fennovo.jizhang.ledger.selectrole

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

class SkSelectRoleListActivity : BaseActivity() {
    private var fragment: SkSelectRoleListFragment? = null

    /**
     * The hold animation on close keeps the system's exit transition from replacing the sheet's
     * slide-out.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        StatusUtils.setFullToStatusBar(this)
        StatusUtils.setStatusBarDarkFont(this, false)

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added a second time. The field is refilled either way so that onKeyDown can reach
        // it.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkSelectRoleListFragment
        if (fragment == null) {
            fragment = SkSelectRoleListFragment.newInstance(
                intent.getIntExtra("ownRoleId", 0),
                intent.getIntExtra("selectRoleId", 0)
            )
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The fragment plays its exit animation and finishes the activity afterwards
            fragment?.onFinish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun start(activity: Activity?, ownRoleId: Int, selectRoleId: Int) {
            if (activity != null) {
                val intent = Intent(activity, SkSelectRoleListActivity::class.java)
                intent.putExtra("ownRoleId", ownRoleId)
                intent.putExtra("selectRoleId", selectRoleId)
                activity.startActivity(intent)
            }
            // This runs right after startActivity so the caller's transition is the hold
            // animation; a null activity skips both steps.
            activity?.overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
        }
    }
}
