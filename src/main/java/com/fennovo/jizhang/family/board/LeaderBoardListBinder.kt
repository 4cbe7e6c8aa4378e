/*
 * Binds the leaderBoardItems layout attribute by forwarding its list to the RecyclerView's
 * adapter.
 */
package com.fennovo.jizhang.family.board

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object LeaderBoardListBinder {
    @BindingAdapter(value = ["leaderBoardItems"])
    @JvmStatic
    fun bind(recyclerView: RecyclerView, items: List<TaggedValue>?) {
        // The adapter must already be a FamilyLeaderBoardAdapter, or this cast throws.
        val adapter = recyclerView.adapter as FamilyLeaderBoardAdapter
        adapter.setItems(items)
    }
}
