/*
 * Pushes a layout's safeItems list into the RecyclerView's adapter, which must already be a
 * SafeListViewAdapter or the cast throws.
 */
package com.fennovo.jizhang.module.safe

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object SafeListBindingAdapter {
    @JvmStatic
    @BindingAdapter("safeItems")
    fun bindSafeItems(recyclerView: RecyclerView, items: List<TitleBarConfig>) {
        val adapter = recyclerView.adapter as SafeListViewAdapter
        adapter.setItems(items)
    }
}
