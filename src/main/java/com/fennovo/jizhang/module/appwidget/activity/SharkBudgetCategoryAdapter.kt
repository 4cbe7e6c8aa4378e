/*
 * Binds the budget detail list to rows that each know the currently selected category and forward
 * taps to the listener.
 */
package com.fennovo.jizhang.module.appwidget.activity

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

/**
 * 选择某一个预算分类的 Adapter
 */
class SharkBudgetCategoryAdapter(
        context: Context,
        private val selectedId: String,
        private val listener: GuideStepListener?) : BaseRecycleViewAdapter<BudgetDetailItem>(context) {
    init {
        // Stable ids are derived from the category id, and row taps reach the activity through the
        // view holder's own listener.
        clickEnabled = false
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Equal categoryId strings map to the same item id.
        return items[position].categoryId.hashCode().toLong()
    }

    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<BudgetDetailItem> {
        return SharkBudgetCategoryViewHolder.create(inflater, group, selectedId, listener)
    }
}
