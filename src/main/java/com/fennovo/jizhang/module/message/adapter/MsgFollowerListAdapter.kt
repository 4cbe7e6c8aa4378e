/*
 * Supplies MsgFollowerListItemViewHolder rows for MsgFollowerItem data. The FollowerActionListener
 * given to the constructor is passed to every holder through the holder's factory.
 */
package com.fennovo.jizhang.module.message.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.message.adapter.viewholder.FollowerActionListener
import com.fennovo.jizhang.module.message.adapter.viewholder.MsgFollowerListItemViewHolder
import com.fennovo.jizhang.module.message.model.MsgFollowerItem

/**
 * 消息关注列表
 */
class MsgFollowerListAdapter(context: Context?, private val listener: FollowerActionListener?) : BaseRecycleViewAdapter<MsgFollowerItem>(context) {

    /**
     * Clears the base adapter's clickEnabled flag at construction. Row and follow-button clicks
     * are handled by the holder itself, which forwards them to the listener.
     */
    init {
        clickEnabled = false;
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MsgFollowerItem> {
        return MsgFollowerListItemViewHolder.create(inflater, parent, listener)
    }
}
