package com.fennovo.jizhang.module.message

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.module.message.model.MessageListItem

/**
 * "items" of the message list screen (sk_activity_message_list): hands the view model's list to
 * the MessageListAdapter that MessageListActivity sets on the RecyclerView.
 */
object MessageListItemsBinder {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, list: List<MessageListItem>?) {
        // A null list shows no rows; a RecyclerView without a list adapter yet is left alone.
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? BaseRecycleViewAdapter<MessageListItem>)?.setItems(list)
    }
}
