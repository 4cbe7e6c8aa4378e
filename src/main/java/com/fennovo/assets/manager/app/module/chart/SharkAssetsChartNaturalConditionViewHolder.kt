/*
 * A RecyclerView holder for one range-statistics row of ChartItem. All child views are looked up
 * once, when the holder is built. bind reads the item's RangeStats and fills the four texts from
 * its ready-made formatting methods. It then drives the progress bar from the same stats: an empty
 * flag plus a progress value taken from the ratio.
 */
package com.fennovo.assets.manager.app.module.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartNaturalConditionViewHolder(private val rootView: View) : BaseRecycleViewHolder<ChartItem>(rootView) {

    private val titleText: TextView = rootView.findViewById<TextView>(R.id.chartTitle)
    private val assetsText : TextView = rootView.findViewById(R.id.assetsTv)
    private val minusText :TextView = rootView.findViewById(R.id.minusTv)
    private val assetsNaturalText: TextView = rootView.findViewById(R.id.assetsNaturalTv)
    private val ratioText: TextView = rootView.findViewById(R.id.assetLiabilityRatioTv)
    private val progressBar: SharkAssetChartNaturalProgressBar = rootView.findViewById(R.id.progressBar)

    override fun bind(item: ChartItem?) {
        // bind needs a non-null item whose extra is a RangeStats; anything else makes this cast
        // throw.
        val range : ChartItem.RangeStats = item?.extra as ChartItem.RangeStats
        titleText.text = item?.title
        assetsText.text = range.getSumText()
        minusText.text = range.getMinText()
        assetsNaturalText.text = range.getDifferenceText()
        ratioText.text = range.getRatioText()
        // The empty state is used only when sum and min are both exactly 0.0.
        progressBar.setEmpty(range.sum==0.0 && range.min==0.0)
        // The ratio is scaled to a percentage and truncated, so 0.456 becomes 45.6 and then 45.
        progressBar.progress = (range.getRatio()*100).toInt()
        progressBar.invalidate()
    }

    companion object ConditionFactory {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?
        ): SharkAssetsChartNaturalConditionViewHolder {
            // The group only supplies layout params here, since the view is not attached to it.
            val view = layoutInflater.inflate(
                R.layout.shark_assets_chart_item_assets_natural_condition, group, false
            )
            return SharkAssetsChartNaturalConditionViewHolder(view)
        }
    }


}
