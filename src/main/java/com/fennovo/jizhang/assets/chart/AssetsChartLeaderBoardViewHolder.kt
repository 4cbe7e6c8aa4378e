/*
 * Holds one leaderboard row of the asset chart list and fills it from the LeaderBoardItem carried
 * in a ChartItem's extra field. bind copies the item's texts, rank image and progress into views
 * looked up once at construction, and keeps the item's tag. A tap on the row hands that tag to
 * listener, such as AssetsAppletChartSubFragment.onValue, which acts only when the tag is an
 * Assets. create builds a holder from its row layout.
 */
package com.fennovo.jizhang.assets.chart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.assets.manager.app.module.chart.ChartDataListener
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R

class AssetsChartLeaderBoardViewHolder(view: View) : BaseRecycleViewHolder<ChartItem>(view) {
    private val avatarView: SimpleDraweeView = itemView.findViewById(R.id.avatarImageView)
    private val itemTextView: TextView = itemView.findViewById(R.id.itemText)
    private val percentageView: TextView = itemView.findViewById(R.id.percentageText)
    private val accountView: TextView = itemView.findViewById(R.id.accountText)
    private val progressBarView: ProgressBar =
        itemView.findViewById(R.id.progressBar)
    private val remarkView: TextView = itemView.findViewById(R.id.remarkText)
    /**
     * Last bound tag; it stays null until bind receives a LeaderBoardItem.
     */
    private var itemKey: Any? = null

    var listener: ChartDataListener.ValueCallback? = null

    init {
        itemView.setOnClickListener {
            listener?.onValue(itemKey)
        }
    }

    override fun bind(item: ChartItem?) {
        // Returns without touching the views when item or its extra is null; an extra of any other
        // type fails the cast.
        val data = item?.extra as ChartItem.LeaderBoardItem? ?: return

        itemKey = data.tag

        // rank is used as an image resource id only when it is positive.
        if (data.rank > 0) {
            avatarView.setActualImageResource(data.rank)
        }

        itemTextView.text = data.text
        percentageView.text = data.percentage
        accountView.text = data.amountText
        remarkView.text = data.remark
        if (TextUtils.isEmpty(data.remark)) {
            remarkView.visibility = View.GONE
        } else {
            remarkView.visibility = View.VISIBLE
        }

        // Keeps the bar at 1 or more: progress 0 shows 1, and 37 shows 37.
        if (data.progress <= 1) {
            progressBarView.progress = 1
        } else {
            progressBarView.progress = data.progress
        }
    }

    companion object Creator {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): AssetsChartLeaderBoardViewHolder {
            // Inflated against group for its layout params but not attached; the RecyclerView
            // attaches the row.
            val rootView = layoutInflater.inflate(
                2131493470,
                group, false
            )
            return AssetsChartLeaderBoardViewHolder(rootView)
        }

    }

}
