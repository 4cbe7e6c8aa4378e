/*
 * Data binding adapter for the assetsItems attribute that hands the list to the RecyclerView's
 * SkAssetsDefaultListAdapter.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.assets.AssetState

object SkAssetsDefaultListBindings {
                @BindingAdapter("assetsItems")
                @JvmStatic
                fun bindAssetsItems(recyclerView: RecyclerView, items: List<AssetState>) {
                        // The cast throws if no adapter, or a different adapter type, is attached
                        // when binding runs.
                        val adapter = recyclerView.adapter as SkAssetsDefaultListAdapter
                        adapter.setItems(items)
                }
}
