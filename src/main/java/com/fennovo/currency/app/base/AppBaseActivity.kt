package com.fennovo.currency.app.base

import com.fennovo.common.base.BaseActivity
import com.fennovo.jizhang.common.analytics.Analytics

/**
 * 活动基类
 */

open class AppBaseActivity : BaseActivity() {


    override fun onPause() {
        super.onPause()
        // Every subclass reports pause and resume to Analytics after the platform callback runs.
        Analytics.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.onResume(this)
    }

}
