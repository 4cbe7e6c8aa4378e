/*
 * Holds a comment section row that binds nothing per item and only forwards two actions to a
 * CommentActionListener. The sort control passes its own view, the bound item, the sort_tips text
 * view and the row's layout position to onCommentLikeClick. The comment_loadmore text calls
 * onLoadMore.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentEmptyBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem
import android.view.View

class SnsPostDetailCommentItemEmptyViewHolder(
    val binding: SkSnsPostDetailListItemCommentEmptyBinding,
    val listener: CommentActionListener?
) : BaseRecycleViewHolder<SnsListItem>(binding.root) {

    /**
     * These lookups run once per holder; if the layout lacked sort or comment_loadmore, the
     * setOnClickListener calls in init would throw.
     */
    private val sortBtn = itemView.findViewById<View>(R.id.sort)
    private val sortText = itemView.findViewById<TextView>(R.id.sort_tips)
    private val loadMore = itemView.findViewById<TextView>(R.id.comment_loadmore)

    init {
        // binding.item and layoutPosition are read when the click happens, not when the handler is
        // attached.
        sortBtn.setOnClickListener {
            listener?.onCommentLikeClick(
                it,
                binding.item,
                sortText,
                layoutPosition
            )
        }

        loadMore.setOnClickListener {
            listener?.onLoadMore()
        }
    }

    /**
     * Nothing changes per item, so the row keeps whatever its layout shows.
     */
    override fun bind(item: SnsListItem?) {
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: CommentActionListener?
        ): SnsPostDetailCommentItemEmptyViewHolder {
            val binding = DataBindingUtil.inflate<SkSnsPostDetailListItemCommentEmptyBinding>(
                layoutInflater,
                R.layout.sk_sns_post_detail_list_item_comment_empty,
                parent,
                false
            )
            return SnsPostDetailCommentItemEmptyViewHolder(binding, listener)
        }
    }
}
