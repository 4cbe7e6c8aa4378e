/*
 * Extends the VIP list adapter with four extra row kinds for a special-offer page: it picks each
 * row's holder from its view type and hands any other type to the parent adapter. The optional
 * callback goes both to the parent and to the price-detail rows. Divider rows size and colour
 * themselves from the offer config carried in the item.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo
import com.fennovo.jizhang.module.vipnew.MyVIPAdapter
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.utils.DensityUtils

class VIPSpecialOfferAdapter(context: Context, private val offerListener: SpecialOfferCallbackAdapter?) : MyVIPAdapter(context, offerListener) {
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<VipItem> {
        // View types: 21 privilege detail, 22 top image, 23 divider, 24 price detail
        return when (viewType) {
            21 -> VIPPrivilegeDetailViewHolder.createViewHolder(parent, inflater)
            22 -> VIPSpecialOfferTopImgViewHolder.create(parent, inflater)
            // The margin is 22 dp converted to pixels once per holder and applied to both sides;
            // the divider is a bare View created here, not inflated from a layout.
            23 -> DividerViewHolder(View(context), DensityUtils.dp2px(22))
            24 -> VIPPriceDetailViewHolder.createViewHolder(parent, inflater, offerListener)
            else -> super.createHolder(parent, viewType)
        }
    }

    class DividerViewHolder(dividerView: View, private val margin: Int) : BaseRecycleViewHolder<VipItem>(dividerView) {
        override fun bind(data: VipItem?) {
            // An item whose payload is not an OfferConfig leaves the divider untouched, so a
            // recycled view keeps the params and background from its last bind.
            if (data?.data is VipItem.OfferConfig) {
                val offerConfig = data.data as VipItem.OfferConfig
                // Width fills the parent and height is the offer type in pixels; the layout params are
                // replaced on every bind.
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offerConfig.getOfferType())
                layoutParams.marginStart = margin
                layoutParams.marginEnd = margin
                itemView.layoutParams = layoutParams

                // When both values are present, the background resource set from discount on the
                // next line replaces this colour, so discount wins.
                offerConfig.limit?.let { itemView.setBackgroundColor(it.toInt()) }
                offerConfig.discount?.let { itemView.setBackgroundResource(it.toInt()) }
            }
        }
    }

    class OfferItem(val price: MPActiveDisplayInfo.Price, var isCutTheFront: Boolean, val isRecommend: Boolean)
}
