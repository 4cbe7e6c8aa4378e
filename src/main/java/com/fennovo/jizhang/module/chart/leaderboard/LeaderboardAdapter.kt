/*
 * RecyclerView adapter for the leaderboard list. It picks a view holder from each item's view type
 * and hands the OrderChangeListener to the title and detail holders. clickEnabled is set false
 * here, and row taps instead come from LeaderboardDetailItemViewHolder's own listener.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class LeaderboardAdapter(context: Context, private val listener: OrderChangeListener?) : BaseRecycleViewAdapter<LeaderboardItem>(context) {

    private fun getItemAt(position: Int): LeaderboardItem {
        return items[position]
    }

    init {
        clickEnabled = false
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Stable ids come from the hash of the item's value, so items with equal values share an
        // id, and a null value gives 0.
        return items[position].getValue()?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return getItemAt(position).getViewType()
    }

    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<LeaderboardItem> {
        // Type 1 is the total row, 2 the sort title and 3 a category row. Any other type inflates
        // a fixed layout whose bind does nothing.
        return when (viewType) {
            1 -> {
                LeaderboardTotalViewHolder.create(inflater, group)
            }
            2 -> {
                LeaderboardDetailTitleViewHolder.create(inflater, group, listener)
            }
            3 -> {
                LeaderboardDetailItemViewHolder.create(inflater, group, listener)
            }
            else -> {
                object : BaseRecycleViewHolder<LeaderboardItem>(inflater.inflate(2131493850, group, false)) {
                    override fun bind(item: LeaderboardItem?) {

                    }
                }
            }
        }
    }

    /**
     * onOrderChanged receives date or account from the title switch; onItemClicked receives the
     * tapped category's id, which may be null.
     */
    interface OrderChangeListener {
        fun onOrderChanged(order: String)

        fun onItemClicked(itemId: String?)
    }
}
