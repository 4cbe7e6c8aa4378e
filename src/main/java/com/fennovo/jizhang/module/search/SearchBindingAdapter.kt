package com.fennovo.jizhang.module.search

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter

/**
 * Binding adapter of the search result lists, called by the search screens' generated bindings.
 */
object SearchBindingAdapter {
    /**
     * The RecyclerView's adapter must already be a BaseRecycleViewAdapter of SkSearchResult; the
     * cast throws otherwise.
     */
    @BindingAdapter("setSearchItems")
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<SkSearchResult>?) {
        (recyclerView.adapter as BaseRecycleViewAdapter<SkSearchResult>).setItems(items)
    }
}
