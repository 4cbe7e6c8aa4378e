/*
 * Base activity that reports onResume and onPause to Analytics after the superclass runs, and asks
 * LockStore to require verification from the onFirstResume hook.
 */
package com.fennovo.assets.manager.app.base

import android.annotation.SuppressLint
import com.fennovo.assets.manager.app.module.lock.LockStore
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.base.JiZhangBaseActivity

open class SharkAssetsAppBaseActivity : JiZhangBaseActivity() {

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        Analytics.onResume(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onPause() {
        super.onPause()
        Analytics.onPause(this)
    }

    override fun onFirstResume() {
        LockStore.requireVerification(this)
    }
}
