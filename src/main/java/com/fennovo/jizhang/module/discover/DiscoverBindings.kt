/*
 * Data binding adapter that feeds Discover items into a RecyclerView's adapter.
 */
package com.fennovo.jizhang.module.discover

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Data binding adapters for the Discover list.
 */
object DiscoverBindings {

    /**
     * Requires the RecyclerView's adapter to be an SkDiscoverAdapter before binding runs.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<SkDiscoverItem>) {
        (recyclerView.adapter as SkDiscoverAdapter).setItems(items)
    }
}
