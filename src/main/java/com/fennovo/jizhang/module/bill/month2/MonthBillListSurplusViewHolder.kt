/*
 * Binds the budget-surplus row. The payload, read as BudgetProgress, is handed to the data-binding
 * layout and drives two bars scaled 0–100. The income bar shows colorCode as its value text and
 * usedPercent as progress. The expense bar shows subtitle and budgetRatio.
 */
package com.fennovo.jizhang.module.bill.month2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthSurplusBinding

class MonthBillListSurplusViewHolder(private val binding: SkBillMonthSurplusBinding) : BaseRecycleViewHolder<MonthBillItem?>(binding.root) {

    override fun bind(item: MonthBillItem?) {
        val surplus = item?.payload as MonthBillItem.BudgetProgress?

        binding.setSurplus(surplus)

        // Both maxima are fixed at 100, so usedPercent and budgetRatio are read as percentages.
        binding.incomeBar.setMax(100)
        binding.expenseBar.setMax(100)

        val incomeProgressValue = surplus?.colorCode
        val expenseProgressValue = surplus?.subtitle

        binding.incomeBar.setProgressValue(incomeProgressValue)
        // A null payload leaves both bars at 0 progress, and their value text is null.
        binding.incomeBar.setProgress(surplus?.usedPercent ?: 0)

        binding.expenseBar.setProgressValue(expenseProgressValue)
        binding.expenseBar.setProgress(surplus?.budgetRatio ?: 0)
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): MonthBillListSurplusViewHolder {
            val binding = DataBindingUtil.inflate<SkBillMonthSurplusBinding>(
                layoutInflater, R.layout.sk_bill_month_surplus,
                parent, false)

            return MonthBillListSurplusViewHolder(binding)
        }
    }
}
