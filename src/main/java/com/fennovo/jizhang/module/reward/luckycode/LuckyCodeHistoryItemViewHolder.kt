/*
 * Binds one past-result row. The result is stored on the binding, and the avatar view gets a
 * Fresco controller for the result's avatar URI with animation autoplay turned on. create inflates
 * the row layout without attaching it to the parent.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeResultItemLayoutBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class LuckyCodeHistoryItemViewHolder(private val dataBinding: SkRewardLuckyCodeResultItemLayoutBinding)
   : BaseRecycleViewHolder<LuckyCodeDetailItem.Result>(dataBinding.root) {

   override fun bind(item: LuckyCodeDetailItem.Result?) {
      dataBinding.result = item

      // Checks avatar on the bound result, so a null item takes the same path as a missing avatar.
      if (dataBinding.result?.avatar != null) {
         val builder = Fresco.newDraweeControllerBuilder() as PipelineDraweeControllerBuilder
         builder.setAutoPlayAnimations(true)

         val controller = builder.setUri(Uri.parse(dataBinding.result!!.avatar)).build()
         dataBinding.sdvAvatar.controller = controller
      } else {
         // Clearing the controller keeps a recycled row from still showing the previous result's
         // avatar.
         dataBinding.sdvAvatar.controller = null
      }
   }

   companion object {
      fun create(inflater: LayoutInflater, parent: ViewGroup?) : LuckyCodeHistoryItemViewHolder {
         val binding = DataBindingUtil.inflate<SkRewardLuckyCodeResultItemLayoutBinding>(
            inflater, R.layout.sk_reward_lucky_code_result_item_layout, parent, false)
         return LuckyCodeHistoryItemViewHolder(binding)
      }
   }
}
