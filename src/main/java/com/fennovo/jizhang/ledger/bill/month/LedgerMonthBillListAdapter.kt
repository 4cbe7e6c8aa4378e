/*
 * Shows a month bill list with one holder per MonthBillItem, picked by the item's integer type.
 * The constructor makes the given list the adapter's items, getItemViewType reads the type at a
 * position, and createHolder maps that type to a holder. The ranking listener reaches expenses
 * holders only when they are created, so setRankingListener should be called before those rows are
 * built.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.bill.month2.MonthBillItem
import com.fennovo.jizhang.module.bill.month2.MonthBillListAchievementViewHolder
import com.fennovo.jizhang.module.bill.month2.MonthBillListExpensesCompareViewHolder
import com.fennovo.jizhang.module.bill.month2.MonthBillListExpensesViewHolder
import com.fennovo.jizhang.module.bill.month2.MonthBillListIncomeViewHolder
import com.fennovo.jizhang.module.bill.month2.MonthBillUserInfoViewHolder
import com.fennovo.jizhang.module.bill.subview.BillExpensesRankingView

class LedgerMonthBillListAdapter(context: Context,defItems: MutableList<MonthBillItem>): BaseRecycleViewAdapter<MonthBillItem>(context) {
    private var monthBillItems : MutableList<MonthBillItem>
    private var rankingListener: BillExpensesRankingView.SeeMoreClickListener? = null
    init {
        monthBillItems = defItems
        // Both fields refer to the caller's list, not a copy, so later changes to that list are
        // what the adapter shows.
        items = monthBillItems
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or null type throws here instead of reaching the empty holder.
        return (items[position]?.type)!!
    }

    // view types: 0 user, 1 surplus, 2 expenses, 3 expenses trend, 4 expenses compare, 5 income, 6 achievement
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MonthBillItem> {
        // Any type outside 0 to 6 gets an empty holder.
        return  when(viewType){
            0->MonthBillUserInfoViewHolder.create(inflater,true,parent)
            2->MonthBillListExpensesViewHolder.create(inflater,parent,rankingListener,2)
            1->LedgerMonthBillListSurplusViewHolder.inflate(inflater,parent)
            3->LedgerMonthBillListExpensesTrendViewHolder.create(inflater,parent)
            5->MonthBillListIncomeViewHolder.create(inflater,parent,2)
            4-> MonthBillListExpensesCompareViewHolder.create(inflater,parent,2)
            // Only this holder gets parent with a not-null assertion, so a null parent throws for
            // type 6.
            6-> MonthBillListAchievementViewHolder.create(inflater,parent!!,2)
            else-> BaseRecycleViewEmptyHolder.create(inflater,parent)
        }
    }

    fun setRankingListener(rankingListener: BillExpensesRankingView.SeeMoreClickListener?) {
        this.rankingListener = rankingListener
    }
}
