/*
 * Adapts BookCategoryDetail rows to SelectCategoryViewHolder, whose bind compares each row against
 * the shared selectedPosition to mark the chosen one.
 */
package com.fennovo.jizhang.module.datachange.category

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.db.bean.BookCategoryDetail

/**
 * 类别选择列表适配器
 */
class SelectCategoryAdapter(context: Context) : BaseRecycleViewAdapter<BookCategoryDetail>(context) {

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<BookCategoryDetail> {
        return SelectCategoryViewHolder.create(inflater, parent)
    }

    /**
     * Companion state is shared by every adapter instance; -1 means no row is selected, and
     * SkDataChangeInActivity resets it to -1 in finish.
     */
    companion object {
        /**
         * 记录选中位置
         */
        var selectedPosition = -1
    }
}
