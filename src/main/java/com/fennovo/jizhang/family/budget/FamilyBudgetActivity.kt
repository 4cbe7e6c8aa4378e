/*
 * Hosts the family budget screen. onCreate seeds a FamilyBudgetViewModel with the current year and
 * month, then shows the budget fragment, and showCategoryPicker stacks a category fragment above
 * it. onBackPressedSupport unwinds that back stack before the activity handles back itself.
 */
package com.fennovo.jizhang.family.budget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.utils.DateUtils2

class FamilyBudgetActivity: FamilyBaseActivity() {
    companion object Launcher {
        /**
         * A null ctx launches nothing; fixMonth travels as the fix_month extra that onCreate
         * reads.
         */
        fun start(ctx: Activity?, fixMonth: Boolean) {
            ctx?.also {
                it.startActivity(Intent(it, FamilyBudgetActivity::class.java).apply {
                    putExtra("fix_month", fixMonth)
                })
            }
        }
    }

    fun showCategoryPicker()  {
        // A finishing or destroyed activity gets no picker transaction.
        if (isFinishing || isDestroyed)
            return

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.push_left_in, R.anim.push_right_in, R.anim.push_left_in, R.anim.push_right_in)
            // Reuse the category fragment if it is already in the manager
            val fragment = supportFragmentManager.findFragmentByTag("family_s_cate") ?: FamilySelectCategoryFragment.newInstance()
            // An already added fragment means the picker is showing, so no second copy is stacked.
            if (fragment.isAdded) return
            add(R.id.fragment_container, fragment, "family_s_cate")
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onBackPressedSupport() {
        // Each back press removes one stacked fragment before falling through to the base
        // handling.
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else
            super.onBackPressedSupport()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewModelProviders
            .of(this)[FamilyBudgetViewModel::class.java]
            .also {viewModel ->
                val millis = System.currentTimeMillis()
                viewModel.setSelectedYear(DateUtils2.formatYear(millis))
                viewModel.setSelectedMonth(DateUtils2.formatMonth(millis))
                // A missing fix_month extra counts as true.
                viewModel.setSelectionEnabled(intent.getBooleanExtra("fix_month", true))
            }

        startFragment(FamilyBudgetFragment.newInstance(), "family_budget")
    }
}
