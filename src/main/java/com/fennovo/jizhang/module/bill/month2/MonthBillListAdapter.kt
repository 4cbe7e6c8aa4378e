/*
 * Drives the month bill overview list, where each MonthBillItem's type picks the holder that
 * builds its row. Types 0 to 6 map to the user info, surplus, expenses, trend, compare, income and
 * achievement holders, and any other type gets an empty holder.
 */
package com.fennovo.jizhang.module.bill.month2

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView

class MonthBillListAdapter(context: Context, defItems: List<MonthBillItem>) :
    BaseRecycleViewAdapter<MonthBillItem>(context) {

    private val defaultItems = defItems
    /**
     * This is read only when a type-2 holder is created, so a listener set afterwards does not
     * reach rows that already exist.
     */
    private var rankingListener: BillExpensesRankingView.SeeMoreClickListener? = null

    init {
        // The list given to the constructor becomes the displayed list at once, with no copy made
        // here.
        items = defItems
    }

    /**
     * The item's own type value decides which branch of createHolder builds its row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<MonthBillItem> {

        return when (viewType) {
            0 -> MonthBillUserInfoViewHolder.create(inflater, false, parent)
            1 -> MonthBillListSurplusViewHolder.create(inflater, parent)
            // The current rankingListener, which may be null, is handed to each new expenses
            // holder at creation.
            2 -> MonthBillListExpensesViewHolder.create(inflater, parent, rankingListener, 0)
            3 -> MonthBillListExpensesTrendViewHolder.inflate(inflater, parent)
            4 -> MonthBillListExpensesCompareViewHolder.create(inflater, parent, 0)
            5 -> MonthBillListIncomeViewHolder.create(inflater, parent, 0)
            6 -> MonthBillListAchievementViewHolder.create(inflater, parent, 0)
            else -> BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
    }

    fun setRankingListener(rk: BillExpensesRankingView.SeeMoreClickListener?) {
        rankingListener = rk
    }
}
