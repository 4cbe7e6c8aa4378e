/*
 * Picks a view holder for each chart list item by its type value, and one shared LayoutInflater
 * inflates every holder. The chart data listener and the leaderboard callback are stored on the
 * adapter. They are handed to the line chart, natural line chart and leaderboard holders only when
 * those holders are created, so each setter must run before those holders are built for it to take
 * effect. Type values with no matching branch get an empty holder.
 */
package com.fennovo.jizhang.assets.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.assets.manager.app.module.chart.ChartDataListener
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartLeaderBoardNoDataViewHolder
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartLeaderBoardTitleViewHolder
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartNaturalConditionTitleViewHolder
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartPieChartViewHolder
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class AssetsAppletChartAdapter(context: Context) :
    BaseRecycleViewAdapter<ChartItem>() {

    private val layoutInflater = LayoutInflater.from(context)

    private var chartData: ChartDataListener? = null


    fun setChartData(chartData: ChartDataListener?) {
        this.chartData = chartData
    }


    /**
     * Each item's own type value becomes its view type, and createHolder matches on it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    fun setLeaderBoardCallback(leaderBoardCallback: ChartDataListener.ValueCallback?){
        this.leaderBoardCallback = leaderBoardCallback
    }


    private var leaderBoardCallback: ChartDataListener.ValueCallback? = null


    override fun createHolder(parent: ViewGroup, type: Int): BaseRecycleViewHolder<ChartItem> {
        // The branches compare type against the ChartItem.TYPES constants in order, and the first
        // match wins.
        return when {
            type == ChartItem.TYPES.type1 -> AssetsChartLineChartViewHolder.create(
                layoutInflater, parent
            ).also {
                // The current chartData becomes the presenter, and a later setChartData does not
                // reach holders that already exist.
                it.presenter = chartData
            }
            type == ChartItem.TYPES.type2 -> SharkAssetsChartPieChartViewHolder.create(
                layoutInflater, parent)
            type == ChartItem.TYPES.type4 -> AssetsChartLeaderBoardViewHolder.create(
                layoutInflater, parent).also {
                    // The qualified this is needed because inside also, it is the holder, and the
                    // callback must come from the adapter.
                    it.listener = this@AssetsAppletChartAdapter.leaderBoardCallback
            }
            type == ChartItem.TYPES.type3 -> SharkAssetsChartLeaderBoardTitleViewHolder.create(
                layoutInflater, parent)
            type == ChartItem.TYPES.type5 -> SharkAssetsChartLeaderBoardNoDataViewHolder.create(layoutInflater, parent)
            type == ChartItem.TYPES.type6 -> AssetsChartNaturalLineChartViewHolder.create(
                layoutInflater, parent).also{
                // The natural line chart gets the same chartData, here as its listener.
                it.listener = chartData
            }
            type == ChartItem.TYPES.type7 -> AssetsChartNaturalConditionViewHolder.create(
                layoutInflater, parent)
            type == ChartItem.TYPES.type8->SharkAssetsChartNaturalConditionTitleViewHolder.create(
                layoutInflater, parent)
            else -> BaseRecycleViewEmptyHolder.create(layoutInflater, parent)
        }
    }

}
