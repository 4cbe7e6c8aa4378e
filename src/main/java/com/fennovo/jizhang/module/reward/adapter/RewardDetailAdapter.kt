/*
 * Lists reward detail entries, and each item's type number chooses between a regular row and a
 * footer row.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.RewardDetailFooterViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.RewardDetailItemViewHolder
import com.fennovo.jizhang.module.reward.bean.RewardDetailItem

class RewardDetailAdapter(context: Context) : BaseRecycleViewAdapter<RewardDetailItem>(context) {

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list and null entries take the base adapter's type, which
        // createHolder then treats like any other unrecognised value.
        if (position >= itemCount || position < 0) {
            return super.getItemViewType(position)
        }
        val item: RewardDetailItem = items[position] ?: return super.getItemViewType(position)
        return item.type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<RewardDetailItem> {
        // Type 0 and every unrecognised type share the regular item holder, so only type 1
        // produces the footer.
        return when (viewType) {
            0 -> RewardDetailItemViewHolder.create(inflater, parent)
            1 -> RewardDetailFooterViewHolder.create(inflater, parent)
            else -> RewardDetailItemViewHolder.create(inflater, parent)
        }
    }
}
