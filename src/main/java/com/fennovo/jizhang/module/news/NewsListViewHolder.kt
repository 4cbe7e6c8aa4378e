/*
 * Binds one news item into its data-bound row and gives the row at list position 0 its own top
 * margin, while every other row gets back the margins the layout started with.
 */
package com.fennovo.jizhang.module.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkNewsListItemBinding
import com.fennovo.jizhang.dbsub.NewsCacheItem

class NewsListViewHolder(private var mBinding: SkNewsListItemBinding, adapter: NewsListAdapter) : BaseRecycleViewHolder<NewsCacheItem>(mBinding.root) {

    /**
     * Copied when the holder is built, before any bind changes it, so a recycled holder that once
     * sat at position 0 can get its original margins back.
     */
    private val defaultMargins = ViewGroup.MarginLayoutParams(mBinding.itemSubView.layoutParams as ViewGroup.MarginLayoutParams)

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: NewsListAdapter.OnItemClickListener?, adapter: NewsListAdapter): NewsListViewHolder {
            // The click listener goes onto the binding once per holder, here, and is not set again
            // on bind.
            val itemBinding = DataBindingUtil.inflate<SkNewsListItemBinding>(layoutInflater, R.layout.sk_news_list_item, group, false)
            itemBinding.listener = listener

            return NewsListViewHolder(itemBinding, adapter)
        }
    }

    override fun bind(item: NewsCacheItem?) {
        mBinding.newsItem = item
        // Only the first row gets a top margin
        val params = mBinding.itemSubView.layoutParams as ViewGroup.MarginLayoutParams
        // Position 0 gets only a top margin of leftPagging, with the side and bottom margins
        // zeroed. The shared params object is changed in place.
        if (layoutPosition == 0) {
            params.setMargins(0, mBinding.itemSubView.resources.getDimensionPixelSize(R.dimen.leftPagging), 0, 0)
        } else {
            params.setMargins(defaultMargins.leftMargin, defaultMargins.topMargin, defaultMargins.rightMargin, defaultMargins.bottomMargin)
        }

    }
}
