/*
 * Feeds the More list. The binding adapter hands it a list, each entry is shown through a
 * MoreListViewHolder, and every holder shares the one MoreListener given here.
 */
package com.fennovo.currency.app.module.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class MoreListAdapter(context: Context, private val listener: MoreListener) : RecyclerView.Adapter<MoreListViewHolder>(){

    private val inflater = LayoutInflater.from(context)
    private var items: List<MoreItem>? = null

    override fun getItemCount(): Int {
        return if (null == items) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: MoreListViewHolder, position: Int) {
        // This is reached only after setItems, because the count stays zero while items is null.
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreListViewHolder {
        return MoreListViewHolder.create(inflater, parent, listener)
    }

    fun setItems(items: List<MoreItem>) {
        this.items = items
        notifyDataSetChanged()
    }

}
