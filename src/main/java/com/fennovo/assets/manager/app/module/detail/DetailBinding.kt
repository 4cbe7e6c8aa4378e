/*
 * Data-binding adapter for the "items" attribute; the RecyclerView must already hold a
 * SharkAssetsDetailListAdapter, or the cast throws.
 */
package com.fennovo.assets.manager.app.module.detail

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object DetailBinding {
    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<DetailListItem>) {
        val adapter = recyclerView.adapter as SharkAssetsDetailListAdapter
        adapter.setItems(items)
    }
}
