/*
 * Supplies holders for MessageListItem rows. Each one inflates sk_item_message_list with the base
 * adapter's inflater and hands the MessageListItemViewHolder whatever click listener is stored at
 * that moment.
 */
package com.fennovo.jizhang.module.message.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkItemMessageListBinding
import com.fennovo.jizhang.module.message.adapter.viewholder.ItemClickListener
import com.fennovo.jizhang.module.message.adapter.viewholder.MessageListItemViewHolder
import com.fennovo.jizhang.module.message.model.MessageListItem

/**
 * 消息列表
 */
class MessageListAdapter(context: Context?) : BaseRecycleViewAdapter<MessageListItem>(context) {
    /**
     * Read only in createHolder, so each holder keeps the listener that was set when it was
     * created. Call setListener before the list first creates rows, because holders that already
     * exist never see a later value.
     */
    private var listener: ItemClickListener? = null

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MessageListItem> {
        var binding: SkItemMessageListBinding = DataBindingUtil
                .inflate(inflater,
                        R.layout.sk_item_message_list, parent, false)

        return MessageListItemViewHolder(binding, listener)
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }
}
