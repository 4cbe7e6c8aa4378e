/*
 * Draws one category budget row: name, icon, the remaining amount split into integer and decimal
 * text, spent and budget amounts, a progress bar and a percentage. Side padding comes from a
 * static fold margin on the fragment that matches the holder's type. A click sends the row
 * position and the bound item to BudgetDetailView.onDetailUpdated. The heading and the divider
 * depend on layoutPosition and on the item count stored by BudgetDetailAdapter, so that count must
 * be up to date before bind runs.
 */
package com.fennovo.jizhang.module.budget.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkItemBudgetDetailCategoryBinding
import com.fennovo.jizhang.family.budget.FamilyBudgetFragment
import com.fennovo.jizhang.ledger.budget.LedgerBudgetFragment
import com.fennovo.jizhang.module.budget.BudgetDetailView
import com.fennovo.jizhang.module.budget.SkAppletBudgetFragment
import com.fennovo.jizhang.module.budget.adapter.BudgetDetailAdapter
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.db.CategoryIconMapper

class BudgetDetailCategoryViewHolder(
    dataBinding: SkItemBudgetDetailCategoryBinding, listener: BudgetDetailView?,
    private val type: Int
) : BaseRecycleViewHolder<BudgetDetailItem>(dataBinding.root) {

    val binding: SkItemBudgetDetailCategoryBinding = dataBinding

    init {
        dataBinding.root.setOnClickListener {
            // bind sets root.isEnabled from item.isEditable, and a disabled view does not fire
            // this listener, so only editable rows report clicks.
            listener?.onDetailUpdated(layoutPosition, binding.item)
        }
    }

    /**
     * Returns the dot and everything after it, so "12.34" gives ".34". Null, empty or dot-less
     * input gives ".00", so "12" gives ".00".
     */
    private fun getDecimalPart(target: String?): String {
        if (target.isNullOrEmpty()) {
            return ".00"
        }

        val dotIndex = target.indexOf(".")
        if (dotIndex < 0) {
            return ".00"
        }

        return target.substring(dotIndex, target.length)
    }

    /**
     * Returns the text before the first dot, e.g. "12.34" gives "12". Null or empty input gives
     * "0"; dot-less input is returned whole.
     */
    private fun getIntegerPart(target: String?): String {
        if (target.isNullOrEmpty()) {
            return "0"
        }

        val dotIndex = target.indexOf(".")
        if (dotIndex < 0) {
            return target
        }

        return target.substring(0, dotIndex)
    }

    override fun bind(item: BudgetDetailItem?) {
        // Set before the null check, so a null item clears the bound item but leaves the other
        // views as they were.
        binding.item = item
        if (null == item) {
            return
        }
        // The default margin is kept for any type other than 1 or 2.
        var foldMargin = SkAppletBudgetFragment.foldMargin
        // 1: family book, 2: ledger book
        when (type) {
            1 -> {
                foldMargin = FamilyBudgetFragment.foldMargin
            }
            2 -> {
                foldMargin = LedgerBudgetFragment.getFoldMargin()
            }
            else -> {
            }
        }
        binding.contentLayout.setPadding(foldMargin, DensityUtils.dp(6), foldMargin, 0)
        binding.root.isEnabled = item.isEditable
        // The section heading appears only on the row at position 1, so it shows once above that
        // row.
        binding.tvName.visibility = if (layoutPosition == 1) View.VISIBLE else View.GONE
        binding.tvName.text = "分类预算"
        binding.tvCategory.text = item.name
        item.categoryIcon?.let {
            // The first two entries from the mapper are passed to setIcon.
            val colors = CategoryIconMapper.instance.getCategoryIcons(it)
            binding.iconView.setIcon(colors[0], colors[1])
        }
        binding.tvSurplusInteger.text = getIntegerPart(item.surplus)
        binding.tvSurplusDecimal.text = getDecimalPart(item.surplus)
        binding.tvExpenses.text = item.expenses
        binding.tvBudget.text = item.budget

        // When the budget is exceeded, the percentage is hidden and the bar is emptied instead of
        // being filled.
        if (item.isOver) {
            binding.tvOver.visibility = View.VISIBLE
            binding.llSurplusPercent.visibility = View.GONE
            binding.dpExpenses.progress = 0
        } else {
            binding.tvOver.visibility = View.GONE
            binding.llSurplusPercent.visibility = View.VISIBLE
            // Truncates toward zero, so 45.8 shows as 45.
            binding.dpExpenses.progress = item.percentFloat.toInt()
        }

        binding.tvSurplusPercent.text = item.percent
        // Every row but the last shows a divider. With a stored count of 5, positions 0 to 3 show
        // it and position 4 hides it.
        binding.divider.visibility =
            if (layoutPosition < BudgetDetailAdapter.getLastItemCount() - 1) View.VISIBLE else View.GONE
    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater, group: ViewGroup,
            listener: BudgetDetailView?, type: Int
        ): BudgetDetailCategoryViewHolder {
            // Inflated through DataBindingUtil with the explicit layout id, not attached to the
            // parent.
            val binding = DataBindingUtil.inflate<SkItemBudgetDetailCategoryBinding>(
                layoutInflater,
                R.layout.sk_item_budget_detail_category, group, false
            )
            return BudgetDetailCategoryViewHolder(binding, listener, type)
        }
    }
}
