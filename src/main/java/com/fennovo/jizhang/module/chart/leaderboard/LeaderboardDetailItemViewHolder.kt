/*
 * View holder for one category row in the leaderboard. It is bound through data binding to a
 * ChartData2.CategoryItem and draws that item's icon from CategoryIconMapper. The click listener
 * is set once, in init, and reads the currently bound item on each tap, so it follows rebinding.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLeaderboardItemDetailBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.module.chart.ChartData2

class LeaderboardDetailItemViewHolder(dataBinding: SkLeaderboardItemDetailBinding, val listener: LeaderboardAdapter.OrderChangeListener?)
    : BaseRecycleViewHolder<LeaderboardItem>(dataBinding.root) {

    val binding: SkLeaderboardItemDetailBinding

    init {
        binding = dataBinding
        itemView.setOnClickListener {
            listener?.onItemClicked(binding.item?.id)
        }
    }

    override fun bind(item: LeaderboardItem?) {
        // A value of any other type, or null, leaves the previous binding untouched, so a recycled
        // view keeps its old content.
        if (item?.getValue() != null && item.getValue() is ChartData2.CategoryItem) {
            binding.item = item.getValue() as ChartData2.CategoryItem
            // Entries 0 and 1 of the mapper result are used, so the returned list needs at least
            // two entries.
            val icons = CategoryIconMapper.instance.getCategoryIcons(binding.item!!.icon)
            binding.iconView.setIcon(icons[0], icons[1])
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup, listener: LeaderboardAdapter.OrderChangeListener?): LeaderboardDetailItemViewHolder {
            val binding: SkLeaderboardItemDetailBinding = SkLeaderboardItemDetailBinding.inflate(layoutInflater, group, false)
            return LeaderboardDetailItemViewHolder(binding, listener)
        }
    }
}
