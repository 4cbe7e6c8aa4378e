/*
 * Binds one row of the trade record list. The first row gets an 8dp top gap. The status appears
 * either as text or as an image, and that choice decides whether the row is clickable. The prop
 * icon is loaded through a Fresco controller.
 */
package com.fennovo.jizhang.module.reward.adapter.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkRewardTradeRecordItemBinding
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem
import com.fennovo.jizhang.utils.DensityUtils

class TradeRecordItemViewHolder(
    private var binding: SkRewardTradeRecordItemBinding
): BaseRecycleViewHolder<TradeRecordItem>(binding.root) {
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            group: ViewGroup?,
        ): TradeRecordItemViewHolder {
            val binding: SkRewardTradeRecordItemBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.sk_reward_trade_record_item, group, false)
            return TradeRecordItemViewHolder(binding)
        }
    }

    /**
     * Every other position resets the margin to 0 because holders are recycled. Reassigning
     * layoutParams makes the view pick up the change.
     */
    private fun updateTopMargin() {
        val layoutParams = itemView.layoutParams
        if (layoutParams != null && layoutParams is RecyclerView.LayoutParams){
            layoutParams.topMargin = if (layoutPosition == 0) DensityUtils.dp2px( 8) else 0
            itemView.layoutParams = layoutParams
        }
    }

    override fun bind(item: TradeRecordItem?) {
        updateTopMargin()
        binding.item = item
        // A missing item or a 0 resource id selects the text status with a clickable row. Any
        // non-zero id shows that drawable and makes the row non-clickable.
        val status = item?.getStatusResId()?:0
        if (status == 0) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.ivStatus.visibility = View.GONE
            itemView.isClickable = true
        } else {
            binding.tvStatus.visibility = View.GONE
            binding.ivStatus.setImageResource(status)
            binding.ivStatus.visibility = View.VISIBLE
            itemView.isClickable = false
        }
        // An empty description overrides the branch above: the text is hidden and the row is not
        // clickable, even when status was 0.
        if (binding.item?.prop_status_desc == ""){
            itemView.isClickable = false
            binding.tvStatus.visibility = View.GONE
        }
        // When prop_icon is null, the old controller is left in place. Animated images start
        // playing as soon as they load.
        if (binding.item?.prop_icon != null) {
            val frescoController = Fresco.newDraweeControllerBuilder()
            frescoController.setAutoPlayAnimations(true)
            val controller = frescoController
                .setUri(Uri.parse(binding.item!!.prop_icon))
                .build()
            binding.sdvIcon.controller = controller
        }
    }
}
