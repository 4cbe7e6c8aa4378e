/*
 * Lists ledger categories in a four-column grid and opens a budget keyboard dialog for the tapped
 * category. Categories and the selection live in an activity-scoped LedgerBudgetViewModel, which
 * is bound into the layout so the binding adapter fills the grid. A tap selects the category,
 * refreshes the affected cells, then posts the dialog. Confirming saves and goes back on success,
 * while clearing or a failed save unselects the category.
 */
package com.fennovo.jizhang.ledger.budget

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
import com.fennovo.jizhang.databinding.SkAppletLedgerBudgetSelectCategoryBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.dialog.BudgetKeyboardDialog
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.utils.DensityUtils

class LedgerSelectCategoryFragment : LedgerAppletBaseFragment(), LedgerSelectCategoryAdapter.CategoryClickListener,
    BudgetKeyboardDialog.Listener {


    private lateinit var mBinding: SkAppletLedgerBudgetSelectCategoryBinding

    /**
     * Activity-scoped, so categories and selection outlive this fragment's view.
     */
    private val mViewModel: LedgerBudgetViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SkAppletLedgerBudgetSelectCategoryBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loaded list reaches the grid through the viewModel variable bound in onCreateView.
        mViewModel.loadCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvCategory.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The fragment is the click listener, so taps arrive in onCategoryClick.
            adapter = LedgerSelectCategoryAdapter(requireContext(), this@LedgerSelectCategoryFragment)
        }

        mBinding.cancelButton.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            val activity = activity
            // In any other host activity the click only plays the feedback sound.
            if (activity is LedgerBudgetActivity) {
                activity.onBackPressedSupport()
            }
        }

        updatePadding()
    }

    companion object FragmentFactory {

        fun newInstance(): LedgerSelectCategoryFragment {
            return LedgerSelectCategoryFragment()
        }

    }

    override fun onCategoryClick(position: Int, category: LedgerCategory?) {
        category?.let { selected ->
            playSound(3)
            // 更新选中状态
            val updatePosition = mViewModel.selectCategory(selected)
            // A negative result means no other cell needs redrawing.
            if (updatePosition >= 0) {
                mBinding.rvCategory.adapter?.notifyItemChanged(updatePosition)
            }
            // 更新当前点击项
            mBinding.rvCategory.adapter?.notifyItemChanged(position)

            // Posting lets this handler and the item refreshes return before the dialog code runs.
            binding@ mBinding.rvCategory.post {
                val item = BudgetDetailItem(
                    type = if(mViewModel.isMonthModeActive()) {
                        1
                    } else {
                        3
                    },
                    name = selected.category_name,
                    categoryId = selected.category_id.toString()
                )
                showBudgetEditDialog(item)
            }

        }
    }


    private fun updatePadding() {
        val paddingTop = DensityUtils.dp(5)
        // Foldable displays take the shared fold margin as side padding and others take 15dp,
        // while the top is 5dp and the bottom 0 either way.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val paddingHor = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvCategory.setPadding(paddingHor, paddingTop, paddingHor, 0)
        } else {
            val paddingHor = DensityUtils.dp(15)
            mBinding.rvCategory.setPadding(paddingHor, paddingTop, paddingHor, 0)
        }
    }

    /**
     * Rerun so the foldable check sees the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun showBudgetEditDialog(item: BudgetDetailItem) {
        // Ignores a tap while a dialog with this tag is showing, so dialogs do not stack, but a
        // tagged dialog that is not showing does not block a new one.
        if (childFragmentManager.findFragmentByTag("budget_edit_dialog")?.let { dialog ->
                dialog is DialogFragment && (dialog.dialog?.isShowing == true)
            } == true) {
            return
        }

        val dialog = BudgetKeyboardDialog.newInstance().apply {
            setBudgetItem(item)
            setListener2(this@LedgerSelectCategoryFragment)
            setSkinType(LedgerBookManager.instance.getThemeId())
        }
        dialog.show(childFragmentManager, "budget_edit_dialog")
    }

    override fun onConfirm2(item: BudgetDetailItem?, newBudget: String) {
        // A null item returns without saving and keeps the selection.
        val budgetItem = item ?: return
        mViewModel.updateCategoryBudget(budgetItem, newBudget) { success ->
            if (success) {
                // Return to the previous screen after a successful save.
                val activity = activity
                if (activity is LedgerBudgetActivity) {
                    activity.onBackPressedSupport()
                }
            } else {
                // A failed save clears the selection and redraws its cell when the returned
                // position is non-negative.
                val pos = mViewModel.clearSelectedCategory()
                if (pos >= 0) {
                    mBinding.rvCategory.adapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Clear from the dialog drops the selection without saving and refreshes the same way as a
     * failed save.
     */
    override fun onClear() {
        val pos = mViewModel.clearSelectedCategory()
        if (pos >= 0) {
            mBinding.rvCategory.adapter?.notifyItemChanged(pos)
        }
    }
}
