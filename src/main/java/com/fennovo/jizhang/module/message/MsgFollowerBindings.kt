/*
 * Data-binding adapters for the follower message list: "items" hands a list to the RecyclerView's
 * existing adapter, and "setMessageFollowBtnItem" turns one item's loading and followed flags into
 * the follow button's look.
 */
package com.fennovo.jizhang.module.message

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.jizhang.module.message.adapter.MsgFollowerListAdapter
import com.fennovo.jizhang.module.message.model.MsgFollowerItem
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn

object MsgFollowerBindings {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, list: List<MsgFollowerItem>?) {
        // Requires the RecyclerView to already hold a MsgFollowerListAdapter; any other adapter or
        // none makes the cast throw.
        val adapter: MsgFollowerListAdapter = recyclerView.adapter as MsgFollowerListAdapter
        adapter.setItems(list)
    }

    @BindingAdapter("setMessageFollowBtnItem")
    @JvmStatic
    fun bindFollowButton(btn: SnsCommonFollowBtn?, item: MsgFollowerItem) {
        if (item.isLoading()) {
            btn?.showLoading()
        } else {
            if (item.isFollowed()) {
                btn?.showFollowed()
            } else {
                btn?.showUnfollowed()
            }
            btn?.followBtn?.setText(item.getStatus())
        }
    }
}
