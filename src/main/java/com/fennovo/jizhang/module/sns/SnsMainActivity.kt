/*
 * Hosts the social feed screen: sets a layout without an app bar, applies the default status bar,
 * resets SnsRefreshConfig, then shows SnsMainFragment in the container.
 */
package com.fennovo.jizhang.module.sns

import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig

class SnsMainActivity : BaseAppJizhangActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        applyDefaultStatusBar()
        SnsRefreshConfig.reset()
        val fragment = SnsMainFragment.createFragment()
        // On recreation the fragment manager restores the earlier fragment, so it is added only on
        // first creation; otherwise the new instance is left unused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

}
