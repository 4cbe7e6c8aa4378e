/*
 * Hosts the budget detail screen. onCreate gets the activity-scoped SkBudgetDetailViewModel, sets
 * its period start day and seeds overBudgetAlerted from the launch extra, so fragments of this
 * activity share that state. It then adds SkAppletBudgetFragment on first creation. A category
 * picker can be pushed onto the back stack, and back presses pop that stack before leaving the
 * screen.
 */
package com.fennovo.jizhang.module.budget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkAppletBaseActivity
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel
import com.fennovo.jizhang.module.lock.LockUtil
import com.fennovo.jizhang.module.skin.SkinManager

open class BudgetDetailActivity : SkAppletBaseActivity() {
    private lateinit var viewModel : SkBudgetDetailViewModel
    private var lockEnabled = true

    companion object Launcher {
        /**
         * fix_month defaults to true; a null context starts nothing.
         */
        fun start(context: Activity?, fixMonth: Boolean = true) {
            if (context != null) {
                val intent = Intent(context, BudgetDetailActivity::class.java)
                intent.putExtra("fix_month", fixMonth)
                context.startActivity(intent)
            }
            context?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(SkBudgetDetailViewModel::class.java)
        viewModel.setPeriod(ReportPeriod.getStartDay())
        // A missing extra yields true, the same default as start().
        viewModel.overBudgetAlerted = intent.getBooleanExtra("fix_month", true)
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) startFragment(SkAppletBudgetFragment.newInstance())
        BudgetUtil.saveWithVipTag("budget_clkEntry", "", true)
    }

    override fun onResume() {
        super.onResume()
        // lockEnabled starts true, so each resume runs LockUtil.checkLock.
        if (lockEnabled)
            LockUtil.checkLock(this)
    }

    override fun getSkinId(): Int? {
        return SkinManager.getEffectiveSkinId()
    }

    fun showCategoryFragment() {
        if (isFinishing || isDestroyed) {
            return
        }

        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.push_left_in,
                R.anim.push_right_in,
                R.anim.push_left_in,
                R.anim.push_right_in
        )
        // Reuses a fragment already tagged s_cate; if it is already added, the method returns
        // before committing, so repeated calls open only one picker.
        val fragment = manager.findFragmentByTag("s_cate")
                ?: SelectCategoryFragment.newInstance()
        if (fragment.isAdded) return
        transaction.add(R.id.fragment_container, fragment, "s_cate")
        transaction.addToBackStack(null)

        // Commits even after state has been saved, accepting possible loss of this transaction
        // instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressedSupport() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            super.onBackPressedSupport()
        }
    }
}
