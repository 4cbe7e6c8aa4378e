/*
 * Shows the "load more" row under a post's comments in a RecyclerView list. create inflates the
 * layout and sends clicks on the whole container to the listener, passing both image views. bind
 * then styles the text from the item's LoadMoreState and shows the arrow image only when that
 * state's loadMore is true.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkSnsPostDetailCommentLoadMoreItemBinding
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsPostDetailCommentLoadModeViewHolder(
    private val mBinding: SkSnsPostDetailCommentLoadMoreItemBinding) :
    BaseRecycleViewHolder<SnsListItem>(mBinding.root) {
    interface LoadMoreActionListener {
        fun onLoadMoreClick(loadMoreImage: View?, loadMoreDraweeImage: SimpleDraweeView?)
    }

    override fun bind(item: SnsListItem?) {
        // Falls back to the default state when the item carries no load-more data
        val loadMoreState = item?.data as SnsListItem.LoadMoreState? ?: SnsListItem.LoadMoreState.createExpandMore()
        mBinding.also {
            it.loadMoreText.setTextColor(loadMoreState.color)
            it.loadMoreText.text = loadMoreState.loadText
            if (loadMoreState.loadMore) {
                it.loadMoreImage.visibility = View.VISIBLE
            } else {
                it.loadMoreImage.visibility = View.GONE
            }
            // The drawee image is hidden on every bind, whatever the state, so a recycled row
            // never keeps it visible from an earlier use.
            it.loadMoreDraweeImage.visibility = View.GONE
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: LoadMoreActionListener?,
        ): SnsPostDetailCommentLoadModeViewHolder {
            val binding =
                SkSnsPostDetailCommentLoadMoreItemBinding.inflate(layoutInflater,
                    parent,
                    false)
            // The click handler is attached once, at creation, so the listener is fixed for the
            // holder's life; with a null listener a click does nothing.
            binding.loadMoreContainer.setOnClickListener { listener?.onLoadMoreClick(binding.loadMoreImage, binding.loadMoreDraweeImage) }
            return SnsPostDetailCommentLoadModeViewHolder(binding)
        }
    }

}
