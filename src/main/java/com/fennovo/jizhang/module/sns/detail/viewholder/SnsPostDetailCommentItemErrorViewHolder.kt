/*
 * Holds a comment section row that contains a SharkCommonLoadErrorView and binds nothing per item.
 * Its sort control reports to onCommentLikeClick in the same way as the empty row, and a retry in
 * the error view is forwarded to onRetry. One RetryListener handles both actions.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.widget.SharkCommonLoadErrorView
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentErrorBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsPostDetailCommentItemErrorViewHolder(
    val binding: SkSnsPostDetailListItemCommentErrorBinding,
    val listener: RetryListener?
) : BaseRecycleViewHolder<SnsListItem>(binding.root) {

    /**
     * Extending CommentActionListener lets one object take both the sort clicks and the retries.
     */
    interface RetryListener : CommentActionListener {
        fun onRetry()
    }

    private val sortBtn = itemView.findViewById<View>(R.id.sort)
    private val sortText = itemView.findViewById<TextView>(R.id.sort_tips)

    init {
        sortBtn.setOnClickListener {
            // Passes binding.comment, read when the click happens, together with the sort_tips
            // view and the current layout position.
            listener?.onCommentLikeClick(
                it,
                binding.comment,
                sortText,
                layoutPosition
            )
        }
        // The anonymous adapter forwards the error view's retry; with a null listener, a retry
        // does nothing.
        binding.errorView.setRetryListener(object : SharkCommonLoadErrorView.LoadErrorRetryListener {
            override fun onRetry() {
                listener?.onRetry()
            }
        })
    }

    override fun bind(item: SnsListItem?) {
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: RetryListener?
        ): SnsPostDetailCommentItemErrorViewHolder {
            // Inflates with the generated binding's own inflate; with attachToParent false, parent
            // only supplies layout params and the view is not added here.
            val binding = SkSnsPostDetailListItemCommentErrorBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return SnsPostDetailCommentItemErrorViewHolder(binding, listener)
        }
    }
}
