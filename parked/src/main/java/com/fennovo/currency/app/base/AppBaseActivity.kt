package com.fennovo.currency.app.base

import com.fennovo.common.base.BaseActivity
import com.fennovo.currency.app.tracker.PageTracker

/**
 * 活动基类
 */

open class AppBaseActivity : BaseActivity() {


    override fun onPause() {
        super.onPause()
        // Every subclass reports pause and resume to PageTracker after the platform callback runs.
        PageTracker.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onResume(this)
    }

}
