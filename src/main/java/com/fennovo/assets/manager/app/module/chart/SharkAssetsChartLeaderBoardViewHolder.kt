/*
 * Fills one leaderboard row of a chart list and reports the row's tag when the row is tapped.
 * Views are looked up once when the holder is built. bind casts the item's extra to a
 * LeaderBoardItem and copies its fields into those views. The click listener set in init reads
 * itemId, which bind fills in.
 */
package com.fennovo.assets.manager.app.module.chart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.assets.manager.app.R
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class SharkAssetsChartLeaderBoardViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SharkAssetsChartLeaderBoardViewHolder = R.layout.shark_assets_chart_item_assets_leader_board.let { SharkAssetsChartLeaderBoardViewHolder(layoutInflater.inflate(it, parent, false)) }
    }

    /**
     * Set from outside the holder; while it is null, taps on the row do nothing.
     */
    var listener: ChartDataListener.ValueCallback? = null

    private val iconView = itemView.findViewById<SimpleDraweeView>(R.id.itemIcon)
    private val itemTextView = itemView.findViewById<TextView>(R.id.itemText)
    private val percentageView = itemView.findViewById<TextView>(R.id.percentage)
    private val accountView = itemView.findViewById<TextView>(R.id.account)
    private val progressBarView = itemView.findViewById<ProgressBar>(R.id.progressBar)
    private val remarkView = itemView.findViewById<TextView>(R.id.remark)

    /**
     * Tag of the last bound item; a bind whose extra is null leaves the previous tag in place.
     */
    private var itemId: Any? = null


    init {
        itemView.setOnClickListener { listener?.onValue(itemId) }
    }

    override fun bind(item: ChartItem?) {
        (item?.extra as ChartItem.LeaderBoardItem?)?.let {
            itemId = it.tag
            // rank is used directly as a drawable resource id; when it is 0 or less, the icon
            // keeps whatever image the recycled view showed before.
            if (it.rank > 0) {
                iconView.setActualImageResource(it.rank)
            }
            itemTextView.text = it.text
            percentageView.text = it.percentage
            accountView.text = it.amountText
            remarkView.text = it.remark
            // Hides the remark when it is null or empty, so the row takes no space for it.
            if (TextUtils.isEmpty(it.remark)) {
                remarkView.visibility = View.GONE
            } else {
                remarkView.visibility = View.VISIBLE
            }
            // Clamps progress to at least 1 so the bar never looks empty: 0 or -5 becomes 1, and
            // 40 stays 40.
            if (it.progress <= 1) {
                progressBarView.progress = 1
            } else {
                progressBarView.progress = it.progress
            }
        }

    }
}
