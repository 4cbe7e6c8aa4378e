package com.fennovo.jizhang.module.more

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding adapters of the "更多" page.
 */
object MoreBindingAdapters {
    /**
     * "items" of rvDetailList: hands the view model's rows to the SkMoreOperationAdapter that
     * SkMoreOperationFragment sets on the RecyclerView; without it yet the list is left alone.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<SkMoreOperationViewModel.ViewItem>?) {
        (recyclerView.adapter as? SkMoreOperationAdapter)?.setItems(items)
    }
}
