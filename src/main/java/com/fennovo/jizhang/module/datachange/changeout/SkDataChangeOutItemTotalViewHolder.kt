/*
 * Binds a row of daily totals, showing the income and expense sums of one day and hiding whichever
 * side has no total. The holder is built through create and filled by bind from the item's detail.
 */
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

    override fun bind(item: ChangeOutItem?) {
        // When the item or its detail is null, no view is changed.
        val total = item?.detail
        if (total != null) {
            val incTotal = total.incTotalEveryDay
            if (incTotal != null) {
                // Each value and its label are shown or hidden together, so a side never shows a
                // label without its number.
                dataBinding.incomeValue.visibility = View.VISIBLE
                dataBinding.incomeText.visibility = View.VISIBLE
                dataBinding.incomeValue.text = incTotal.sumCount
                dataBinding.totalLabel.text = incTotal.formatDateYMD
            } else {
                dataBinding.incomeValue.visibility = View.GONE
                dataBinding.incomeText.visibility = View.GONE
            }

            val expTotal = total.expTotalEveryDay
            if (expTotal != null) {
                dataBinding.expensesValue.visibility = View.VISIBLE
                dataBinding.expensesText.visibility = View.VISIBLE
                dataBinding.expensesValue.text = expTotal.sumCount
                // The date label is written by both branches, so when both totals exist the
                // expense date is the one displayed.
                dataBinding.totalLabel.text = expTotal.formatDateYMD
            } else {
                dataBinding.expensesValue.visibility = View.GONE
                dataBinding.expensesText.visibility = View.GONE
            }
        }
    }

}
