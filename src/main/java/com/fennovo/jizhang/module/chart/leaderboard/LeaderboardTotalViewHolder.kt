/*
 * Holds the leaderboard's summary row: create inflates its binding without attaching it to the
 * parent, and bind pushes the item's payload into the binding only when that payload is a
 * LeaderboardTotalItem, leaving the binding unchanged for a null item or any other payload.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLeaderboardItemTotalBinding

class LeaderboardTotalViewHolder(private val binding: SkLeaderboardItemTotalBinding) :
    BaseRecycleViewHolder<LeaderboardItem>(binding.root) {

    override fun bind(item: LeaderboardItem?) {
        if (item != null && (item.data is LeaderboardTotalItem)) {
            binding.total = item.data as LeaderboardTotalItem
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): LeaderboardTotalViewHolder {
            return LeaderboardTotalViewHolder(SkLeaderboardItemTotalBinding.inflate(layoutInflater,parent,false))
        }

    }
}
