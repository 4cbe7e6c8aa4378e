/*
 * Displays one reward detail row by passing the RewardDetailItem to the layout's data-binding
 * variable. The layout's binding expressions then fill the views from that item.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardDetailItemBinding
import com.fennovo.jizhang.module.reward.bean.RewardDetailItem

class RewardDetailItemViewHolder(private val binding: SkRewardDetailItemBinding) :
    BaseRecycleViewHolder<RewardDetailItem>(binding.root) {
    override fun bind(item: RewardDetailItem?) {
        // A null item is passed through unchanged. Data binding applies the new value on its next
        // pending-bindings pass, not immediately.
        binding.setItem(item)
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): RewardDetailItemViewHolder {
            val binding = DataBindingUtil.inflate<SkRewardDetailItemBinding>(
                layoutInflater,
                R.layout.sk_reward_detail_item,
                parent,
                false
            )
            return RewardDetailItemViewHolder(binding)
        }
    }
}
