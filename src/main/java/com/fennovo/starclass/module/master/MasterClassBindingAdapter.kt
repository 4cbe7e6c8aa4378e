package com.fennovo.starclass.module.master

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The cast fails unless a MasterClassItemListAdapter is set on the RecyclerView before this list
 * is bound.
 */
internal object MasterClassBindingAdapter {
    /**
     * Hands the bound list to the [MasterClassItemListAdapter] already set on the view.
     */
    @JvmStatic
    @BindingAdapter("masterClassItems")
    fun bindMasterClassItems(recyclerView: RecyclerView, items: ArrayList<MasterClassItem>) {
        (recyclerView.adapter as MasterClassItemListAdapter).setItems(items)
    }
}
