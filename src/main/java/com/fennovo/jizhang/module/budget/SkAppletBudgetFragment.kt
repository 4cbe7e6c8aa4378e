/*
 * Runs the budget detail screen: a list of the total and category budgets from
 * SkBudgetDetailViewModel, a month/year selector, and two dialogs. Tapping a row opens
 * BudgetBottomDialog for edit or delete; edit opens BudgetKeyboardDialog, whose confirm saves
 * either the total or one category budget. The whole list is rebound whenever the fold margin is
 * recomputed, which happens at view creation and on every configuration change. Two LiveData
 * streams from the view model redraw one row or scroll to one row, and either is ignored when its
 * index lies outside the adapter's range.
 */
package com.fennovo.jizhang.module.budget

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletBudgetFragmentBinding
import com.fennovo.jizhang.module.budget.adapter.BudgetDetailAdapter
import com.fennovo.jizhang.module.budget.dialog.BudgetBottomDialog
import com.fennovo.jizhang.module.budget.dialog.BudgetKeyboardDialog
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.SappBaseFragment

/**
 * 预算详情页（主账本）：总预算与分类预算列表，由 BudgetDetailActivity 打开。
 * The view model is the activity's, so the category picker fragment shares it.
 */
class SkAppletBudgetFragment : SappBaseFragment(), BudgetDetailView,
    SkBudgetTypeSelectView.BudgetTypeListener, BudgetKeyboardDialog.Listener {

    companion object {
        /**
         * Shared by every instance; the budget view holders read it for their side padding.
         */
        var foldMargin = 0

        fun newInstance() = SkAppletBudgetFragment()
    }

    override val homeActivity: Class<*>
        get() = BudgetDetailActivity::class.java

    override val appName: String
        get() = getString(R.string.budget)

    override val appIcon: Int
        get() = R.drawable.share_sk_budget

    private val mViewModel: SkBudgetDetailViewModel by activityViewModels()
    private lateinit var mBinding: SkAppletBudgetFragmentBinding
    private lateinit var mAdapter: BudgetDetailAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkAppletBudgetFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        mBinding.setHandler(this)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(mViewModel.getBudgetTitle(), true)
        mBinding.typeSelectView.listener = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no item animator, a notifyItemChanged from the row stream redraws the row in place
        // without a change animation.
        mBinding.recyclerView.itemAnimator = null
        // refreshFoldMargin notifies mAdapter, so it can only run once this line has set the
        // adapter.
        mAdapter = BudgetDetailAdapter(requireContext())
        mAdapter.setListener(this)
        mBinding.recyclerView.adapter = mAdapter

        // Both observers bound the index by the current item count, so an index from an older,
        // longer list does nothing.
        mViewModel.scrollPositionLiveData.observe(viewLifecycleOwner) { pos ->
            if (pos >= 0 && pos < mAdapter.itemCount) mAdapter.notifyItemChanged(pos)
        }
        mViewModel.scrollIndexLiveData.observe(viewLifecycleOwner) { index ->
            if (index >= 0 && index < mAdapter.itemCount) mBinding.recyclerView.smoothScrollToPosition(index)
        }
        // Computed before the first load so the rows bind with the right side padding.
        refreshFoldMargin()
        // The month's and year's spending are read from the local records first, then the server's budgets.
        mViewModel.switchToMonth()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshFoldMargin()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshFoldMargin() {
        // It is 0 on a non-foldable display; being static, the last instance to compute it sets it
        // for all holders.
        foldMargin = if (AppUtils.isFoldableDisplay(requireActivity())) {
            resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            0
        }
        // Every row is rebound because each holder reads its padding from foldMargin.
        mAdapter.notifyDataSetChanged()
    }

    private fun showBudgetBottomDialog(budgetItem: BudgetDetailItem) {
        // If a dialog with this tag is already showing, a second one is not opened, so a double
        // tap shows one dialog.
        val fragment = childFragmentManager.findFragmentByTag("budget_bottom_dialog")
        if (fragment is DialogFragment && fragment.dialog?.isShowing == true) return

        val dialog = BudgetBottomDialog.newInstance()
        dialog.setListener(object : BudgetBottomDialog.Listener {
            // The callback's item argument is not used; the budgetItem this dialog was opened for
            // goes on to the edit dialog.
            override fun onEdit(item: BudgetDetailItem?) {
                BudgetUtil.playFeedbackSounds(context)
                showBudgetEditDialog(budgetItem)
            }

            override fun onDelete(item: BudgetDetailItem?) {
                BudgetUtil.playFeedbackSounds(context)
                // Clearing the total also clears the category budgets on the server.
                if (budgetItem.isTotal) mViewModel.resetBudget() else mViewModel.deleteBudgetItem(budgetItem)
            }
        })
        dialog.setCategoryResult(budgetItem)
        dialog.show(childFragmentManager, "budget_bottom_dialog")
    }

    private fun showBudgetEditDialog(item: BudgetDetailItem) {
        val fragment = childFragmentManager.findFragmentByTag("budget_edit_dialog")
        if (fragment is DialogFragment && fragment.dialog?.isShowing == true) return

        val dialog = BudgetKeyboardDialog.newInstance()
        dialog.setBudgetItem(item)
        dialog.setListener2(this)
        dialog.setSkinType(SkinManager.getEffectiveSkinId())
        dialog.show(childFragmentManager, "budget_edit_dialog")
    }

    /**
     * The index is not used; only a non-null detail opens the bottom dialog.
     */
    override fun onDetailUpdated(index: Int, detail: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)
        detail?.let { showBudgetBottomDialog(it) }
    }

    override fun onDetailClick(item: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)
        item?.let { showBudgetBottomDialog(it) }
    }

    /**
     * The empty state opens the keyboard on a new item for the current month or year mode, and its
     * confirm comes back through onConfirm2.
     */
    override fun onEmpty() {
        BudgetUtil.playFeedbackSounds(context)
        showBudgetEditDialog(mViewModel.createEmptyItem(mViewModel.isMonthMode))
    }

    override fun onDataLoaded() {
        BudgetUtil.playFeedbackSounds(context)
        // Toggles the month/year selector.
        if (mBinding.typeSelectView.isShowing()) {
            mBinding.typeSelectView.hide()
        } else {
            mBinding.typeSelectView.setTypeAndShow(mViewModel.isMonthMode)
        }
    }

    override fun onLoadFailed() {
        BudgetUtil.playFeedbackSounds(context)
        // More than 10 items shows the limit message; otherwise the category picker opens only
        // when the host is BudgetDetailActivity. For example, 11 items shows the message and 10
        // opens the picker.
        when {
            mViewModel.items.size > 10 -> mViewModel.showMessage("最多只能添加10个分类预算哦")
            activity is BudgetDetailActivity -> (activity as BudgetDetailActivity).showCategoryFragment()
        }
    }

    /**
     * Both selector choices toggle the mode rather than set it; the title is then re-read from the
     * view model.
     */
    override fun onBudgetSelected() {
        mViewModel.toggleMonthYear()
        setToolbarTitle(mViewModel.getBudgetTitle(), true)
    }

    override fun onYearBudgetSelected() {
        mViewModel.toggleMonthYear()
        setToolbarTitle(mViewModel.getBudgetTitle(), true)
    }

    /**
     * Clearing the keyboard needs nothing here; only onConfirm2 writes a value.
     */
    override fun onClear() {
    }

    override fun onConfirm2(budgetItem: BudgetDetailItem?, budgetValue: String) {
        // A null item is ignored; the total budget is saved through saveBudget, and any other item
        // through editCateBudget with the typed text as given.
        if (budgetItem == null) return
        if (budgetItem.isTotal) mViewModel.saveBudget(budgetValue) else mViewModel.editCateBudget(budgetItem, budgetValue)
    }
}
