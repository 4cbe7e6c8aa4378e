/*
 * Runs the family budget screen, with a list of budget items, a budget type selector, a retry view
 * and dialogs for editing, deleting and warnings, all bound to a FamilyBudgetViewModel shared with
 * the host activity. User actions come in through the adapter, selector and keyboard-dialog
 * callbacks this fragment implements, and are passed to the view model. The view model answers
 * through LiveData events watched in observeViewModel. onViewCreated creates the adapter before
 * onActivityCreated starts observing and calls loadData, so handlers that touch mAdapter find it
 * set. Each dialog is shown under a fixed tag in the child fragment manager and is skipped while
 * one with that tag is still showing.
 */
package com.fennovo.jizhang.family.budget

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletFamilyBudgetFragmentBinding
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager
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

class FamilyBudgetFragment : FamilyAppletBaseFragment(), BudgetDetailView,
    SkBudgetTypeSelectView.BudgetTypeListener, BudgetKeyboardDialog.Listener {

    /**
     * foldMargin can be read from outside but only updateFoldMargin writes it; being static, it is
     * shared by every instance and holds whatever value was computed last.
     */
    companion object {
        /** 折叠屏边距（px），供外部访问 */
        var foldMargin: Int = 0
            private set

        fun newInstance(): FamilyBudgetFragment = FamilyBudgetFragment()
    }

    /**
     * Scoped to the activity, so this is the same view model instance the host activity and its
     * other fragments get, and it outlives this fragment's view.
     */
    private val mViewModel: FamilyBudgetViewModel
            by activityViewModels()
    /**
     * Assigned in onViewCreated; updateFoldMargin and the event observers use it, so they must not
     * run before that.
     */
    private lateinit var mAdapter: BudgetDetailAdapter
    private lateinit var mBinding: SkAppletFamilyBudgetFragmentBinding

    /**
     * Receives the keyboard dialog's result, registered there through setListener2. A null detail
     * is ignored, and a category item is passed along with the new amount to updateCategoryBudget.
     */
    override fun onConfirm2(detail: BudgetDetailItem?, newBudget: String) {
        if (detail != null) {
            if (detail.isTotal) {
                // For a total item the path depends on whether the view model holds any items yet:
                // with 0 items the amount only goes through setBudget, and with 3 it is saved
                // through saveBudget.
                if(mViewModel.getItems().size > 0){
                    mViewModel.saveBudget(newBudget)
                } else {
                    mViewModel.setBudget(newBudget)
                }
            } else {
                mViewModel.updateCategoryBudget(newBudget, detail)
            }
        }
    }

    /**
     * A configuration change can change whether the display counts as foldable, so the margin is
     * computed again and the list redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldMargin()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFoldMargin() {
        // The margin is the sk_fold_margin dimension in pixels on a foldable display and 0
        // otherwise; this reads mAdapter, so it is only called from onViewCreated onward.
        val isFoldable = AppUtils.isFoldableDisplay(requireActivity())
        foldMargin = if (isFoldable) resources.getDimensionPixelSize(R.dimen.sk_fold_margin) else 0
        // 通知适配器刷新，因为 foldMargin 已变化
        mAdapter.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The toolbar title comes from the view model's average string before any data is loaded.
        setToolbarTitle(mViewModel.getAverageString(), true)
        // Members who are not the inviter get a different empty-state text, saying the
        // administrator has set no category budgets.
        if (!FamilyManager.isCurrentUserInviter()){
            mBinding.noDataText.text = "管理员未设置分类预算"
        }
        // Observers are registered before loadData, so the events the load emits already have a
        // listener.
        observeViewModel()
        mViewModel.loadData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        mBinding = SkAppletFamilyBudgetFragmentBinding.inflate(inflater, container, false)
        // Layout binding expressions can reach the view model and call this fragment's budget
        // handler methods.
        mBinding.setViewModel(mViewModel)
        mBinding.setBudgetHandler(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvCategoryBudget.layoutManager = LinearLayoutManager(context)

        mAdapter = BudgetDetailAdapter(requireContext(), 1)
        // The adapter reports item clicks and updates back to this fragment through the
        // BudgetDetailView methods.
        mAdapter.setListener(this)
        mBinding.rvCategoryBudget.adapter = mAdapter
        // With no item animator, notifyItemChanged from handleScrollPosition redraws the row
        // without the change animation.
        mBinding.rvCategoryBudget.itemAnimator = null
        mBinding.typeSelectView.listener = this
        // 设置重试监听
        mBinding.loadErrorView.retryListener = (object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                // The retry only starts a refresh when the network is available; otherwise nothing
                // happens and the error view stays up.
                if (!NetworkUtils.isNetworkUnavailable(requireContext())) {
                    mViewModel.refreshBudget()
                }
            }
        })

        // Runs after mAdapter is set, because updateFoldMargin notifies it.
        updateFoldMargin()
    }


    /**
     * Both selector choices call the same switchBudgetView, which leaves it to the view model to
     * pick the view.
     */
    override fun onYearBudgetSelected() {
        mViewModel.switchBudgetView()
    }

    override fun onBudgetSelected() {
        mViewModel.switchBudgetView()
    }

    /**
     * Opens the keyboard dialog on the view model's empty item; confirming there comes back
     * through onConfirm2.
     */
    override fun onEmpty() {
        BudgetUtil.playFeedbackSounds(context)
        showBudgetEditDialog(mViewModel.buildEmptyItem())
    }

    /**
     * Toggles the type selector: hides it if it is showing, otherwise shows it set to the view
     * model's own-mode state.
     */
    override fun onDataLoaded() {
        BudgetUtil.playFeedbackSounds(context)
        if (mBinding.typeSelectView.isShowing()){
            mBinding.typeSelectView.hide()
        } else {
            mBinding.typeSelectView.setTypeAndShow(mViewModel.isOwnMode())
        }
    }

    override fun onLoadFailed() {
        BudgetUtil.playFeedbackSounds(context)
        // With 11 or more items only the limit message is shown; with 10 or fewer the category
        // picker opens, if the host is FamilyBudgetActivity. The click event is logged in both
        // cases.
        if (mViewModel.getItems().size > 10){
            mViewModel.showMessage("最多只能添加10个分类预算哦")
        } else {
            if (activity is FamilyBudgetActivity) {
                (activity as FamilyBudgetActivity).showCategoryPicker()
            }
        }
        EventTracker.logEventValue("familybills_Budget", "点击添加分类预算按钮")
    }

    /**
     * A null item is ignored; a non-null one opens the bottom action dialog.
     */
    override fun onDetailClick(item: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)
        item?.let {
            showBottomDialog(it)
        }
    }

    override fun onClear() {
    }


    /**
     * Same as onDetailClick; the position is not used.
     */
    override fun onDetailUpdated(position: Int, budgetItem: BudgetDetailItem?) {
        BudgetUtil.playFeedbackSounds(context)
        budgetItem?.let {
            showBottomDialog(it)
        }
    }

    /**
     * Single-button notice with no cancel; the action is optional, and the beyond-total observer
     * passes none, so confirming only closes it.
     */
    private fun showClearConfirm(action: (() -> Unit)? = null) {
        showTipsDialog("", "分类预算之和已超过总预算，将自动更新总预算", "好的",
            null, false,object:
                BudgetTipsDialog.ConfirmListener {
                override fun onConfirm() {
                    action?.invoke()
                }
            }, null)
    }

    /**
     * A confirmation with a red confirm colour and a cancel button; only confirm calls
     * clearBudget, and both choices are logged.
     */
    private fun showWarningDialog(content: String) {

        showTipsDialog("警告", content, "",
            "#FF0000", true, object: BudgetTipsDialog.ConfirmListener {
                override fun onConfirm() {
                    mViewModel.clearBudget()
                    EventTracker.logEventValue("familybills_Budget", "清除总预算警告弹窗点击确定")
                }
            }, object: BudgetTipsDialog.CancelListener {
                override fun onCancel() {
                    EventTracker.logEventValue("familybills_Budget", "清除总预算警告弹窗点击取消")
                }
            })
    }

    private fun showBottomDialog(budgetItem: BudgetDetailItem) {
        val fm = childFragmentManager
        // If a dialog under this tag is already showing, the call returns; otherwise a new
        // instance is shown under the same tag.
        val existingFragment = fm.findFragmentByTag("budget_bottom_dialog")
        if (existingFragment is DialogFragment) {
            val dialog = existingFragment.dialog
            if (dialog?.isShowing == true) {
                return
            }
        }
        val bottomDialog = BudgetBottomDialog.newInstance().apply {
            setListener(object : BudgetBottomDialog.Listener {
                override fun onEdit(categoryItem: BudgetDetailItem?) {
                    BudgetUtil.playFeedbackSounds(this@FamilyBudgetFragment.context)
                    // Both branches edit the item captured by showBottomDialog, not the
                    // categoryItem argument the dialog passes.
                    if (budgetItem.isTotal) {
                        showBudgetEditDialog(budgetItem)
                    } else {
                        showBudgetEditDialog(budgetItem)
                    }
                }

                override fun onDelete(categoryItem: BudgetDetailItem?) {
                    BudgetUtil.playFeedbackSounds(this@FamilyBudgetFragment.context)
                    // Deleting the total always goes through the warning, with the text chosen by
                    // isSingleSpentItem. Deleting a category item happens at once, without asking.
                    if (budgetItem.isTotal) {
                        if (mViewModel.isSingleSpentItem()) {
                            showWarningDialog("确定清除总预算吗？")
                        } else {
                            showWarningDialog("清除总预算将同时为您清除所有分类预算")
                        }
                        EventTracker.logEventValue("familybills_Budget", "清除总预算")
                        EventTracker.logEventValue(
                            "familybills_Budget",
                            "清除总预算警告弹窗显示"
                        )
                    } else {
                        mViewModel.deleteCategoryBudget(budgetItem)
                    }
                }
            })
            setCategoryResult(budgetItem)
        }
        bottomDialog.show(childFragmentManager, "budget_bottom_dialog")
    }

    private fun showBudgetEditDialog(item : BudgetDetailItem) {
        val fm = childFragmentManager
        val existingFragment = fm.findFragmentByTag("budget_edit_dialog")
        if (existingFragment is DialogFragment) {
            val dialog = existingFragment.dialog
            if (dialog?.isShowing == true) {
                return
            }
        }
        // The keyboard dialog gets the item, this fragment as its result listener and the family
        // theme as its skin.
        val budgetDialog = BudgetKeyboardDialog.newInstance().apply {
            setBudgetItem(item)
            setListener2(this@FamilyBudgetFragment)
            setSkinType(FamilyManager.getTheme())

        }
        budgetDialog.show(childFragmentManager, "budget_edit_dialog")
    }

    private fun showTipsDialog(title: String?,
                               message: String,
                               confirmText: String?,
                               confirmBg: String?,
                               showCancel: Boolean,
                               confirmListener: BudgetTipsDialog.ConfirmListener? = null,
                               cancelListener: BudgetTipsDialog.CancelListener? = null) {

        val fm = childFragmentManager
        val existingFragment = fm.findFragmentByTag("budget_tips_dialog")
        if (existingFragment is DialogFragment) {
            val dialog = existingFragment.dialog
            if (dialog?.isShowing == true) {
                return
            }
        }
        // A null title or confirm text becomes an empty string before being passed on.
        val tipsDialog = BudgetTipsDialog.newInstance(title ?: "", message, confirmText ?: "", showCancel).apply {
            setConfirmColor(confirmBg)
            setConfirmListener(confirmListener)
            setCancelListener(cancelListener)
        }
        tipsDialog.show(childFragmentManager, "budget_tips_dialog")
    }

    /**
     * 观察 ViewModel 中的各类事件
     */
    private fun observeViewModel() {
        // 观察预算项滚动位置变化
        mViewModel.getScrollPositionEvent().observe(viewLifecycleOwner, Observer { position ->
            handleScrollPosition(position)
        })

        // 观察加载状态变化
        mViewModel.getLoadingEvent().observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        })

        // 观察滚动到指定项事件
        mViewModel.getScrollToItemEvent().observe(viewLifecycleOwner, Observer { position ->
            mBinding.rvCategoryBudget.postDelayed(Runnable {
                // Runs 100 ms later and checks bounds at that point, since the item count may
                // change meanwhile; out-of-range positions are ignored.
                if (position >= 0 && position < mAdapter.itemCount) {
                    mBinding.rvCategoryBudget.smoothScrollToPosition(position)
                }
            }, 100)
        })

        // 观察超出总预算事件
        mViewModel.getBeyondTotalEvent().observe(viewLifecycleOwner, Observer { isBeyond ->
            if (isBeyond) {
                // A false value is ignored.
                showClearConfirm()
            }
        })
    }

    /**
     * 处理滚动位置：-100 时弹出编辑框，否则刷新对应项
     */
    private fun handleScrollPosition(position: Int) {
        // Any loading dialog is dismissed first, whatever the position.
        dismissLoadingDialog()

        // Opens the same empty-item edit dialog as onEmpty, but without the feedback sound.
        if (position == -100) {
            showBudgetEditDialog(mViewModel.buildEmptyItem())
        } else {
            // Any other out-of-range value, such as -1, does nothing; a valid position redraws
            // only that row.
            if (position >= 0 && position < mAdapter.itemCount) {
                mAdapter.notifyItemChanged(position)

            }
        }
    }
}
