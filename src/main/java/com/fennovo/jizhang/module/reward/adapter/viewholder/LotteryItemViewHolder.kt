/*
 * Lays out one lottery tile in a three-column row. The constructor fixes the tile width once, from
 * the screen width and the shared RewardActivity.margin. bind then loads the item's rule_img
 * through a Fresco controller that auto-plays animations.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemLotteryItemBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.bean.RewardLotteryItem
import com.fennovo.jizhang.utils.DensityUtils

class LotteryItemViewHolder(
    val dataBinding: SkRewardItemLotteryItemBinding,
    listener: RewardCallback?
) : BaseRecycleViewHolder<RewardLotteryItem>(dataBinding.root) {

    init {
        // On a tap, the bound item's rule_id goes to the callback, or 0 when nothing is bound yet.
        itemView.setOnClickListener {
            listener?.onSelectIndex(dataBinding.item?.rule_id ?: 0)
        }

        val layoutParams = itemView.layoutParams
        var margin = RewardActivity.margin
        // When the two side margins together equal dp(30), the margin is set to zero, so only
        // dp(30) is subtracted from the screen width.
        if (margin * 2 == DensityUtils.dp(30)) {
            margin = 0
        }
        // Each tile gets a third of the remaining width. For example, a 1080 px screen with dp(30)
        // at 90 px and margin 0 gives (1080 - 90 - 0) / 3 = 330 px, and integer division drops any
        // remainder.
        layoutParams.width = (DensityUtils.screenWidth() - DensityUtils.dp(30) - margin * 2) / 3
        itemView.layoutParams = layoutParams
    }

    override fun bind(item: RewardLotteryItem?) {
        dataBinding.item = item
        item?.let {
            var controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(it.rule_img))
                .build()
            dataBinding.imageView.controller = controller
        }
    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: RewardCallback?
        ): LotteryItemViewHolder {
            val binding = DataBindingUtil.inflate<SkRewardItemLotteryItemBinding>(
                layoutInflater,
                R.layout.sk_reward_item_lottery_item,
                parent,
                false
            )
            return LotteryItemViewHolder(binding, listener)
        }
    }
}
