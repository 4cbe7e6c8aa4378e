/*
 * Lists trade records with a single row kind, so every position gets a TradeRecordItemViewHolder,
 * with no view-type switching and no callback.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.TradeRecordItemViewHolder
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem

class TradeRecordsAdapter(context: Context) : BaseRecycleViewAdapter<TradeRecordItem>(context) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<TradeRecordItem> {
        // viewType is ignored here, since this adapter never overrides getItemViewType.
        return TradeRecordItemViewHolder.create(inflater, parent)
    }
}
