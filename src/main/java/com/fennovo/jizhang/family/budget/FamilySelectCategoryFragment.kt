/*
 * Shows family categories in a four-column grid so one can be picked for a budget. A tap marks the
 * category selected in the view model and redraws the old and new rows. It then opens a budget
 * keyboard dialog with a BudgetDetailItem built from the category. The dialog calls back here.
 * onClear drops the selection. onConfirm2 saves the amount, then either leaves the screen or drops
 * the selection. The view model is scoped to the activity, so its category list and selection are
 * shared with the activity's other users of FamilyBudgetViewModel.
 */
package com.fennovo.jizhang.family.budget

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
import com.fennovo.jizhang.databinding.SkAppletFamilyBudgetSelectCategoryBinding
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.dialog.BudgetKeyboardDialog
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

class FamilySelectCategoryFragment :
    FamilyAppletBaseFragment(),
    FamilySelectCategoryAdapter.CategorySelectListener,
    BudgetKeyboardDialog.Listener {
    /**
     * Scoped to the hosting activity, not this fragment, so state outlives this view.
     */
    private val mViewModel: FamilyBudgetViewModel by activityViewModels()

    private lateinit var mBinding: SkAppletFamilyBudgetSelectCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = SkAppletFamilyBudgetSelectCategoryBinding.inflate(inflater, container, false)
        mBinding.setViewModel(mViewModel)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvCategory.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvCategory.adapter = FamilySelectCategoryAdapter(requireContext(), this)
        mBinding.cancelText.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            // Back navigation runs only when hosted by FamilyBudgetActivity. In any other host a
            // cancel tap only plays the sound.
            val activity = activity
            if (activity is FamilyBudgetActivity) {
                activity.onBackPressedSupport()
            }
        }

        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the grid and its adapter already exist when the list is
        // requested.
        mViewModel.loadCategoryList()
    }

    override fun onCategorySelected(
        position: Int,
        category: FamilyCategory.Simple?,
    ) {
        // A null category comes from a holder tapped before any bind, and it is ignored.
        if (category == null) {
            return
        }
        SoundManager.playSoundIfEnabled(3, context)
        // selectCategory returns the previously selected position, or a negative value when there
        // was none. Moving from row 2 to row 5 redraws both rows. A first pick redraws only the
        // tapped row.
        val prePosition = mViewModel.selectCategory(category)
        if (prePosition >= 0) {
            mBinding.rvCategory.adapter?.notifyItemChanged(prePosition)
        }
        mBinding.rvCategory.adapter?.notifyItemChanged(position)
        // categoryType 0 or 2 maps to 0 and any other type maps to 1. For example, type 1 gives 1
        // and type 2 gives 0.
        val data =
            BudgetDetailItem(
                1,
                category.name,
                if (category.categoryType != 0 && category.categoryType != 2) 1 else 0,
                category.extCid.toString(),
                category.iconName,
            )
        showBudgetKeyboard(data)
    }

    private fun showBudgetKeyboard(data: BudgetDetailItem) {
        // If a dialog with this tag is already showing, return, so quick repeated taps cannot
        // stack two keyboards.
        val fragment = childFragmentManager.findFragmentByTag("budget_edit_dialog")
        val dialog = (fragment as? DialogFragment)?.dialog
        if (dialog?.isShowing == true) {
            return
        }
        BudgetKeyboardDialog.newInstance().apply {
            setBudgetItem(data)
            // Points the dialog's callbacks at this fragment, so onClear and onConfirm2 arrive
            // here.
            setListener2(this@FamilySelectCategoryFragment)
            setSkinType(FamilyManager.getTheme())
            show(this@FamilySelectCategoryFragment.childFragmentManager, "budget_edit_dialog")
        }
    }

    override fun onClear() {
        // Redraws only the row that lost its highlight, when one existed.
        val prePosition = mViewModel.clearCategorySelection()
        if (prePosition >= 0) {
            mBinding.rvCategory.adapter?.notifyItemChanged(prePosition)
        }
    }

    override fun onConfirm2(
        item: BudgetDetailItem?,
        newBudget: String,
    ) {
        if (item == null) {
            return
        }
        // On success, leaves the screen through the activity. On failure, clears the selection so
        // no row stays highlighted for a budget that was not saved.
        mViewModel.modifyCategoryBudget(newBudget, item) { success ->
            if (success) {
                val activity = activity
                if (activity is FamilyBudgetActivity) {
                    activity.onBackPressedSupport()
                }
            } else {
                val prePosition = mViewModel.clearCategorySelection()
                if (prePosition >= 0) {
                    mBinding.rvCategory.adapter?.notifyItemChanged(prePosition)
                }
            }
        }
    }

    private fun updatePadding() {
        // Top padding is 5dp and bottom is 0. The sides use the fold margin dimension on foldable
        // displays and 15dp otherwise.
        val dp5 = DensityUtils.dpToPx(5)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvCategory.setPadding(margin, dp5, margin, 0)
        } else {
            val dp15 = DensityUtils.dpToPx(15)
            mBinding.rvCategory.setPadding(dp15, dp5, dp15, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Padding is recomputed because the foldable check can give a different result after a
        // configuration change.
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = FamilySelectCategoryFragment()
    }
}
