/*
 * Adapts NewsCacheItem rows for a RecyclerView, choosing a holder from each item's type code and
 * passing the screen's click listener into every news-row holder.
 */
package com.fennovo.jizhang.module.news

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.dbsub.NewsCacheItem

class NewsListAdapter(context: Context) : BaseRecycleViewAdapter<NewsCacheItem>(context) {

    private var newsItemClickListener: OnItemClickListener? = null

    /**
     * Whatever getTypeCode returns becomes the view type that createHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.items[position]
        return item.getTypeCode()
    }

    override fun createHolder(group: ViewGroup?, i: Int): BaseRecycleViewHolder<NewsCacheItem> {
        // Codes 0, 1 and 2 share one holder and layout; as separate view types, their recycled
        // rows are kept in separate pools. Code 100 gets the bottom blank row, and any other code
        // gets the generic empty holder.
        return when (i) {
            0 -> {
                NewsListViewHolder.create(inflater, group, newsItemClickListener, this)
            }
            1 -> {
                NewsListViewHolder.create(inflater, group, newsItemClickListener, this)
            }
            2 -> {
                NewsListViewHolder.create(inflater, group, newsItemClickListener, this)
            }
            100 -> {
                NewsListViewBottomEmptyHolder.create(inflater, group)
            }
            else -> BaseRecycleViewEmptyHolder.create<NewsCacheItem>(inflater, group)

        }

    }




    /**
     * Call this before rows are created. Each holder copies the listener into its binding when it
     * is created, so a later change does not reach existing holders.
     */
    fun setItemClickListener(listener: OnItemClickListener?) {
        this.newsItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: NewsCacheItem, view: View)
    }
}
