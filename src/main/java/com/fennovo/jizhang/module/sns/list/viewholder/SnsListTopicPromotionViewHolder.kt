/*
 * Binds a promotion row: bind casts the item's data to CommunityPromotion, gives it to the binding
 * and loads its img_uri into the image view. create hands the PromotionListener to the binding as
 * viewHolder; the holder itself keeps no reference to it.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsListItemTopicPromotionBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.CommunityPromotion

class SnsListTopicPromotionViewHolder(
    private val mBinding: SkSnsListItemTopicPromotionBinding,
    listener: PromotionListener?
) : SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {

    override fun bind(item: SnsListItem?) {
        // The nullable cast turns a null item or null data into a null promotion; data of another
        // type throws ClassCastException.
        val promotion = item?.data as CommunityPromotion?
        mBinding.promotion = promotion
        mBinding.image.setImageURI(promotion?.img_uri)
    }

    companion object TopicPromotionFactory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: PromotionListener?): SnsListTopicPromotionViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsListItemTopicPromotionBinding>(
                layoutInflater, R.layout.sk_sns_list_item_topic_promotion, parent, false
            )
            binding.viewHolder = listener
            return SnsListTopicPromotionViewHolder(binding, listener)
        }
    }

}
