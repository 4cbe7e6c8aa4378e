/*
 * A RecyclerView holder for section-title rows of ChartItem. The factory inflates the title layout
 * and builds the holder. The constructor finds the chartTitle view once. After that, bind only
 * copies each item's title into it.
 */
package com.fennovo.assets.manager.app.module.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartNaturalConditionTitleViewHolder(private val rootView: View) :
    BaseRecycleViewHolder<ChartItem>(rootView) {

    private val titleText: TextView

    init {
        titleText = rootView.findViewById(R.id.chartTitle)
    }


    override fun bind(item: ChartItem?) {
        // A null item gives a null title, and TextView shows null text as empty.
        titleText.setText(item?.title)
    }

    companion object TitleFactory {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?
        ): SharkAssetsChartNaturalConditionTitleViewHolder {
            // Passing group supplies layout params, while attachToRoot false leaves adding the
            // view to the RecyclerView.
            val view: View = layoutInflater.inflate(
                R.layout.shark_assets_chart_item_assets_natural_title, group, false
            )
            return SharkAssetsChartNaturalConditionTitleViewHolder(view)
        }
    }


}
