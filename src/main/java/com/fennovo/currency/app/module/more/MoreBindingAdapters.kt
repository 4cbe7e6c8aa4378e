/*
 * Connects a layout's "items" attribute to a RecyclerView so that a bound list reaches its
 * MoreListAdapter.
 */
package com.fennovo.currency.app.module.more

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object MoreBindingAdapters {

    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(view: RecyclerView, items: List<MoreItem>){
        // The cast throws unless the view's adapter is already a MoreListAdapter.
        val adapter = view.adapter as MoreListAdapter
        adapter.setItems(items)
    }

}
