/*
 * Feeds MyClassSection items to a RecyclerView and picks each row's holder from the section's
 * type. Type 1 gets a list holder that carries the click listener, type 2 gets a no-data holder,
 * and any other value gets an empty holder.
 */
package com.fennovo.starclass.module.myclass

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder

class MyClassListAdapter : BaseRecycleViewAdapter<MyClassSection> {
    private val layoutInflater: LayoutInflater
    private var listener : MyClassCallback?=null

    constructor(context: Context) : super() {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).type
    }

    override fun createHolder(parent: ViewGroup?, i: Int): BaseRecycleViewHolder<MyClassSection> {
        return when (i) {
            // The listener is read only here, when a holder is created, so setListener must be
            // called before the list is shown.
            1 -> MyClassListViewHolder.create(layoutInflater, parent,listener)
            2 -> MyClassNoDataViewHolder.create(layoutInflater, parent)
            else -> BaseRecycleViewEmptyHolder.create(layoutInflater, parent)
        }
    }

    fun setListener(listener: MyClassCallback?) {
        this.listener = listener
    }
}
