/*
 * Binds a reward list row that holds a horizontal strip of lottery entries. The constructor sets
 * up the nested RecyclerView once per holder, with a horizontal LinearLayoutManager and a
 * RewardLotteryAdapter that shares the holder's callback, so taps inside the strip go to the
 * RewardCallback passed to create. bind hands the item to the data binding and resets the strip's
 * side margins to RewardActivity.margin.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemLotteryGroupBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.adapter.RewardLotteryAdapter
import com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem
import com.fennovo.jizhang.module.reward.bean.RewardItem

class GroupLotteryViewHolder(
    private val dataBinding: SkRewardItemLotteryGroupBinding,
    callback: RewardCallback?
) : BaseRecycleViewHolder<RewardItem>(dataBinding.root) {

    /**
     * This runs in init rather than in bind, so a recycled holder keeps its adapter and layout
     * manager instead of building new ones for each item.
     */
    init {
        dataBinding.lotteryRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@GroupLotteryViewHolder.context, RecyclerView.HORIZONTAL, false)
            adapter = RewardLotteryAdapter(this@GroupLotteryViewHolder.context, callback)
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
            callback: RewardCallback?
        ): GroupLotteryViewHolder = GroupLotteryViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sk_reward_item_lottery_group,
                group,
                false
            ),
            callback
        )
    }

    override fun bind(item: RewardItem?) {
        // A null item or any RewardItem that is not a RewardGroupLotteryItem fails this cast and
        // throws, so the outer adapter must route only lottery groups here.
        dataBinding.setItem(item as RewardGroupLotteryItem)
        (dataBinding.lotteryRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = RewardActivity.margin
            setMargins(margin, 0, margin, 0)
        }
    }

}
