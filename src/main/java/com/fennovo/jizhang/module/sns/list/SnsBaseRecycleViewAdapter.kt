/*
 * Base RecyclerView adapter that keeps a nullable item list, reports its size as the item count
 * and binds each position by passing that item to the holder's bind. Subclasses create holders
 * through createItemViewHolder and can use the inflater, which is built from the context at
 * construction.
 */
package com.fennovo.jizhang.module.sns.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.recycleview.BaseRecycleViewHolder

abstract class SnsBaseRecycleViewAdapter<T>(private val context: Context) :
    RecyclerView.Adapter<BaseRecycleViewHolder<T>>() {
    protected val inflater: LayoutInflater
    private var items: List<T>? = null

    fun setItems(items: List<T>?) {
        this.items = items
    }

    fun getItems(): List<T>? {
        return this.items
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: BaseRecycleViewHolder<T>, position: Int) {
        // Reached only when items is non-null, because getItemCount returns 0 for a null list.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<T> {
        return createItemViewHolder(parent, viewType)
    }

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<T>

    init {
        inflater = LayoutInflater.from(context)
    }
}
