/*
 * Data binding adapter that hands the list bound to "assetsChartItems" to the RecyclerView's
 * existing chart adapter.
 */
package com.fennovo.jizhang.assets.chart

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.module.chart.ChartItem

object AssetsAppletChartBinding {

    @JvmStatic
    @BindingAdapter("assetsChartItems")
    fun bindAssetsChartItems(recyclerView: RecyclerView, items: ArrayList<ChartItem>) {
        // Requires an AssetsAppletChartAdapter to be attached already; otherwise the cast throws.
        val adapter = recyclerView.adapter as AssetsAppletChartAdapter
        adapter.setItems(items)
    }
}
