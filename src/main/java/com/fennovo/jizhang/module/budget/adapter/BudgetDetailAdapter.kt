/*
 * Feeds BudgetDetailItem rows to a RecyclerView. Each item's type picks a total holder, a category
 * holder or an empty holder. The listener and book type are handed to each holder when it is
 * created, so setListener and setType reach only holders made after the call. A companion field
 * records the adapter's item count on every bind, and BudgetDetailCategoryViewHolder reads it to
 * hide the divider on the last row.
 */
package com.fennovo.jizhang.module.budget.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.budget.BudgetDetailView
import com.fennovo.jizhang.module.budget.adapter.viewholder.BudgetDetailCategoryViewHolder
import com.fennovo.jizhang.module.budget.adapter.viewholder.BudgetDetailTotalViewHolder
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

class BudgetDetailAdapter(context: Context, private var type: Int = 0) :
    BaseRecycleViewAdapter<BudgetDetailItem>(context) {

    companion object {
        /**
         * Lives in the companion object, so every adapter instance shares it and the last adapter
         * to bind or create overwrites it.
         */
        private var lastItemCount = 0

        fun getLastItemCount(): Int {
            return lastItemCount
        }
    }

    private var listener: BudgetDetailView? = null

    init {
        // Clicks are wired by each holder in its own init block instead.
        clickEnabled = false
        // With stable ids, getItemId must give each item a unique key that stays the same while
        // the item is in the list.
        setHasStableIds(true)
    }

    fun setListener(listener: BudgetDetailView?) {
        this.listener = listener
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun getItemId(position: Int): Long {
        return items[position].computeKey()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: BaseRecycleViewHolder<BudgetDetailItem>, position: Int) {
        // Stored before binding so the category holder's divider check in bind compares against
        // the current list size.
        lastItemCount = itemCount
        holder.bind(items[position])
    }

    override fun createHolder(group: ViewGroup, i: Int): BaseRecycleViewHolder<BudgetDetailItem> {
        // 0, 2: total rows; 1, 3: category rows
        return when (i) {
            0, 2 -> BudgetDetailTotalViewHolder.create(inflater, group, listener, type)
            1, 3 -> {
                // Also stored when a category holder is created, before it is first bound.
                lastItemCount = itemCount
                BudgetDetailCategoryViewHolder.create(inflater, group, listener, type)
            }

            else -> BaseRecycleViewEmptyHolder.create(inflater, group)
        }
    }
}
