/*
 * Shows budget categories in a four-column grid and lets the user set a budget for one of them,
 * using a view model shared with the hosting activity. Tapping a category marks it selected in the
 * view model, redraws the old and new rows, and opens a keyboard dialog for that category. The
 * dialog reports back through onConfirm2 and onClear. A successful save leaves through the
 * activity's back handling; a failed save or a clear drops the selection and redraws that row.
 * onCreateView must run first because it creates the binding that every later callback uses.
 */
package com.fennovo.jizhang.module.budget

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkActivitySelectCategoryBinding
import com.fennovo.jizhang.module.budget.adapter.BudgetSelectCateAdapter
import com.fennovo.jizhang.module.budget.adapter.CategoryItem
import com.fennovo.jizhang.module.budget.dialog.BudgetKeyboardDialog
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.budget.viewmodel.SkBudgetDetailViewModel
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import me.yokeyword.fragmentation.SupportFragment

class SelectCategoryFragment : SupportFragment(), BudgetSelectCateAdapter.OnCategorySelectedListener, BudgetKeyboardDialog.Listener {

    /**
     * Scoped to the activity, so selection state and isMonthMode are shared with the activity
     * rather than owned by this fragment.
     */
    private val mViewModel : SkBudgetDetailViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var mBinding : SkActivitySelectCategoryBinding

    companion object {
        fun newInstance(): SelectCategoryFragment {
            return SelectCategoryFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvCategory.layoutManager = GridLayoutManager(requireContext(), 4)

        val adapter = BudgetSelectCateAdapter(requireContext(),this)
        adapter.setListener(this)
        mBinding.rvCategory.adapter = adapter

        // Plays the feedback sound every time, but only backs out when the host is
        // BudgetDetailActivity; under any other activity the click does nothing else.
        mBinding.cancelText.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            (activity as? BudgetDetailActivity)?.let {
                it.onBackPressedSupport()
            }
        }

        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the foldable check after each configuration change so the side padding matches
        // the current display.
        updatePadding()
    }

    /**
     * Only the top gets the 5dp vertical padding; the bottom is always zero.
     */
    private fun updatePadding() {
        val verticalPadding = DensityUtils.dpToPx(5)

        // Foldable displays use a dimension resource for the side margins
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvCategory.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                0
            )
        } else {
            val horizontalPadding = DensityUtils.dpToPx(15)
            mBinding.rvCategory.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                0
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loads category budgets once the activity exists; the result reaches the layout through
        // the viewModel set on the binding.
        mViewModel.loadCategoryBudgets()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkActivitySelectCategoryBinding.inflate(inflater, container, false).apply {
            this.viewModel = mViewModel
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onConfirm2(item: BudgetDetailItem?, newBudget: String) {
        // A null item ignores the entered amount; the selection stays as it is.
        if (item != null) {
             mViewModel.editCateBudget(item, newBudget) { success ->
                if (success) {
                    (activity as? BudgetDetailActivity)?.let {
                        it.onBackPressedSupport()
                    }
                } else {
                    // clearSelection returns the cleared row's index, or a negative value when
                    // nothing was selected, in which case no row is redrawn.
                    val position = mViewModel.clearSelection()
                    if (position >= 0) {
                         mBinding.rvCategory.adapter?.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onClear() {
        val position = mViewModel.clearSelection()
        if (position >= 0) {
            mBinding.rvCategory.adapter?.notifyItemChanged(position)
        }
    }

    override fun onItemClick(position: Int, item: CategoryItem?) {
        item?.let {

            SoundManager.playSoundIfEnabled(3, context)

            // Returns the previously selected index. For example, tapping position 5 while 2 was
            // selected redraws rows 2 and 5; with no earlier selection only 5 is redrawn.
            val previousSelected = mViewModel.selectAdapterItem(item)
            if (previousSelected >= 0) {
                mBinding.rvCategory.adapter?.notifyItemChanged(previousSelected)
            }
            mBinding.rvCategory.adapter?.notifyItemChanged(position)

            // Period is 1 in month mode and 3 otherwise. A null name or id becomes an empty string
            // and a null type becomes 0, but a null category throws.
            val budgetItem = BudgetDetailItem(
                if (mViewModel.isMonthMode) 1 else 3,
                item.category!!.category().category_name() ?: "",
                item.category!!.category().category_type() ?: 0,
                item.category!!.category().category_id() ?: "",
                item.category!!.category().icon_name()
            )
            showBudgetEditDialog(budgetItem)
        }
    }

    private fun showBudgetEditDialog(item: BudgetDetailItem) {
        // Rapid taps cannot stack dialogs. Only a dialog that is still showing under this tag
        // blocks a new one; a dismissed one does not.
        val existingDialog = childFragmentManager.findFragmentByTag("budget_edit_dialog") as? DialogFragment
        if (existingDialog?.dialog?.isShowing == true) {
            return
        }

        val dialog = BudgetKeyboardDialog.newInstance()
        dialog.setBudgetItem(item)

        dialog.setListener2(this)
        dialog.setSkinType(SkinManager.getEffectiveSkinId())
        dialog.show(childFragmentManager, "budget_edit_dialog")
    }
}
