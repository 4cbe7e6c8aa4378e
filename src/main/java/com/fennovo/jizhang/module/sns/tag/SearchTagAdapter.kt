/*
 * Lists tag search results, creating every row as a SearchTagItemViewHolder regardless of viewType
 * and passing the possibly null selection listener to each holder.
 */
package com.fennovo.jizhang.module.sns.tag

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem

class SearchTagAdapter(context: Context, private val listener: TagSelectionListener?) : BaseRecycleViewAdapter<SearchResultTagItem>(context) {

    init {
        // The base adapter's own click handling is turned off; selection goes through the listener
        // given to each holder instead.
        clickEnabled = false
    }

    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SearchResultTagItem> {
        return SearchTagItemViewHolder.create(mInflater, parent, listener)
    }

}
