/*
 * Binds one MessageItem into its data-binding layout. tvCount shows only when hasCount() is true
 * and is hidden otherwise, so a recycled row never keeps a stale count.
 */
package com.fennovo.jizhang.module.message.adapter.viewholder

import android.view.View
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemMessageBinding
import com.fennovo.jizhang.module.message.model.MessageItem

/**
 * 消息
 */
class MessageItemViewHolder(private val binding: SkItemMessageBinding) : BaseRecycleViewHolder<MessageItem>(binding.root) {
    override fun bind(item: MessageItem) {
        binding.message = item

        binding.tvCount.visibility = if (item.hasCount()) View.VISIBLE else View.GONE
    }
}
