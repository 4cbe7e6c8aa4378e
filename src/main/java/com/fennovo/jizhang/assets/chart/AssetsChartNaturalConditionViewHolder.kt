/*
 * Fills one row with text figures and a progress bar from a RangeStats carried in a ChartItem's
 * extra. Each call to bind sets four texts from the stats' formatting methods, then sets the bar's
 * progress from the ratio and requests a redraw.
 */
package com.fennovo.jizhang.assets.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.assets.manager.app.module.chart.ChartItem.RangeStats
import com.fennovo.assets.manager.app.module.chart.SharkAssetChartNaturalProgressBar
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R

/**
 * Shows the totals, the difference, the ratio text and a progress bar from a RangeStats extra.
 */
class AssetsChartNaturalConditionViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {
    private val assetsTv: TextView = view.findViewById(R.id.sum_of_asset)
    private val minusTv: TextView = view.findViewById(R.id.total_difference)
    private val assetsNaturalTv: TextView = view.findViewById(R.id.gap)
    private val assetLiabilityRatioTv: TextView = view.findViewById(R.id.asset_liability_ratio)
    /**
     * These views are declared non-null, so a layout missing any of these ids throws while the
     * holder is built.
     */
    private val progressBar: SharkAssetChartNaturalProgressBar = view.findViewById(R.id.progressBar)
    override fun bind(item: ChartItem?) {
        // A null item, or an extra that is not RangeStats, throws here.
        val stats = item?.extra as RangeStats
        assetsTv.text = stats.getSumText()
        minusTv.text = stats.getMinText()
        assetsNaturalTv.text = stats.getDifferenceText()
        assetLiabilityRatioTv.text = stats.getRatioText()
        // The ratio is scaled to a percentage and truncated toward zero, so 0.456 becomes 45 and
        // −0.02 becomes 0.
        progressBar.setProgress((stats.getRatio() * 100).toInt())
        progressBar.invalidate()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): AssetsChartNaturalConditionViewHolder {
            // Inflates without attaching to parent, so the RecyclerView adds the row itself.
            return AssetsChartNaturalConditionViewHolder(
                layoutInflater.inflate(
                    R.layout.shark_assets_chart_natural_condition,
                    parent,
                    false
                )
            )
        }
    }

}
