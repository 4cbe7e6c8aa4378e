/*
 * Feeds LuckyCodePageItem rows to the recycler, using a header holder for the first position and
 * an item holder for every other position, and passes the click listener on to both.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem

class LuckyCodePageAdapter constructor(
    context: Context,
    private var listener: LuckyCodeActionListener2?
) : BaseRecycleViewAdapter<LuckyCodePageItem>(context) {

    /**
     * The base adapter's own click handling is turned off because both holders forward clicks to
     * the listener themselves.
     */
    init {
        clickEnabled = false
    }

    /**
     * View type 1 marks the top header at position 0; type 2 is used for all later rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        } else {
            return 2
        }
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<LuckyCodePageItem> {
        return when (viewType) {
            1 -> {
                LuckyCodePageTopViewHolder.create(inflater, parent, listener)
            }

            else -> {
                LuckyCodePageItemViewHolder.create(inflater, parent, listener)
            }
        }
    }
}
