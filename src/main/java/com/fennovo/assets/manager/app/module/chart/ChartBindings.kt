/*
 * Lets a layout's assetsChartItems attribute push a list into a RecyclerView's
 * SharkAssetsChartAdapter.
 */
package com.fennovo.assets.manager.app.module.chart

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object ChartBindings {

    @BindingAdapter("assetsChartItems")
    @JvmStatic
    fun bindAssetsChartItems(recyclerView :RecyclerView,items :ArrayList<ChartItem>){
        // The cast throws if the adapter is missing or of another type, so set the adapter before
        // binding.
        val adapter = recyclerView.adapter as SharkAssetsChartAdapter
        adapter.setItems(items)
    }

}
