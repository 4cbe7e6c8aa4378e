package com.fennovo.jizhang.module.message

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.module.message.model.MessageItem

/**
 * "items" of the message screen's list (sk_activity_message): hands the view model's list to the
 * MessageAdapter that MessageActivity sets on the RecyclerView.
 */
object MessageItemsBinder {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, list: List<MessageItem>?) {
        // A null list shows no rows; a RecyclerView without a list adapter yet is left alone.
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<MessageItem>)?.setItems(list)
    }
}
