/*
 * View holder for the leaderboard's section title. It shows a LeaderboardSortOption's title and a
 * switch that chooses between ordering by date and by account, and switch changes are reported
 * through OrderChangeListener.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLeaderboardItemDetailTitleBinding

class LeaderboardDetailTitleViewHolder(dataBinding: SkLeaderboardItemDetailTitleBinding, val listener: LeaderboardAdapter.OrderChangeListener?)
    : BaseRecycleViewHolder<LeaderboardItem>(dataBinding.root) {

    private val binding: SkLeaderboardItemDetailTitleBinding

    init {
        binding = dataBinding
        // Registered once, before any bind. A bind whose setChecked changes the switch can
        // therefore also report an order.
        binding.scOrderType.setOnCheckedChangeListener { _, b ->
            listener?.onOrderChanged(if (b) "date" else "account")
        }
    }

    override fun bind(item: LeaderboardItem?) {
        if (item?.getValue() is LeaderboardSortOption) {
            binding.title = (item.getValue() as LeaderboardSortOption).title
            // A checked option hides the order controls, while false or null shows them.
            binding.flOrder.visibility = if ((item.getValue() as LeaderboardSortOption).checked == true) View.GONE else View.VISIBLE
            // Only orderType date turns the switch on, which matches the date/account mapping in
            // the listener.
            binding.scOrderType.setChecked((item.getValue() as LeaderboardSortOption).orderType == "date")
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup, listener: LeaderboardAdapter.OrderChangeListener?): LeaderboardDetailTitleViewHolder {
            val binding: SkLeaderboardItemDetailTitleBinding = SkLeaderboardItemDetailTitleBinding.inflate(layoutInflater, group, false)
            return LeaderboardDetailTitleViewHolder(binding, listener)
        }
    }
}
