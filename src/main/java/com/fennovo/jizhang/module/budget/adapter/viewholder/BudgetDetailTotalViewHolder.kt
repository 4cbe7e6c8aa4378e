/*
 * Draws the total budget row: name, the remaining amount as integer and decimal text, monthly
 * spent and budget, daily remainder, a percentage and a progress bar. When the item has no budget,
 * fixed zero texts replace all of the item's amounts. Side padding comes from the fold margin of
 * the fragment chosen by type. A click passes only the bound item, not its position, to
 * BudgetDetailView.onDetailClick.
 */
package com.fennovo.jizhang.module.budget.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemBudgetDetailTotalBinding
import com.fennovo.jizhang.family.budget.FamilyBudgetFragment
import com.fennovo.jizhang.ledger.budget.LedgerBudgetFragment
import com.fennovo.jizhang.module.budget.BudgetDetailView
import com.fennovo.jizhang.module.budget.SkAppletBudgetFragment
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

class BudgetDetailTotalViewHolder(
    dataBinding: SkItemBudgetDetailTotalBinding,
    listener: BudgetDetailView?,
    private val type: Int
) : BaseRecycleViewHolder<BudgetDetailItem>(dataBinding.root) {

    val binding: SkItemBudgetDetailTotalBinding = dataBinding

    init {
        dataBinding.root.setOnClickListener {
            listener?.onDetailClick(binding.item)
        }
    }

    /**
     * Same split as in the category holder: "12.34" gives ".34", while "7" or null gives ".00".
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
     * "12.34" gives "12" and "7" gives "7". Null or empty input gives "0".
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
        // Returns before anything is touched, so binding.item keeps the previous item and a click
        // still reports it.
        if (null == item) {
            return
        }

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
        // No top padding here, unlike the 6dp top padding of category rows.
        binding.contentLayout.setPadding(foldMargin, 0, foldMargin, 0)

        binding.item = item
        binding.tvName.text = item.name

        // With no budget, placeholders are shown instead of the item's surplus, expenses, budget
        // and daily values.
        if (item.hasNoBudget()) {
            binding.tvSurplusInteger.text = "0"
            binding.tvSurplusDecimal.text = ".00"
            binding.tvExpensesMonth.text = "0.00"
            binding.tvBudgetMonth.text = "0.00"
            binding.tvDaySurplus.text = "0.00"
            binding.tvOver.visibility = View.GONE
            binding.llSurplusPercent.visibility = View.VISIBLE
            // The percentage stays visible at 0% with an empty bar, and the over label is hidden.
            binding.tvSurplusPercent.text = "0%"
            binding.dpExpenses.progress = 0
        } else {
            binding.tvSurplusInteger.text = getIntegerPart(item.surplus)
            binding.tvSurplusDecimal.text = getDecimalPart(item.surplus)
            binding.tvExpensesMonth.text = item.expenses
            binding.tvBudgetMonth.text = item.budget
            binding.tvSurplusPercent.text = item.percent
            binding.tvDaySurplus.text = item.daySurplus

            // Over budget swaps the percentage for the over label and empties the bar.
            if (item.isOver) {
                binding.tvOver.visibility = View.VISIBLE
                binding.llSurplusPercent.visibility = View.GONE
                binding.dpExpenses.progress = 0
            } else {
                binding.tvOver.visibility = View.GONE
                binding.llSurplusPercent.visibility = View.VISIBLE
                // Truncates toward zero, so 99.9 gives 99.
                binding.dpExpenses.progress = item.percentFloat.toInt()
            }
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater, group: ViewGroup,
            listener: BudgetDetailView?, type: Int
        ): BudgetDetailTotalViewHolder {
            // Inflated from the generated binding without attaching to the parent, as RecyclerView
            // attaches it.
            val binding: SkItemBudgetDetailTotalBinding =
                SkItemBudgetDetailTotalBinding.inflate(layoutInflater, group, false)
            return BudgetDetailTotalViewHolder(binding, listener, type)
        }
    }
}
