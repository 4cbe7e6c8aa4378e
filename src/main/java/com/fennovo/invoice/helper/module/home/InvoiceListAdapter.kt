/*
 * RecyclerView adapter over an invoice list that setItems replaces as a whole, redrawing every row
 * through notifyDataSetChanged. Each view holder receives the click listener when it is created.
 * setListener must therefore run before any holders exist, because holders keep the listener they
 * got.
 */
package com.fennovo.invoice.helper.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.invoice.helper.data.InvoiceInfo

class InvoiceListAdapter(context: Context) : RecyclerView.Adapter<InvoiceListViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    private var items: List<InvoiceInfo>? = null

    private var listener: InvoiceListItemOnClickListener? = null

    /**
     * Zero until setItems is first called.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: InvoiceListViewHolder, position: Int) {
        holder.bindTo(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = InvoiceListViewHolder.create(layoutInflater, parent, listener)

    fun setItems(items: List<InvoiceInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setListener(listener: InvoiceListItemOnClickListener): InvoiceListAdapter {
        this.listener = listener
        return this
    }

    interface InvoiceListItemOnClickListener {

        fun onItemClick(item: InvoiceInfo?, position: Int)
    }
}
