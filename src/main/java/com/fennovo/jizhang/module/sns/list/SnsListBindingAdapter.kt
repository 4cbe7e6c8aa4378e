package com.fennovo.jizhang.module.sns.list

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.sns.common.SnsListItem

/**
 * Binding adapter of the community lists, called by the post screens' generated bindings.
 */
object SnsListBindingAdapter {
    /**
     * The RecyclerView's adapter must already be an SnsBaseRecycleViewAdapter of SnsListItem
     * (SnsListAdapter or a subclass); the cast throws otherwise.
     */
    @BindingAdapter("setSnsItems")
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bindItems(recyclerView: RecyclerView, items: List<SnsListItem>?) {
        (recyclerView.adapter as SnsBaseRecycleViewAdapter<SnsListItem>).setItems(items)
    }
}
