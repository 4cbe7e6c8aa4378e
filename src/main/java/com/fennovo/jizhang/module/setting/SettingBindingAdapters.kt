/*
 * Binds the settingItems and subItems layout attributes to a RecyclerView by handing each bound
 * list to the adapter already attached to that view.
 */
package com.fennovo.jizhang.module.setting

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object SettingBindingAdapters {

    @BindingAdapter("settingItems")
    @JvmStatic
    fun bindSettingItems(recyclerView: RecyclerView, items: List<SettingItem>) {
        // The cast throws if the view has no adapter or has one of another type, so the adapter
        // must be attached first.
        val adapter = recyclerView.adapter as SettingListViewAdapter
        adapter.setItems(items)
    }

    @BindingAdapter("subItems")
    @JvmStatic
    fun bindSubItems(recyclerView: RecyclerView, items: List<SettingItem2>) {
        val adapter = recyclerView.adapter as SubSelectAdapter
        adapter.setItems(items)
    }
}
