/*
 * Holds the leaderboard title row. create inflates the layout, and bind shows the item's extra
 * value as the title text.
 */
package com.fennovo.assets.manager.app.module.chart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartLeaderBoardTitleViewHolder(private val view: View) : BaseRecycleViewHolder<ChartItem>(view) {

    private val titleView = view.findViewById<TextView>(R.id.leaderBoardTitle)

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?) : SharkAssetsChartLeaderBoardTitleViewHolder{
            return SharkAssetsChartLeaderBoardTitleViewHolder(layoutInflater.inflate(R.layout.shark_assets_chart_item_assets_leader_board_title,group,false))
        }
    }

    override fun bind(item: ChartItem?) {
        // A null item or a null extra shows the text "null", because Kotlin's toString on null
        // returns that string.
        titleView.text = item?.extra.toString()
    }
}
