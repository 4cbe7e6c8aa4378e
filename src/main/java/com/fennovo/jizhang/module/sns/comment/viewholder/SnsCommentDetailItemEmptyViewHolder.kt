/*
 * Serves as the list view holder for the empty state of the comment detail list. It inflates its
 * layout through data binding, ignores any bound item, and passes taps on the empty text to an
 * optional callback.
 */
package com.fennovo.jizhang.module.sns.comment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsCommentDetailItemEmptyBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsCommentDetailItemEmptyViewHolder(
    private val binding: SkSnsCommentDetailItemEmptyBinding, callback: EmptyClickCallback?
) : BaseRecycleViewHolder<SnsListItem?>(
    binding.root
) {

    init {
        // The listener is attached once, at construction, so bind calls never add it again; the
        // callback is captured here for the holder's whole life.
        binding.emptyText.setOnClickListener(ClickListener(callback))
    }

    override fun bind(item: SnsListItem?) {
        // EmptyViewHolder 不需要绑定数据
    }

    private class ClickListener(private val callback: EmptyClickCallback?) : View.OnClickListener {
        override fun onClick(view: View) {
            // With a null callback a tap does nothing, which lets callers build the holder without
            // handling empty-state clicks.
            if (callback != null) {
                callback.onEmptyClick()
            }
        }
    }

    interface EmptyClickCallback {
        fun onEmptyClick()
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            callback: EmptyClickCallback?
        ): SnsCommentDetailItemEmptyViewHolder {
            // Passing false for attachToRoot returns the inflated binding without adding its root
            // to the parent; the list adds the holder's view itself.
            val binding: SkSnsCommentDetailItemEmptyBinding =
                DataBindingUtil.inflate<SkSnsCommentDetailItemEmptyBinding>(
                    layoutInflater,
                    R.layout.sk_sns_comment_detail_item_empty, parent, false
                )
            return SnsCommentDetailItemEmptyViewHolder(binding, callback)
        }
    }
}
