/*
 * Binds a divider row in the reward list: create inflates its layout, and bind ignores the item it
 * is given and only sets the divider layout's side margins to RewardActivity.margin, which is read
 * again on every bind.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemGroupDividerBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.bean.RewardItem

class GroupDividerViewHolder(
  private val dataBinding: SkRewardItemGroupDividerBinding
) : BaseRecycleViewHolder<RewardItem>(dataBinding.root) {

  companion object {
    fun create(
        layoutInflater: LayoutInflater, group: ViewGroup?
    ): GroupDividerViewHolder = GroupDividerViewHolder(
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sk_reward_item_group_divider,
            group,
            false
        )
    )
  }

  override fun bind(item: RewardItem?) {
    val margin = RewardActivity.margin
    (dataBinding.dividerLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
      // Top and bottom margins are set to zero, so any vertical margin from the layout file is
      // replaced each time the holder is bound.
      setMargins(margin, 0, margin, 0)
    }
  }
}
