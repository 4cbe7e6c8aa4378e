/*
 * Binds the expense-category row of the month bill list. The item's payload is read as
 * DateChartData, whose range feeds the pie chart and whose details feed the ranking list. The row
 * collapses when either is missing. Side padding comes from one of two activities, chosen by type.
 * The Factory inflates the data-binding layout, and the holder wires the see-more listener once,
 * at construction.
 */
package com.fennovo.jizhang.module.bill.month2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthExpensesBinding
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity
import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView

class MonthBillListExpensesViewHolder(
    private val binding: SkBillMonthExpensesBinding,
    private val listener: BillExpensesRankingView.SeeMoreClickListener?,
    private val type: Int
) : BaseRecycleViewHolder<MonthBillItem>(binding.root) {

    /**
     * The listener is attached once here rather than in bind, so it stays the same across rebinds.
     * A null listener is passed through unchanged.
     */
    init {
        binding.rankingView.setOnSeeMoreClickListener(listener)
    }

    override fun bind(item: MonthBillItem?) {
        // A null item or payload yields null and hides the row. A non-null payload of another type
        // fails the cast and throws.
        val data = item?.payload as MonthBillItem.DateChartData?
        val chartData = data?.range
        val details = data?.details
        // Both root and listLayout are hidden. Holders are reused, so the else branch must make
        // them visible again for a later valid item.
        if (chartData == null || details.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            binding.listLayout.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
            binding.listLayout.visibility = View.VISIBLE
        }
        // Only type 2 switches to the ledger activity's padding. Every other value keeps
        // MonthBillActivity's.
        var padding = MonthBillActivity.sidePadding()
        if (type == 2) {
            padding = LedgerMonthBillActivity.sidePadding()
        }

        binding.listLayout.setPadding(padding, 0, padding, 0)
        binding.totalText.text = "支出类别"
        binding.pieChartView.setMonthPieChartView(chartData)
        binding.rankingView.setRankingList(details)
    }

    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: BillExpensesRankingView.SeeMoreClickListener?,
            type: Int
        ): MonthBillListExpensesViewHolder {
            val binding = DataBindingUtil.inflate<SkBillMonthExpensesBinding>(
                layoutInflater, R.layout.sk_bill_month_expenses,
                parent, false)

            return MonthBillListExpensesViewHolder(binding, listener, type)
        }
    }
}
