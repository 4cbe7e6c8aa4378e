/*
 * Shows lottery entries with one holder type and passes the optional RewardCallback to every
 * LotteryItemViewHolder.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.RewardCallback
import com.fennovo.jizhang.module.reward.adapter.viewholder.LotteryItemViewHolder
import com.fennovo.jizhang.module.reward.bean.RewardLotteryItem

class RewardLotteryAdapter(context: Context, private val listener: RewardCallback?) :
    BaseRecycleViewAdapter<RewardLotteryItem>(context) {

    /**
     * The base click flag is turned off. Because listener may be null and is forwarded as is,
     * holders get no callback in that case.
     */
    init {
        clickEnabled = false
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<RewardLotteryItem> {
        return LotteryItemViewHolder.create(inflater, parent, listener)
    }
}
