/*
 * Screen that hosts the subscription list fragment under a titled toolbar.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity

class WxSubscribeListActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        setToolbarTitle("微信公众号提醒")

        // The fragment is added only on a first launch, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, WxSubscribeListFragment.create())
                .commit()
    }
}
