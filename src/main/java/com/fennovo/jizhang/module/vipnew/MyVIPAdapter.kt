/*
 * Backs the VIP page's RecyclerView. Each VipItem's type is its view type, and createHolder maps
 * types 1 to 10 to a holder, passing the VipNewView listener to the holders that take one. Stable
 * ids are enabled and are built from both position and type, so an item that moves to another
 * position gets a new id. Types 6 and 7 are built in code rather than inflated from layouts: a
 * fixed 18dp top image and a divider sized from its OfferConfig.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils

open class MyVIPAdapter(
        val context: Context,
        private var listener: VipNewView?
) : BaseRecycleViewAdapter<VipItem>(context) {

    /**
     * Blank full-width row whose height and color come from an OfferConfig item. Items with any
     * other data leave the view as it was.
     */
    class DividerViewHolder(dividerView: View) :
            BaseRecycleViewHolder<VipItem>(dividerView) {

        override fun bind(item: VipItem?) {
            item?.let {
                if (item.data is VipItem.OfferConfig) {
                    val config = item.data as VipItem.OfferConfig
                    // Height is used as pixels when the flag is set, otherwise converted from dp
                    val height = if (config.isEnabled()) config.getOfferType() else DensityUtils.dpToPx(config.getOfferType())
                    itemView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, height
                    )
                    // limit is used as a color int, and null falls back to white, so every bind
                    // sets a color and a recycled divider never keeps an earlier one.
                    config.limit?.let {
                        itemView.setBackgroundColor(it)
                    } ?: itemView.setBackgroundColor(Color.WHITE)
                }
            }
        }

    }

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // For example, position 3 with type 2 hashes the string "32".
        return (position.toString() + items[position].type).hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int)
            : BaseRecycleViewHolder<VipItem> {
        return when (viewType) {
            1 ->
                MyVIPCardViewHolder.create(parent, inflater, listener)
            2 ->
                MyVIPPrivilegeViewHolder.create(parent, inflater, listener)
            3 ->
                MyVIPPriceViewHolder.create(parent, inflater, listener)
            4 -> MyVIPUserEvaluateViewHolder.create(
                    parent, inflater, listener
            )
            5 -> MyVIPAskQuestionViewHolder
                    .create(parent, inflater, listener)

            6 -> createTopViewHolder()
            // A bare View whose size and color are set later in DividerViewHolder.bind.
            7 -> DividerViewHolder(View(context))
            8 ->
                MyVIPADPrivilegeViewHolder.create(parent, inflater)
            9 ->
                MyEVIPDesViewHolder.create(parent, inflater)
            10 ->
                MyEVIPActivityViewHolder.create(parent, inflater, listener)

            else -> {
                // Any type outside 1 to 10 gets an empty holder rather than failing.
                BaseRecycleViewEmptyHolder.create<VipItem>(inflater, parent)
            }
        }
    }

    private fun createTopViewHolder(): BaseRecycleViewHolder<VipItem> {
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(18)
        )
        imageView.setImageResource(R.drawable.vip_bg_top)
        // The drawable is drawn over a light gray background that fills the 18dp row.
        imageView.setBackgroundColor(Color.parseColor("#f6f7f8"))
        return TopViewHolder(imageView, imageView)
    }

}
