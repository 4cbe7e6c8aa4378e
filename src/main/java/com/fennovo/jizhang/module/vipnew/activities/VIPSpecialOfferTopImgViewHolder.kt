/*
 * Binds the top banner row of the offer list. It reads a Promo payload to set the roll view's
 * text, its item layout and the image's aspect ratio, then loads the image from the promo subtitle
 * with a listener that handles failure. The roll view is reset on every bind, even when the item
 * has no payload.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipActivityTopImgLayoutBinding
import com.fennovo.jizhang.image.load
import com.fennovo.jizhang.module.vipnew.VipItem

class VIPSpecialOfferTopImgViewHolder(val binding: SkMyVipActivityTopImgLayoutBinding) : BaseRecycleViewHolder<VipItem>(binding.root) {
    companion object {
        fun create(parent: ViewGroup?, inflater: LayoutInflater) =
            VIPSpecialOfferTopImgViewHolder(
                SkMyVipActivityTopImgLayoutBinding.inflate(inflater, parent, false)
            )
    }

    override fun bind(data: VipItem?) {
        data?.data?.let {
            // The cast throws if the payload is any other type, so only Promo items may be routed
            // to this holder.
            val promo = it as VipItem.Promo
            promo.title?.let { binding.rollView.timeText = it }
            promo.count?.let { binding.rollView.itemLayout = it.toInt() }
            // Each field applies only when present, so a missing value keeps whatever a recycled
            // holder had before.
            promo.ratio?.let { binding.sdvDetail.setAspectRatio(it.toFloat()) }
            binding.sdvDetail.load(
                promo.subtitle ?: "",
                object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        // fall back to the bundled placeholder image
                        binding.sdvDetail.setActualImageResource(2131233228)
                    }
                },
                false
            )
        }
        // This runs after the new values are applied and also when data is null.
        binding.rollView.reset()
    }
}
