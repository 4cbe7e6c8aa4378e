/*
 * Adapts a mixed list for the lucky-code detail page, picking each row's view holder from the
 * item's own type field. This lets one list hold image, progress, description, purchase-title,
 * code and result rows.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem

class LuckyCodeDetailAdapter(
    context: Context,
    private var listener: LuckyCodeDetailListener?
) : BaseRecycleViewAdapter<LuckyCodeDetailItem>(context) {

    override fun getItemViewType(position: Int): Int {
        // Negative positions defer to the base adapter; every other position indexes items
        // directly.
        if (position < 0) {
            return super.getItemViewType(position)
        }
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<LuckyCodeDetailItem> {
        return when (viewType) {
            1 -> DetailImagePriceViewHolder.create(inflater, parent)
            2 -> DetailProgressViewHolder.create(inflater, parent)
            3 -> DetailDescriptionViewHolder.create(inflater, parent)
            4 -> DetailBuyTitleViewHolder.create(inflater, parent)
            5 -> DetailBuyCodeViewHolder.create(inflater, parent)
            // Type 6 reuses the type-5 holder class with isTheLast set to true.
            6 -> {
                val holder = DetailBuyCodeViewHolder.create(inflater, parent)
                holder.isTheLast = true
                holder
            }
            // Only this holder receives the listener; unknown types get an empty holder.
            7 -> DetailResultViewHolder.create(inflater, parent, listener)
            else -> BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
    }
}
