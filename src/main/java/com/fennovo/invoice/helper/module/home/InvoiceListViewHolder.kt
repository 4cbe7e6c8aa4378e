/*
 * View holder for one invoice row, built by create from an inflated item binding. bindTo only
 * swaps the invoice on the binding. The click handler set in init reads the invoice back from the
 * binding when clicked. A recycled holder therefore reports the invoice and layout position it
 * shows at that moment.
 */
package com.fennovo.invoice.helper.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.databinding.InvoiceListItemBinding

class InvoiceListViewHolder(private var binding: InvoiceListItemBinding,
                            listener: InvoiceListAdapter.InvoiceListItemOnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTo(invoiceInfo: InvoiceInfo) {
        binding.invoiceInfo = invoiceInfo
    }

    init {
        binding.root.setOnClickListener{
            listener?.onItemClick(binding.invoiceInfo, layoutPosition)
        }
    }

    companion object {

        fun create(layoutInflater: LayoutInflater,
                   parent: ViewGroup,
                   listener: InvoiceListAdapter.InvoiceListItemOnClickListener?
                ): InvoiceListViewHolder {
            val binding = InvoiceListItemBinding.inflate(layoutInflater, parent, false)
            return InvoiceListViewHolder(binding, listener)
        }
    }
}
