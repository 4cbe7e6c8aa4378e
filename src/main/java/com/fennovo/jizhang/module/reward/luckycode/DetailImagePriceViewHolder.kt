/*
 * Binds the image-and-price row. bind unwraps an ImagePrice from the item's content and stores it
 * on the binding for the layout to display. It then loads the image URL into the binding's image
 * view through a Fresco controller.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkRewardLuckyCodeDetailImgPriceBinding
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class DetailImagePriceViewHolder(
        private var dataBinding: SkRewardLuckyCodeDetailImgPriceBinding
) : BaseRecycleViewHolder<LuckyCodeDetailItem>(dataBinding.root) {

    override fun bind(item: LuckyCodeDetailItem?) {
        dataBinding.imagePrice = item?.content as LuckyCodeDetailItem.ImagePrice
        dataBinding.imagePrice?.let {
            // Only a non-null img gets a new controller. setAutoPlayAnimations lets an animated
            // image start playing as soon as it has loaded.
            if (it.img != null) {
                val controller = Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse(dataBinding.imagePrice!!.img))
                        .build()

                dataBinding.image.controller = controller
            }
        }
    }

    companion object Factory {
        fun create(
                inflater: LayoutInflater, parent: ViewGroup?
        ): DetailImagePriceViewHolder {
            // attachToRoot is false, so the returned binding's root stays detached until the
            // RecyclerView adds it.
            return DetailImagePriceViewHolder(DataBindingUtil.inflate(
                    inflater, R.layout.sk_reward_lucky_code_detail_img_price, parent, false
            ))
        }
    }
}
