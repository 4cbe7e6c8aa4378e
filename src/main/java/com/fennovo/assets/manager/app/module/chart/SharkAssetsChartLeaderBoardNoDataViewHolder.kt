/*
 * Holds the leaderboard's no-data row. create inflates its layout for the given parent without
 * attaching it, and bind changes nothing because the row shows no item-specific content.
 */
package com.fennovo.assets.manager.app.module.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartLeaderBoardNoDataViewHolder(itemView: View) : BaseRecycleViewHolder<ChartItem>(itemView) {

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?) : SharkAssetsChartLeaderBoardNoDataViewHolder{
            return SharkAssetsChartLeaderBoardNoDataViewHolder(layoutInflater.inflate(R.layout.shark_assets_chart_item_assets_leader_board_no_data,group,false))
        }
    }

    override fun bind(item: ChartItem?) {

    }
}
