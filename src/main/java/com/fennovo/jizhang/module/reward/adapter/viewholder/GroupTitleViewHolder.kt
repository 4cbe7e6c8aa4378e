/*
 * Renders a section header row in the reward list. bind puts a RewardGroupTitleItem into the
 * data-bound layout, and shows the action text only when that text exists. Taps on the text go to
 * the RewardCallback. The click handler is set once per holder and reads whatever item was last
 * bound, so a tap carries real data only after bind has run.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemTitleBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.skin.SkinManager

class GroupTitleViewHolder(
    val dataBinding: SkRewardItemTitleBinding,
    val listener: RewardCallback?
) : BaseRecycleViewHolder<RewardItem>(dataBinding.root) {

    init {
        // The handler reads titleItem at tap time instead of capturing it, so a recycled holder
        // reports its current row. With no bound item it sends an empty text and action 0.
        dataBinding.tvAction.setOnClickListener {
            listener?.onTextSelected(
                dataBinding.titleItem?.actionText ?: "",
                dataBinding.titleItem?.action ?: 0
            )
        }
    }

    override fun bind(item: RewardItem?) {
        val lp = dataBinding.rewardTitleLl.layoutParams as ViewGroup.MarginLayoutParams
        val margin = RewardActivity.margin
        lp.setMargins(margin, 0, margin, 0)

        // The adapter must pass a RewardGroupTitleItem here, because this cast throws for any
        // other RewardItem or for null.
        dataBinding.titleItem = item as RewardGroupTitleItem
        dataBinding.tvAction.visibility = if (!dataBinding.titleItem?.actionText.isNullOrEmpty())
            View.VISIBLE else View.GONE

        dataBinding.iconView.setColorFilter(
            SkinManager.resolveContextAttr(
                context,
                R.attr.sk_color_primary
            )
        )
    }

    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: RewardCallback?
        ): GroupTitleViewHolder {
            val binding = DataBindingUtil.inflate<SkRewardItemTitleBinding>(
                layoutInflater,
                R.layout.sk_reward_item_title,
                parent,
                false
            )
            return GroupTitleViewHolder(binding, listener)
        }
    }

}
