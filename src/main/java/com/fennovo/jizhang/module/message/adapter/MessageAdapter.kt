/*
 * Supplies the base recycler adapter with holders for MessageItem rows. Each call inflates the
 * sk_item_message layout through data binding, using the parent's context and without attaching it
 * to the parent. It then wraps the binding in a MessageItemViewHolder, which does all per-item
 * binding.
 */
package com.fennovo.jizhang.module.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkItemMessageBinding
import com.fennovo.jizhang.module.message.adapter.viewholder.MessageItemViewHolder
import com.fennovo.jizhang.module.message.model.MessageItem

/**
 * 消息
 */
class MessageAdapter(context: Context?) : BaseRecycleViewAdapter<MessageItem>(context) {
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<MessageItem> {
        val binding: SkItemMessageBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent?.context),
                        R.layout.sk_item_message, parent, false)
        return MessageItemViewHolder(binding)
    }
}
