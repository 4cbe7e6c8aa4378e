/*
 * Data-binding adapter for the "items" attribute that hands the bound HomeItem list to the
 * RecyclerView's existing home list adapter.
 */
package com.fennovo.assets.manager.app.module.home

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.data.bean.HomeItem

object HomeBindings {


    @BindingAdapter("items")
    @JvmStatic
    fun setItems(recyclerView:RecyclerView, items:ArrayList<HomeItem>){
        // The cast throws unless a SharkAssetsHomeListAdapter is attached before binding runs.
        val adapter = recyclerView.adapter as SharkAssetsHomeListAdapter
        adapter.setItems(items)
    }
}
