/*
 * Extends the community list adapter with the view types of the post detail screen, mapping each
 * type code to its view holder and falling back to the parent adapter for all other codes.
 * Comment, empty, error and ad holders share one Callbacks object, and load-more footers get a
 * separate listener. Both are handed to holders when they are created, so they must be set before
 * the list binds rows, because later setters do not reach holders already built.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.detail.viewholder.CommentActionListener
import com.fennovo.jizhang.module.sns.detail.viewholder.DetailListItemListener
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailAdItemViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentItemEmptyViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentItemErrorViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentItemViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailCommentLoadModeViewHolder
import com.fennovo.jizhang.module.sns.detail.viewholder.SnsPostDetailRecommendTopicTitleViewHolder
import com.fennovo.jizhang.module.sns.list.SnsListAdapter
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder

class SnsPostDetailListAdapter(context: Context) : SnsListAdapter(context) {
    private var loadModeListener: SnsPostDetailCommentLoadModeViewHolder.LoadMoreActionListener? = null
    private var callback: Callbacks? = null

    /**
     * Reads the item before removing it so it can be returned, then notifies only that position so
     * the row is removed without redrawing the whole list.
     */
    fun removeItemAt(position: Int): SnsListItem {
        val item: SnsListItem = getItems()!![position]
        (getItems() as MutableList<SnsListItem>).removeAt(position)
        notifyItemRemoved(position)
        return item
    }

    fun setLoadModeListener(loadModeListener: SnsPostDetailCommentLoadModeViewHolder.LoadMoreActionListener?) {
        this.loadModeListener = loadModeListener
    }

    fun setCallbacks(callback: Callbacks?) {
        this.callback = callback
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<SnsListItem> {
        // Codes map as follows: 4 comment, 10 load-more footer, 7 empty comments, 13 comment
        // error, 5 ad, 11 recommended-topic title and 12 text-image topic.
        return when (viewType) {
            4 -> SnsPostDetailCommentItemViewHolder.createViewHolder(
                inflater,
                parent,
                callback
            ) as BaseRecycleViewHolder<SnsListItem>

            10 -> SnsPostDetailCommentLoadModeViewHolder.create(
                inflater,
                parent,
                loadModeListener
            ) as BaseRecycleViewHolder<SnsListItem>

            7 -> SnsPostDetailCommentItemEmptyViewHolder.create(
                inflater,
                parent,
                callback
            ) as BaseRecycleViewHolder<SnsListItem>

            13 -> SnsPostDetailCommentItemErrorViewHolder.create(
                inflater,
                parent,
                callback
            ) as BaseRecycleViewHolder<SnsListItem>

            5 -> SnsPostDetailAdItemViewHolder.create(
                inflater,
                parent,
                callback
            )

            11 -> SnsPostDetailRecommendTopicTitleViewHolder.create(
                inflater,
                parent
            )

            // Topic rows reuse the parent adapter's expanded-state flags and text-image callbacks,
            // so expansion and actions behave as in the main list.
            12 -> SnsListTopicTextImageViewHolder.create(
                inflater,
                parent,
                expandedFlags,
                textImageCallback,
                textImageActionCallback,
                textImageLikeCallback
            ) as BaseRecycleViewHolder<SnsListItem>

            else -> super.createItemViewHolder(parent, viewType)
        }
    }

    /**
     * Combines the three listener roles so that one object can serve every holder that takes
     * callback.
     */
    interface Callbacks : CommentActionListener, DetailListItemListener,
        SnsPostDetailCommentItemErrorViewHolder.RetryListener
}
