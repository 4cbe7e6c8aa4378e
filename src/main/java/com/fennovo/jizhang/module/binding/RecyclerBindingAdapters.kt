/*
 * Data-binding adapters that pass item lists from layout attributes into RecyclerViews.
 */
package com.fennovo.jizhang.module.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.module.datachange.category.SelectCategoryAdapter
import com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutAdapter
import com.fennovo.jizhang.module.datachange.changeselect.ChangeSelectItem
import com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectAdapter

object RecyclerBindingAdapters {

    /**
     * Each adapter casts the RecyclerView's current adapter, so an adapter of the matching type
     * must already be attached before binding runs, or the cast throws. The list, including null,
     * goes to setItems unchanged.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, list: List<BookCategoryDetail>?) {
        (recyclerView.adapter as SelectCategoryAdapter).setItems(list)
    }

    @JvmStatic
    @BindingAdapter("changeSelectItems")
    fun bindChangeSelectItems(view: RecyclerView?, list: List<ChangeSelectItem>?) {
        (view?.adapter as SkDataChangeSelectAdapter).setItems(list)
    }

    @JvmStatic
    @BindingAdapter("changeOutItems")
    fun bindChangeOutItems(view: RecyclerView?, list: List<ChangeOutItem>?) {
        (view?.adapter as SkDataChangeOutAdapter).setItems(list)
    }
}
