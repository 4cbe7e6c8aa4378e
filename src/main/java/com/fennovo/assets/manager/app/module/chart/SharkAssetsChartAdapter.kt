/*
 * Builds the chart list's row holders, choosing a holder class from each item's type and handing
 * in listeners when the holder is created. Any type not listed falls back to an empty holder.
 * Holders for type1 and type6 receive the chartDataSource held at creation time, so
 * setChartDataSource must run before those rows are built.
 */
package com.fennovo.assets.manager.app.module.chart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartAdapter(context: Context?) : BaseRecycleViewAdapter<ChartItem>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var leaderBoardListener: ChartDataListener.ValueCallback? = null
    private var chartDataSource: ChartDataListener? = null

    /**
     * The view type is the item's own type field, which createHolder compares against
     * ChartItem.TYPES.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * The subject-less when tests each type in turn, and the fallback empty holder is cast to the
     * shared holder type.
     */
    override fun createHolder(group: ViewGroup?, viewType: Int)
            : BaseRecycleViewHolder<ChartItem> = when {
        viewType == ChartItem.TYPES.type1 -> {
            SharkAssetsChartLineChartViewHolder.create(layoutInflater, group).also { it.yearSelectListener = chartDataSource }
        }
        viewType == ChartItem.TYPES.type2 -> {
            SharkAssetsChartPieChartViewHolder.create(layoutInflater, group)
        }
        viewType == ChartItem.TYPES.type4 -> {
            SharkAssetsChartLeaderBoardViewHolder.create(layoutInflater, group)
                .also { it.listener = leaderBoardListener }
        }
        viewType == ChartItem.TYPES.type3 -> {
            SharkAssetsChartLeaderBoardTitleViewHolder.Factory.create(layoutInflater, group)
        }
        viewType == ChartItem.TYPES.type5 -> {
            SharkAssetsChartLeaderBoardNoDataViewHolder.Factory.create(layoutInflater, group)
        }
        viewType == ChartItem.TYPES.type6 -> {
            SharkAssetsChartNaturalLineChartViewHolder.create(layoutInflater, group).also { it.setYearListener(chartDataSource) }
        }
        viewType == ChartItem.TYPES.type7 -> {
            SharkAssetsChartNaturalConditionViewHolder.create(layoutInflater, group)
        }
        viewType == ChartItem.TYPES.type8 -> {
            SharkAssetsChartNaturalConditionTitleViewHolder.create(layoutInflater, group)
        }
        else -> BaseRecycleViewEmptyHolder.create<ChartItem>(layoutInflater, group) as BaseRecycleViewHolder<ChartItem>
    }

    /**
     * Holders created before this call keep the value they were given earlier.
     */
    fun setChartDataSource(it: ChartDataListener?) {
        chartDataSource = it
    }
}
