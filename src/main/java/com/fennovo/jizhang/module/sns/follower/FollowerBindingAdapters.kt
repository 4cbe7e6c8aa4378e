/*
 * Data-binding adapters that hand a follower list to its RecyclerView adapter and set a follow
 * button's loading, followed or unfollowed look from one list item.
 */
package com.fennovo.jizhang.module.sns.follower

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn

object FollowerBindingAdapters {

    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<FollowerListItem>) {
        // The RecyclerView's adapter must already be a FollowerListAdapter when this binding runs,
        // or the cast throws.
        val adapter = recyclerView.adapter as FollowerListAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @BindingAdapter("setFollowBtnItem")
    fun bindFollowButton(view: SnsCommonFollowBtn?, item: FollowerListItem) {
        // Loading wins over the followed state, and the button text is left as it was while
        // loading.
        if (item.isLoading()) {
            view?.showLoading()
        } else {
            if (item.isFollowed()) {
                view?.showFollowed()
            } else {
                view?.showUnfollowed()
            }
            view?.followBtn?.text = item.getStatus()
        }
    }
}
