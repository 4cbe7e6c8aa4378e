/*
 * Binds one product tile in the reward list and reports taps on it. bind stores the
 * RewardTradeProductItem in the data binding, sizes the left and right spacer views to
 * RewardActivity.margin, loads prop_img through a Fresco controller with animation autoplay, and
 * pads the tile by whether it sits on the left. The click listener set in init reads the product
 * back from the binding, so it reports whichever item was bound last.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardItemProductBinding
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem
import com.fennovo.jizhang.utils.DensityUtils

class GroupProductViewHolder(
    val dataBinding: SkRewardItemProductBinding, val listener: RewardCallback?
) : BaseRecycleViewHolder<RewardItem>(dataBinding.root) {

  init {
    itemView.setOnClickListener {
      // Before the first bind the binding variable is still unset, so the callback can receive
      // null.
      listener?.onProductSelected(dataBinding.tradeProductItem)
    }
  }

  companion object {
    fun create(
        layoutInflater: LayoutInflater, group: ViewGroup?, listener: RewardCallback
    ): GroupProductViewHolder = GroupProductViewHolder(
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sk_reward_item_product,
            group,
            false
        ),
        listener
    )
  }

  override fun bind(item: RewardItem?) {
    dataBinding.tradeProductItem = item as RewardTradeProductItem
    val tradeItem = dataBinding.tradeProductItem ?: return
    val margin = RewardActivity.margin
    (dataBinding.leftMargin.layoutParams as ViewGroup.MarginLayoutParams).apply {
      width = margin
    }
    (dataBinding.rightMargin.layoutParams as ViewGroup.MarginLayoutParams).apply {
      width = margin
    }
    val controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).let {
      (it as PipelineDraweeControllerBuilder).setUri(Uri.parse(tradeItem.prop_img ?: "")).build()
    }
    dataBinding.sdvImage.controller = controller
    // The outer side of each column gets the wider padding
    val isLeft = tradeItem.isLeft
    // A left tile gets 15dp start and 6dp end padding, and a right tile gets 6dp start and 15dp
    // end, so the two inner sides add up to 12dp between the columns.
    val paddingStart = if (isLeft) DensityUtils.dp2px(15) else DensityUtils.dp2px(6)
    val paddingEnd = if (isLeft) DensityUtils.dp2px(6) else DensityUtils.dp2px(15)
    dataBinding.propLayout.setPadding(paddingStart, DensityUtils.dp2px(5), paddingEnd, DensityUtils.dp2px(10))

  }
}
