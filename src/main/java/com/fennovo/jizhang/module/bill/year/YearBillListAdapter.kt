/*
 * Feeds the year-bill cards into a RecyclerView and picks each row's layout from the card's
 * numeric type. getItemViewType reads that type. createHolder maps types 1 to 12 to dedicated view
 * holders, each built with the adapter's listener, and sends every other type to an empty holder.
 * Items themselves are stored and bound by the base adapter.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemAchievementViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemAverageExpensesViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemBeginViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemExpensesDetailTopViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemExpensesTrendViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemIncomeTrendViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemKeywordViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemTopExpensesViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemTotalDetailViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemTotalExpensesViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemTotalIncomeViewHolder
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillItemTotalSurplusViewHolder

class YearBillListAdapter(
    context: Context,
    private var listener: YearBillListener? = null
) : BaseRecycleViewAdapter<YearBillCard>(context) {

    /**
     * The card's own type field doubles as the view type, so RecyclerView only recycles holders
     * between cards of equal type.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * viewType is the value getItemViewType returned. For example, a card of type 7 gets the
     * expenses trend holder, while type 0 or 13 renders as an empty holder.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<YearBillCard> {
        return when (viewType) {
            1 -> {
                YearBillItemBeginViewHolder.create(inflater, parent, listener)
            }
            2 -> {
                YearBillItemTotalDetailViewHolder.create(inflater, parent, listener)
            }
            3 -> {
                YearBillItemTotalIncomeViewHolder.create(inflater, parent, listener)
            }
            4 -> {
                YearBillItemTotalExpensesViewHolder.create(inflater, parent, listener)
            }
            5 -> {
                YearBillItemExpensesDetailTopViewHolder.create(inflater, parent, listener)
            }
            6 -> {
                YearBillItemTopExpensesViewHolder.create(inflater, parent, listener)
            }
            7 -> {
                YearBillItemExpensesTrendViewHolder.create(inflater, parent, listener)
            }
            8 -> {
                YearBillItemIncomeTrendViewHolder.create(inflater, parent, listener)
            }
            9 -> {
                YearBillItemTotalSurplusViewHolder.create(inflater, parent, listener)
            }
            10 -> {
                YearBillItemAchievementViewHolder.create(inflater, parent, listener)
            }
            11 -> {
                YearBillItemKeywordViewHolder.create(inflater, parent, listener)
            }
            12 -> {
                YearBillItemAverageExpensesViewHolder.create(inflater, parent, listener)
            }
            else -> {
                // Unknown types get a holder with no listener, so such cards show nothing and
                // cannot react to taps.
                BaseRecycleViewEmptyHolder.create(inflater, parent)
            }

        }
    }

    /**
     * Holders receive the listener only when created, so ones already built keep the old listener.
     * Set it before rows are first laid out for every row to use the new one.
     */
    fun setListener(l: YearBillListener?) {
        listener = l
    }
}
