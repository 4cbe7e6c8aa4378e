/*
 * Hosts the budget screen. `onCreate` shows the budget fragment. `showSelectCategory` slides a
 * category picker over it and puts that change on the back stack. Back presses pop that stack
 * before the activity handles them.
 */
package com.fennovo.jizhang.ledger.budget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerBudgetActivity : LedgerAppletBaseActivity() {

    fun showSelectCategory() {
        // Skips fragment transactions once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.push_left_in,
                R.anim.push_right_in,
                R.anim.push_left_in,
                R.anim.push_right_in
            )
            val fragment = supportFragmentManager.findFragmentByTag("ledger_s_cate")
            // Reuses a fragment found under the tag, and does nothing if that fragment is already
            // added.
            if (fragment?.isAdded == true) return
            transaction.add(
                R.id.fragment_container,
                fragment ?: LedgerSelectCategoryFragment.newInstance(),
                "ledger_s_cate"
            )
            transaction.addToBackStack(null)
            // Commits even after state is saved, so the change may be lost if the activity is
            // recreated.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(LedgerBudgetFragment.newInstance(), "ledger_budget")
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, LedgerBudgetActivity::class.java))
        }
    }
}
