package com.fennovo.jizhang.assets.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.assets.manager.app.module.chart.ChartViewItem
import com.fennovo.assets.manager.app.module.chart.ChartViewItem.NaturalData
import com.fennovo.assets.manager.app.module.chart.SharkAssetChartNaturalProgressBar
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R

/**
 * Shows the totals, the difference, the ratio text and a progress bar from a NaturalData extra.
 */
class AssetsChartNaturalConditionViewHolder(view: View) : BaseRecycleViewHolder<ChartViewItem>(view) {
    private val assetsTv: TextView = view.findViewById(R.id.sum_of_asset)
    private val minusTv: TextView = view.findViewById(R.id.total_difference)
    private val assetsNaturalTv: TextView = view.findViewById(R.id.gap)
    private val assetLiabilityRatioTv: TextView = view.findViewById(R.id.asset_liability_ratio)
    private val progressBar: SharkAssetChartNaturalProgressBar = view.findViewById(R.id.progressBar)
    override fun bind(item: ChartViewItem?) {
        // A null item, or an extra that is not NaturalData, throws here.
        val stats = item?.extra as NaturalData
        assetsTv.text = stats.sumText
        minusTv.text = stats.minText
        assetsNaturalTv.text = stats.differenceText
        assetLiabilityRatioTv.text = stats.ratioText
        // The ratio is a fraction and is truncated to a whole percent. Example: 0.425 becomes 42.
        progressBar.setProgress((stats.ratio * 100).toInt())
        progressBar.invalidate()
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): AssetsChartNaturalConditionViewHolder {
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
