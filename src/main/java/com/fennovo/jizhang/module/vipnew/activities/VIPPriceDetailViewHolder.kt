/*
 * Renders the offer items carried in a VipItem's data as a price section. A single offer fills the
 * fixed rlSingle card. Several offers are built at runtime as equal-width cards in
 * containerLayout, with spacer views between them. Each runtime card reports taps to the listener
 * with its index and item. createViewHolder inflates the section layout and passes in the inflater
 * that is later used for the cards.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceItemLayoutBinding
import com.fennovo.jizhang.databinding.SkVipSpecialOfferPriceLayoutBinding
import com.fennovo.jizhang.module.vipnew.VipItem
import com.fennovo.jizhang.utils.DensityUtils

class VIPPriceDetailViewHolder(
    private val inflater: LayoutInflater,
    private val binding: SkVipSpecialOfferPriceLayoutBinding,
    val listener: SpecialOfferCallbackAdapter?
) : BaseRecycleViewHolder<VipItem>(binding.root) {

    /**
     * Sets a 20dp by 1dp size and no background, so between cards it acts as a horizontal gap
     * rather than a visible line.
     */
    private fun createDivider(): View {
        val layoutParams =
            LinearLayout.LayoutParams(DensityUtils.dp2px(20), DensityUtils.dp2px(1))
        val divider = View(context)
        divider.layoutParams = layoutParams
        return divider
    }

    /**
     * Zero width with weight 1 splits the leftover width equally; with three offers there are two
     * 20dp gaps, so each card gets (container width − 40dp) / 3.
     */
    private fun createPriceView(index: Int, item: VIPSpecialOfferAdapter.OfferItem): View {
        val weightParams =
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        weightParams.weight = 1f

        // Inflated without a parent, so the layout params are assigned by hand before returning.
        val binding = SkVipSpecialOfferPriceItemLayoutBinding.inflate(inflater, null, false)
        binding.tvName.text = item.price.title
        binding.tvPrice.text = item.price.price
        binding.tvDesc.text = item.price.subtitle
        binding.tvSale.text = "限时特惠"
        // Selected state comes from isCutTheFront and the original-price line from isRecommend;
        // the sale badge depends on the price itself.
        binding.root.isSelected = item.isCutTheFront
        binding.tvSale.visibility = if (item.price.isSale()) View.VISIBLE else View.GONE

        binding.tvOriginPrice.visibility = if (item.isRecommend) View.VISIBLE else View.GONE
        binding.tvOriginPrice.setPrice(item.price.original_price)
        binding.root.layoutParams = weightParams
        binding.root.setOnClickListener {
            listener?.onPriceItemClick(index, item)
        }
        return binding.root
    }

    override fun bind(item: VipItem?) {
        // The safe cast checks only that data is a List, not the element type; any other data, or
        // null, gives null and leaves the views untouched.
        val offerItems = item?.data as? List<VIPSpecialOfferAdapter.OfferItem>
        if (offerItems != null) {
            // Clearing containerLayout removes cards left over from an earlier multi-offer bind
            // when the holder is reused. An empty list matches neither branch and leaves the views
            // as they were.
            if (offerItems.size == 1) {
                this.binding.containerLayout.removeAllViews()
                this.binding.rlSingle.visibility = View.VISIBLE
                this.binding.rlSingle.isSelected = true
                this.binding.tvName.text = (offerItems[0]).price.title
                this.binding.firstPriceView.setPrice("原价￥" + (offerItems[0]).price.original_price)
                this.binding.secondPriceView.setPrice((offerItems[0]).price.price)
                this.binding.tvDesc.text = (offerItems[0]).price.subtitle
                this.binding.tvSale.text = "限时特惠"
            } else if (offerItems.size > 1) {
                // Hides the single card and rebuilds the container from scratch on every bind, so
                // repeated binds never accumulate children.
                this.binding.rlSingle.visibility = View.GONE
                this.binding.containerLayout.removeAllViews()
                offerItems.forEachIndexed { i, offerItem ->
                    this.binding.containerLayout.addView(createPriceView(i, offerItem))
                    // Dividers go only between cards: n offers give n − 1 dividers, e.g. three
                    // offers add five children.
                    if (i < offerItems.size - 1) {
                        this.binding.containerLayout.addView(createDivider())
                    }
                }
            }
        }
    }


    companion object {
        fun createViewHolder(
            parent: ViewGroup?,
            inflater: LayoutInflater,
            listener: SpecialOfferCallbackAdapter?
        ): VIPPriceDetailViewHolder {
            return VIPPriceDetailViewHolder(
                inflater,
                SkVipSpecialOfferPriceLayoutBinding.inflate(inflater, parent, false),
                listener
            )
        }
    }
}
