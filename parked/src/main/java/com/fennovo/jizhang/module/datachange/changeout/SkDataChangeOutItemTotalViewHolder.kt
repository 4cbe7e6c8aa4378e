package com.fennovo.jizhang.module.datachange.changeout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDatachangeAccountDetailListItemTotalBinding

class SkDataChangeOutItemTotalViewHolder(private var dataBinding: SkDatachangeAccountDetailListItemTotalBinding) : BaseRecycleViewHolder<ChangeOutItem>(dataBinding.root) {

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SkDataChangeOutItemTotalViewHolder {
            val ddb = SkDatachangeAccountDetailListItemTotalBinding.inflate(layoutInflater, group, false)
            return SkDataChangeOutItemTotalViewHolder(ddb)
        }
    }

    /**
     * A null item or null data leaves every view as previously bound, so a recycled holder shows
     * its old values.
     */
    override fun bind(item: ChangeOutItem?) {
        val total = item?.data
        if (total != null) {
            val incTotal = total.incTotalEveryDay
            if (incTotal != null) {
                dataBinding.incomeAccount.visibility = View.VISIBLE
                dataBinding.income.visibility = View.VISIBLE
                dataBinding.incomeAccount.text = incTotal.sumCount
                dataBinding.detailItemDate.text = incTotal.formatDateYMD
            } else {
                dataBinding.incomeAccount.visibility = View.GONE
                dataBinding.income.visibility = View.GONE
            }

            val expTotal = total.expTotalEveryDay
            if (expTotal != null) {
                dataBinding.expensesAccount.visibility = View.VISIBLE
                dataBinding.expenses.visibility = View.VISIBLE
                dataBinding.expensesAccount.text = expTotal.sumCount
                // When both totals exist, the expense date wins because it is set last. When
                // neither exists, the date text is not updated.
                dataBinding.detailItemDate.text = expTotal.formatDateYMD
            } else {
                dataBinding.expensesAccount.visibility = View.GONE
                dataBinding.expenses.visibility = View.GONE
            }
        }
    }

}
