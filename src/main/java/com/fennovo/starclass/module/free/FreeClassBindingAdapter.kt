/*
 * Connects the freeClassItems layout attribute to the recycler view's adapter by passing the list
 * to FreeClassItemListAdapter.setItems.
 */
package com.fennovo.starclass.module.free

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * class FreeClassBindingAdapter
 *
 */
object FreeClassBindingAdapter {

    /**
     * The cast throws unless the adapter is already a FreeClassItemListAdapter, so the adapter
     * must be set before this binding runs.
     */
    @BindingAdapter("freeClassItems")
    @JvmStatic
    fun bindFreeClassItems(recyclerView: RecyclerView,
                        items: ArrayList<FreeClassItem>) {
        (recyclerView.adapter as FreeClassItemListAdapter).setItems(
            items)
    }
}
