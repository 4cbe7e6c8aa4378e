/*
 * Builds the mixed reward screen as a grid, where each RewardItem's own type number picks the row
 * layout and also sets how many grid columns the row covers. getItemViewType feeds both
 * getSpanSize, which is reached through SpanSizeManager.SpanSizeProvider, and createHolder. A new
 * row kind therefore needs a branch in createHolder and, if it is not full width, one in
 * getSpanSize. The RewardCallback passed in is handed to the holders for interactive rows.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupDividerViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupLotteryViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupProductViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupTaskItemViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupTextViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.GroupTitleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.TotalAndMarkViewHolder
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.widget.SpanSizeManager

class RewardAdapter(context: Context, private val listener: RewardCallback) :
    BaseRecycleViewAdapter<RewardItem>(context), SpanSizeManager.SpanSizeProvider {

    /**
     * The base adapter's click flag is switched off, and interaction is left to the holders that
     * receive listener.
     */
    init {
        clickEnabled = false
    }

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions and null entries fall back to the base type instead of indexing
        // items.
        if (position >= itemCount || position < 0) {
            return super.getItemViewType(position)
        }
        val item: RewardItem = items[position] ?: return super.getItemViewType(position)
        return item.type
    }

    // Product items (type 5) take a single column; every other row spans both
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        return if (getItemViewType(position) == 5) 1 else 2
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<RewardItem> {
        return when (viewType) {
            // Unknown types fall back to the plain text holder, and types 3 and 4 are created
            // without the callback.
            0 -> TotalAndMarkViewHolder.create(inflater, parent, listener)
            1 -> GroupTitleViewHolder.create(inflater, parent, listener)
            2 -> GroupTaskItemViewHolder.create(inflater, parent, listener)
            3 -> GroupTextViewHolder.create(inflater, parent)
            4 -> GroupDividerViewHolder.create(inflater, parent)
            5 -> GroupProductViewHolder.create(inflater, parent, listener)
            6 -> GroupLotteryViewHolder.create(inflater, parent, listener)
            else -> GroupTextViewHolder.create(inflater, parent)
        }
    }
}
