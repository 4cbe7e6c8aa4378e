/*
 * Data-binding adapters for the "items" attribute, picked by the element type of the list; each
 * casts the RecyclerView's current adapter to the matching list adapter and hands it the list, so
 * that adapter must already be set.
 */
package com.fennovo.assets.manager.app.module.add

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface
import com.fennovo.assets.manager.app.data.bean.AddItem

object AddBindingAdapters {
    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: ArrayList<AddItem>) {
        (recyclerView.adapter as SharkAssetsAddListAdapter).setItems(items)
    }

    @BindingAdapter("items")
    @JvmStatic
    fun bindDetailItems(recyclerView: RecyclerView, items: ArrayList<AddDetailItemInterface>) {
        (recyclerView.adapter as SharkAssetsAddDetailListAdapter).setItems(items)
    }
}
