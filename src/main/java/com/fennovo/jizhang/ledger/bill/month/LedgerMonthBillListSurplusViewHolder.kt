/*
 * Binds one surplus row of the monthly bill list. The factory inflates the sk_bill_month_surplus
 * layout through data binding. bind then reads the item's BudgetProgress payload into the binding
 * and its two progress bars.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthSurplusBinding
import com.fennovo.jizhang.module.bill.month2.MonthBillItem

class LedgerMonthBillListSurplusViewHolder(
    private val mBinding: SkBillMonthSurplusBinding,
) : BaseRecycleViewHolder<MonthBillItem>(
    mBinding.root,
) {

    companion object Factory {
        fun inflate(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
        ): LedgerMonthBillListSurplusViewHolder = LedgerMonthBillListSurplusViewHolder(
            DataBindingUtil.inflate(layoutInflater, R.layout.sk_bill_month_surplus, group, false)
        )
    }

    override fun bind(item: MonthBillItem?) {
        // A null item leaves surplus null. A payload that is not a BudgetProgress throws, so only
        // surplus rows may use this holder.
        val surplus = item?.payload as MonthBillItem.BudgetProgress?

        mBinding.surplus = surplus

        // Both bars use a 0–100 scale, so usedPercent and budgetRatio are read as percentages;
        // with a null surplus both bars show 0.
        mBinding.incomeBar.max = 100
        mBinding.expenseBar.max = 100
        surplus?.colorCode
        surplus?.subtitle
        // Horizontal padding is taken from the activity on every bind, so recycled rows pick up
        // its current value; vertical padding is set to zero.
        mBinding.rootLayout.setPadding(LedgerMonthBillActivity.horizontalPadding(), 0, LedgerMonthBillActivity.horizontalPadding(), 0)
        mBinding.incomeBar.setProgressValue(surplus?.colorCode)
        mBinding.incomeBar.progress = surplus?.usedPercent ?: 0
        mBinding.expenseBar.setProgressValue(surplus?.subtitle)
        mBinding.expenseBar.progress = surplus?.budgetRatio ?: 0
    }
}
