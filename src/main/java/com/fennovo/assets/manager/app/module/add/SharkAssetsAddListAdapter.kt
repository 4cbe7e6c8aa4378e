/*
 * Adapter for the add list. Every position uses the same holder, built by
 * SharkAssetsAddListViewHolder.create with the current listener. setItems swaps in a new list and
 * redraws every row.
 */
package com.fennovo.assets.manager.app.module.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.AddItem

class SharkAssetsAddListAdapter(context: Context?) :
    RecyclerView.Adapter<SharkAssetsListBaseViewHolder<in AddItem>>() {
    private val layoutInflater = LayoutInflater.from(context)
    private var items: List<AddItem>? = null
    /**
     * Read only when a holder is created, so it must be set before the rows are built; existing
     * holders keep the listener they were given.
     */
    private var listener: AddItemListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharkAssetsListBaseViewHolder<AddItem> {
        return SharkAssetsAddListViewHolder.create(layoutInflater, parent, listener)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(items: List<AddItem>?) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: AddItemListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: SharkAssetsListBaseViewHolder<in AddItem>,
        position: Int
    ) {
        // items is non-null here because a null list reports 0 items, so no position is ever
        // bound.
        holder.bind(items!![position])
    }
}
