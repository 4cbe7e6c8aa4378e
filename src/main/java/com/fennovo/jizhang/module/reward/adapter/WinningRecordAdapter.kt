/*
 * Lists winning records from the network response, with an item click listener that callers set
 * after construction.
 */
package com.fennovo.jizhang.module.reward.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.reward.adapter.viewholder.WinningRecordViewHolder
import com.fennovo.jizhang.net.resp.NetRespWinningRecord

class WinningRecordAdapter(context: Context) :
    BaseRecycleViewAdapter<NetRespWinningRecord.WinningRecordItem>(context) {

    private var listener: WinningRecordViewHolder.OnItemClickListener? = null

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<NetRespWinningRecord.WinningRecordItem> {
        // The holder receives whatever listener is held at this moment, so setListener must run
        // before rows are created if it is to reach every holder.
        return WinningRecordViewHolder.create(inflater, parent, listener)
    }

    fun setListener(listener: WinningRecordViewHolder.OnItemClickListener?) {
        this.listener = listener
    }

}
