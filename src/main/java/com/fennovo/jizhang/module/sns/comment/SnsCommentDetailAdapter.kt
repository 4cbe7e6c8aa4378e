/*
 * Adapts a list of SnsListItem rows for the comment detail screen, picking a holder from each
 * item's own viewType. Type 4 is a comment row, 7 and 8 are two kinds of empty row, and any other
 * value falls back to a generic empty holder. The two listeners are handed to holders only when
 * they are created, so they must be set before the list is bound.
 */
package com.fennovo.jizhang.module.sns.comment

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.comment.viewholder.SnsCommentDetailItemEmptyViewHolder
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailListAdapter
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentItemEmptyViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentItemViewHolder

class SnsCommentDetailAdapter(
    context: Context
) : BaseRecycleViewAdapter<SnsListItem>(context) {

    init {
        clickEnabled = false
    }

    /**
     * Passed to comment and type-7 holders at creation; replacing it later does not reach holders
     * that already exist.
     */
    private var postDetailListener: SnsPostDetailListAdapter.Callbacks? = null

    fun setPostDetailListener(listener: SnsPostDetailListAdapter.Callbacks?){
        this.postDetailListener = listener
    }

    /**
     * Given only to type-8 empty holders at creation.
     */
    private var emptyHolderListener: SnsCommentDetailItemEmptyViewHolder.EmptyClickCallback? = null

    fun setEmptyHolderListener(listener: SnsCommentDetailItemEmptyViewHolder.EmptyClickCallback?){
        this.emptyHolderListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Example: an item with viewType 8 gets SnsCommentDetailItemEmptyViewHolder wired to
     * emptyHolderListener. A viewType of 5 gets BaseRecycleViewEmptyHolder.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SnsListItem> {
        return when (viewType) {
            4 -> {
                SnsPostDetailCommentItemViewHolder
                    .createViewHolder(mInflater, parent, postDetailListener)
            }
            7 -> {
                SnsPostDetailCommentItemEmptyViewHolder
                    .create(mInflater, parent, postDetailListener)
            }
            8 -> {
                SnsCommentDetailItemEmptyViewHolder
                    .create(mInflater, parent, emptyHolderListener)
            }
            else -> {
                BaseRecycleViewEmptyHolder.create(mInflater, parent)
            }
        }
    }

    /**
     * Removes and returns the row, notifying only that position so the remove animation runs.
     * Later rows shift down: in a three-row list, removing 1 moves the old row 2 to index 1. An
     * out-of-range position throws from items.
     */
    fun removeItem(position: Int): SnsListItem {
        val result = items[position]
        items.removeAt(position)
        notifyItemRemoved(position)
        return result
    }
}
