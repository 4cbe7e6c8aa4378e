/*
 * Data-binding attribute FamilySettingItems passes setting rows to the RecyclerView's
 * already-attached FamilySettingListViewAdapter; any other adapter fails the cast.
 */
package com.fennovo.jizhang.family.setting

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object FamilySettingBindings {
    @BindingAdapter(value = ["FamilySettingItems"])
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<FamilySettingItem>) {
        val adapter = recyclerView.adapter as FamilySettingListViewAdapter
        adapter.setItems(items)
    }
}
