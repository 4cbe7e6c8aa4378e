/*
 * Hosts SkAssetsDefaultListFragment full screen with no app bar, reusing a fragment the manager
 * already holds after recreation, and picks its exit animation from the fragment's selectable
 * flag.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.os.Bundle
import com.fennovo.common.base.BaseActivity
import com.fennovo.invoice.helper.R
import com.yanzhenjie.sofia.StatusUtils
class SkAssetsDefaultSubListActivity : BaseActivity() {
        private var fragment: SkAssetsDefaultListFragment? = null
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.base_activity_fragment_no_appbar)
                StatusUtils.setFullToStatusBar(this)
                StatusUtils.setStatusBarDarkFont(this, false)
                // A new fragment takes isDefault from the intent extra of that name, false if
                // absent, while the other three arguments are fixed.
                fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkAssetsDefaultListFragment ?: SkAssetsDefaultListFragment.create(
                        intent.getBooleanExtra("isDefault", false),
                        true,
                        false,
                        0
                )
                val transaction = supportFragmentManager.beginTransaction()
                // Added only when not attached, so a restored fragment is not added twice;
                // commitAllowingStateLoss avoids an exception after state is saved.
                if (!fragment!!.isAdded) transaction.add(R.id.fragment_container, fragment!!).commitAllowingStateLoss()
        }

        override fun finish() {
                super.finish()
                // Selectable mode leaves with the bottom-out animation; otherwise both animations
                // are the hold one.
                if (fragment!!.selectable) {
                        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_dialog_bottom_out)
                } else {
                        overridePendingTransition(R.anim.sk_hold_anim, R.anim.sk_hold_anim)
                }
        }
}
