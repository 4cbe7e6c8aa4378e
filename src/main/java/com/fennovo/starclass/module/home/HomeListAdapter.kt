/*
 * Shows one row per HomeSection, taken from the base adapter's items, and picks the row's holder
 * from the section's type. The callback given to setListener is passed to each holder when it is
 * created.
 */
package com.fennovo.starclass.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.module.home.holder.HomeFreeClassListViewHolder
import com.fennovo.starclass.module.home.holder.HomeMasterClassListViewHolder

class HomeListAdapter(context: Context) : BaseRecycleViewAdapter<HomeSection>() {
    /**
     * Built once from the constructor's context and reused for every holder.
     */
    private val layoutInflater: LayoutInflater
    private var listener: HomeCallback? = null

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        // The section's type is used directly as the view type; for example, the free section of
        // type 2 gets a HomeFreeClassListViewHolder.
        return items[position].type
    }

    // View type 1 shows a master class list, 2 a free class list, anything else an empty row
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<HomeSection> {
        when (viewType) {
            1 -> return HomeMasterClassListViewHolder.create(layoutInflater, parent, listener)
            2 -> return HomeFreeClassListViewHolder.create(layoutInflater, parent, listener)
            else -> return BaseRecycleViewEmptyHolder.create(layoutInflater, parent)
        }
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    fun setListener(listener: HomeCallback?) {
        this.listener = listener
    }
}
