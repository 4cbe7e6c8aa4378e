/*
 * Lets layouts bind "buyClassItems" to a RecyclerView; the cast throws unless its adapter is
 * already a DetailClassListAdapter.
 */
@file:JvmName("DetailBindingAdaptersKt")

package com.fennovo.starclass.module.detail

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("buyClassItems")
fun bindBuyClassItems(recyclerView: RecyclerView, items: ArrayList<DetailItemData>) {
    (recyclerView.adapter as DetailClassListAdapter).setItems(items)
}
