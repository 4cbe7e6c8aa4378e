/*
 * Supplies a fixed bottom row for view type 100 that inflates a set layout and shows no item data.
 */
package com.fennovo.jizhang.module.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.dbsub.NewsCacheItem

class NewsListViewBottomEmptyHolder(mItemView: View) : BaseRecycleViewHolder<NewsCacheItem>(mItemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): NewsListViewBottomEmptyHolder {

            // Inflated without attaching to the parent, because RecyclerView attaches the row
            // itself.
            val view = layoutInflater.inflate(2131493926, group, false)

            return NewsListViewBottomEmptyHolder(view)
        }
    }

    /**
     * Nothing is bound here; the row looks the same for every item.
     */
    override fun bind(item: NewsCacheItem?) {




    }
}
