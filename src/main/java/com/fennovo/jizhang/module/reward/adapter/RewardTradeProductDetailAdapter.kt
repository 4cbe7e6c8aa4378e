/*
 * Lists product detail rows, and the item's type number decides between a top section holder and
 * the ordinary detail holder.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.ProductDetailItemViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.ProductDetailTopViewHolder
import com.fennovo.jizhang.module.reward.bean.ProductDetailItem

class RewardTradeProductDetailAdapter(context: Context) :
    BaseRecycleViewAdapter<ProductDetailItem>(context) {

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions and null entries get the base adapter's type instead of reading
        // items.
        if (position >= itemCount || position < 0) {
            return super.getItemViewType(position)
        }
        val item: ProductDetailItem = items[position] ?: return super.getItemViewType(position)
        return item.type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<ProductDetailItem> {
        // Only type 1 gets the top holder. Every other value, including the base fallback, becomes
        // a detail row.
        return when (viewType) {
            1 -> ProductDetailTopViewHolder.create(inflater, parent)
            else -> ProductDetailItemViewHolder.create(inflater, parent)
        }
    }
}
