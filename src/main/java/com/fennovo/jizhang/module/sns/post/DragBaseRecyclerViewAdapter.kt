/*
 * Abstract RecyclerView adapter base whose subclasses build the view holders, while it reads rows
 * from a nullable mutable list and hands each one to the holder's bindItem. When clickEnabled is
 * true, each new holder's view reports clicks to clickListener.
 */
package com.fennovo.jizhang.module.sns.post

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.OnItemClickListener

abstract class DragBaseRecyclerViewAdapter<T>(context: Context) : RecyclerView.Adapter<DragBaseRecyclerViewHolder<T>>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun createItemViewHolder(parent: ViewGroup?, viewType: Int): DragBaseRecyclerViewHolder<T>?

    var items: MutableList<T>? = null

    private var clickListener: OnItemClickListener? = null
    private var clickEnabled: Boolean = false
    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is shown.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: DragBaseRecyclerViewHolder<T>, position: Int) {
        timber.log.Timber.tag("ledger_drag").d("onBindViewHolder $position")
        // Skips binding when the position lies beyond the current list size.
        if (itemCount > 0 && position < itemCount) {
            holder.bindItem(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DragBaseRecyclerViewHolder<T> {
        val holder = createItemViewHolder(parent, viewType)
        if (clickEnabled) {
            // layoutPosition is read at click time, so the reported position follows later moves.
            holder!!.itemView.setOnClickListener { v ->
                clickListener?.onItemClick(v, holder.layoutPosition)
            }
        }
        return holder!!
    }

}
