/*
 * Runs the ledger's budget screen: a list of budget rows backed by an activity-scoped
 * LedgerBudgetViewModel, plus a set of dialogs for editing, deleting and warning. Row taps arrive
 * through the adapter and the type selector, open a bottom sheet of actions, and from there a
 * keyboard dialog whose onConfirm2 hands the new amount back to the view model. The view model
 * answers through LiveData: which row to redraw, where to scroll, the loading state, and when
 * category budgets exceed the total. observeViewModel runs from onActivityCreated, after
 * onViewCreated has built mAdapter, because its observers read mAdapter.itemCount. Each dialog
 * helper uses one fixed tag and returns early while a dialog with that tag is still showing, so
 * repeated taps open at most one of each.
 */
package com.fennovo.jizhang.ledger.budget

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
import com.fennovo.jizhang.databinding.SkAppletLedgerBudgetFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.budget.BudgetDetailView
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.SkBudgetTypeSelectView
import com.fennovo.jizhang.module.budget.adapter.BudgetDetailAdapter
import com.fennovo.jizhang.module.budget.dialog.BudgetBottomDialog
import com.fennovo.jizhang.module.budget.dialog.BudgetKeyboardDialog
import com.fennovo.jizhang.module.budget.dialog.BudgetTipsDialog
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.utils.NetworkUtils

class LedgerBudgetFragment : LedgerAppletBaseFragment(), BudgetDetailView,
    SkBudgetTypeSelectView.BudgetTypeListener, BudgetKeyboardDialog.Listener {

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance and read through getFoldMargin.
         * refreshFoldMargin rewrites it, and it stays 0 on displays that are not foldable.
         */
        private var foldMargin = 0
        fun getFoldMargin() = foldMargin

        fun newInstance() = LedgerBudgetFragment()
    }

    /**
     * activityViewModels scopes this view model to the host activity, so it outlives the
     * fragment's view and is shared with anything else in that activity.
     */
    private val mViewModel: LedgerBudgetViewModel by activityViewModels()
    private lateinit var mBinding: SkAppletLedgerBudgetFragmentBinding
    private lateinit var mAdapter: BudgetDetailAdapter

    private fun observeViewModel() {
        mViewModel.scrollPosition.observe(viewLifecycleOwner, { pos ->
            dismissLoadingDialog()
            when {
                // -100 opens the budget editor instead of refreshing a single item
                (pos == -100) -> {
                    showBudgetEditDialog(mViewModel.createPlaceholderItem(mViewModel.isMonthModeActive()))
                }
                // Positions outside the list are dropped; with 5 items, positions 5 and -1 both
                // return here.
                pos < 0 || pos >= mAdapter.itemCount -> return@observe
                else -> {
                    mAdapter.notifyItemChanged(pos)
                }
            }
        })
        mViewModel.loadingLiveData.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) showLoadingDialog() else dismissLoadingDialog()
        })
        mViewModel.scrollIndex.observe(viewLifecycleOwner, { scrollPos ->
            mBinding.rvCategoryBudget.postDelayed({
                // The range check runs when the delayed runnable fires, so it uses the item count
                // at that moment rather than when the event arrived.
                if (scrollPos < 0 || scrollPos >= mAdapter.itemCount) return@postDelayed
                else mBinding.rvCategoryBudget.smoothScrollToPosition(scrollPos)
            }, 100L)
        })
        mViewModel.beyondTotalLiveData.observe(viewLifecycleOwner, { it ->
            if (it) showOverBudgetDialog()
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshFoldMargin() {
        foldMargin = if (AppUtils.isFoldableDisplay(requireActivity())) {
            resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            0
        }
        // Rebinds every row after the shared margin changes.
        mAdapter.notifyDataSetChanged()
    }

    private fun showOverBudgetDialog(function: (() -> Unit)? = null) {
        showTipsDialog(
            title = "", message = "分类预算之和已超过总预算，将自动更新总预算", confirmText = "好的",
            confirmListener = object : BudgetTipsDialog.ConfirmListener {
                override fun onConfirm() {
                    // Confirming runs the optional callback if one was passed; with no callback,
                    // confirming only closes the tips dialog.
                    function?.invoke()
                }
            }
        )
    }

    private fun showBudgetBottomDialog(budgetItem: BudgetDetailItem) {
        val fragment = childFragmentManager.findFragmentByTag("budget_bottom_dialog")
        if (fragment is DialogFragment) {
            val dialog = fragment.dialog
            if (dialog != null && dialog.isShowing) return
        }

        val dialog = BudgetBottomDialog.newInstance()
        dialog.setListener(object : BudgetBottomDialog.Listener {
            override fun onEdit(item: BudgetDetailItem?) {
                BudgetUtil.playFeedbackSounds(context)
                // Both branches edit budgetItem, the item captured when the sheet was opened, not
                // the item the callback receives.
                if (budgetItem.isTotal) {
                    showBudgetEditDialog(budgetItem)
                } else {
                    showBudgetEditDialog(budgetItem)
                }
            }

            override fun onDelete(item: BudgetDetailItem?) {
                BudgetUtil.playFeedbackSounds(context)

                // A total budget is removed only after a warning, whose text depends on
                // isOnlyPlaceholder. A category row is deleted at once with no confirmation.
                if (budgetItem.isTotal) {
                    if (mViewModel.isOnlyPlaceholder()) {
                        showWarningDialog(message = "确定清除总预算吗？")
                    } else {
                        showWarningDialog(message = "清除总预算将同时为您清除所有分类预算")
                    }
                } else {
                    mViewModel.deleteBudgetItem(budgetItem)
                }
            }
        })
        dialog.setCategoryResult(budgetItem)
        dialog.show(childFragmentManager, "budget_bottom_dialog")
    }

    private fun showWarningDialog(message: String) {
        showTipsDialog(
            title = "警告", message = message, confirmText = "", confirmColor = "#FF0000", showCancel =  true,
            confirmListener = object : BudgetTipsDialog.ConfirmListener {
                // Whatever message was shown, confirming always clears the total budget.
                override fun onConfirm() {
                    mViewModel.deleteTotalBudget()
                }
            }
        )
    }

    private fun showBudgetEditDialog(item: BudgetDetailItem) {
        val fragment = childFragmentManager.findFragmentByTag("budget_edit_dialog")
        if (fragment is DialogFragment) {
            val dialog = fragment.dialog
            if (dialog != null && dialog.isShowing) return
        }

        val dialog = BudgetKeyboardDialog.newInstance()
        dialog.setBudgetItem(item)
        // Registers this fragment so the amount entered comes back through onConfirm2.
        dialog.setListener2(this)
        dialog.setSkinType(LedgerBookManager.getThemeId())
        dialog.show(childFragmentManager, "budget_edit_dialog")
    }

    private fun showTipsDialog(title: String?, message: String?, confirmText: String?, confirmColor: String? = null,
        showCancel: Boolean = false, confirmListener: BudgetTipsDialog.ConfirmListener? = null,
        cancelListener: BudgetTipsDialog.CancelListener? = null) {
        val fragment = childFragmentManager.findFragmentByTag("budget_tips_dialog")
        if (fragment is DialogFragment) {
            val dialog = fragment.dialog
            if (dialog != null && dialog.isShowing) return
        }
        // Null texts become empty strings before reaching the dialog.
        val dialog = BudgetTipsDialog.newInstance(title ?: "", message ?: "", confirmText ?: "", showCancel)
        dialog.setConfirmColor(confirmColor)
        dialog.setConfirmListener(confirmListener)
        dialog.setCancelListener(cancelListener)
        dialog.show(childFragmentManager, "budget_tips_dialog")
    }

    /**
     * Selecting the year type and onBudgetSelected both just flip between month and year mode.
     */
    override fun onYearBudgetSelected() {
        mViewModel.toggleMonthYear()
    }

    override fun onClear() {

    }

    override fun onDetailUpdated(position: Int, item: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)

        item?.let {
            showBudgetBottomDialog(item)
        }
    }

    override fun onDataLoaded() {
        BudgetUtil.playFeedbackSounds(context)

        // Acts as a toggle: hides the type selector if it is open, otherwise opens it preset to
        // the current month or year mode.
        if (mBinding.typeSelectView.isShowing()) {
            mBinding.typeSelectView.hide()
        } else {
            mBinding.typeSelectView.setTypeAndShow(mViewModel.isMonthModeActive())
        }
    }

    override fun onDetailClick(item: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)

        item?.let {
            showBudgetBottomDialog(item)
        }
    }

    override fun onEmpty() {
        BudgetUtil.playFeedbackSounds(context)

        // With no budget yet, the editor opens on a placeholder item for the current mode.
        showBudgetEditDialog(mViewModel.createPlaceholderItem(mViewModel.isMonthModeActive()))
    }

    override fun onLoadFailed() {
        BudgetUtil.playFeedbackSounds(context)

        // With more than 10 items only a message is shown; with 10 or fewer the category picker
        // opens, but only when the host is LedgerBudgetActivity, and otherwise nothing happens.
        when {
            mViewModel.items.size > 10 -> mViewModel.showMessage("最多只能添加10个分类预算哦")
            activity is LedgerBudgetActivity -> (activity as LedgerBudgetActivity).showSelectCategory()
        }
    }

    override fun onBudgetSelected() {
        mViewModel.toggleMonthYear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By now onViewCreated has built the adapter, so observers registered here can read it,
        // and loadData starts after the observers are attached.
        setToolbarTitle(mViewModel.getBudgetTitle(), true)
        observeViewModel()
        mViewModel.loadData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        refreshFoldMargin()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = SkAppletLedgerBudgetFragmentBinding.inflate(inflater, container, false)
        // Hands the view model and this listener to the layout's binding expressions.
        mBinding.viewModel = mViewModel
        mBinding.listener = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.typeSelectView.listener = this

        mBinding.rvCategoryBudget.layoutManager = LinearLayoutManager(context)
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        mBinding.rvCategoryBudget.itemAnimator = null
        mAdapter = BudgetDetailAdapter(requireContext())
        mAdapter.setListener(this)
        mAdapter.setType(2)
        mBinding.rvCategoryBudget.adapter = mAdapter
        mBinding.loadErrorView.retryListener = object: SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                // Retry refreshes only when a network is available; otherwise the tap does
                // nothing.
                if (!NetworkUtils.isNetworkUnavailable(requireContext())) {
                    mViewModel.refreshBudget()
                }
            }
        }

        // Runs after mAdapter is assigned, because refreshFoldMargin notifies the adapter.
        refreshFoldMargin()
    }

    override fun onConfirm2(item: BudgetDetailItem?, newBudget: String) {
        // A null item is ignored.
        if (item != null) {
            if (item.isTotal) {
                // For the total budget, addTotalBudget is used when the list already has items and
                // addTotalBudgetAndLog when it is empty; a category item gets its own amount
                // updated instead.
                if (mViewModel.items.size > 0) mViewModel.addTotalBudget(newBudget) else mViewModel.addTotalBudgetAndLog(newBudget)
            } else {
                mViewModel.updateBudgetForItem(item, newBudget)
            }
        }
    }

}
