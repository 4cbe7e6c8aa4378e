/*
 * Sizes the mark items so that all of them share the screen width minus 48dp.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.MarkItemViewHolder
import com.fennovo.jizhang.module.reward.bean.RewardMarkItem
import com.fennovo.jizhang.utils.DensityUtils

class RewardMarkAdapter(context: Context) : BaseRecycleViewAdapter<RewardMarkItem>(context) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<RewardMarkItem> {
        // The width per item is computed when the holder is created, from the itemCount at that
        // moment, and integer division truncates it. For example, a 1080px screen where dp2px(48)
        // returns 144, with four items, gives (1080-144)/4 = 234.
        return MarkItemViewHolder.create(
            inflater,
            parent,
            (DensityUtils.getScreenWidth() - DensityUtils.dp2px(48)) / itemCount
        )
    }
}
