/*
 * Relays each change event of an observable list of SnsListItem to a RecyclerView adapter, so
 * edits to the list alone update the rows. Each callback maps to the matching adapter notify call
 * with the same positions and counts. The sender argument is never read.
 */
package com.fennovo.jizhang.module.sns.common

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

class SnsOnListChangedCallback(private val adapter : RecyclerView.Adapter<*>) : ObservableList.OnListChangedCallback<ObservableArrayList<SnsListItem>>(){
    override fun onItemRangeMoved(sender: ObservableArrayList<SnsListItem>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // notifyItemMoved takes a single from and to position, so itemCount is not passed on.
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(sender: ObservableArrayList<SnsListItem>?) {
        // onChanged carries no range, so the whole adapter is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableArrayList<SnsListItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableArrayList<SnsListItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart,itemCount)
    }

    override fun onItemRangeRemoved(sender: ObservableArrayList<SnsListItem>?, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart,itemCount)
    }

}
