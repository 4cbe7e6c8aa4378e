/*
 * Binds a text row of the reward list: create inflates the layout, and bind puts the
 * RewardGroupTextItem into the data binding and sets the root layout's left and right margins to
 * RewardActivity.margin, with zero top and bottom.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemTextBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem
import com.fennovo.jizhang.module.reward.bean.RewardItem

class GroupTextViewHolder(
  private val dataBinding: SkRewardItemTextBinding?
) : BaseRecycleViewHolder<RewardItem>(dataBinding?.root) {

  companion object {
    fun create(
        layoutInflater: LayoutInflater, group: ViewGroup?
    ): GroupTextViewHolder = GroupTextViewHolder(
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sk_reward_item_text,
            group,
            false
        )
    )
  }

  override fun bind(item: RewardItem?) {
    // A non-null binding given any item other than a RewardGroupTextItem fails this cast and
    // throws.
    dataBinding?.textItem = item as RewardGroupTextItem
    (dataBinding?.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams).apply {
      val margin = RewardActivity.margin
      // Vertical margins are set to zero on every bind, so any set in the layout file are
      // overridden.
      setMargins(margin, 0, margin, 0)
    }
  }
}
