/*
 * Binding adapter for the items attribute; it hands the list to the RecyclerView's adapter, which
 * must be an InvoiceListAdapter or the cast throws.
 */
package com.fennovo.invoice.helper.module.home

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.invoice.helper.data.InvoiceInfo

@Suppress("unused")
object InvoiceListViewBindings {

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, list: List<InvoiceInfo>) {
        with(recyclerView.adapter as InvoiceListAdapter){
            setItems(list)
        }
    }

}
