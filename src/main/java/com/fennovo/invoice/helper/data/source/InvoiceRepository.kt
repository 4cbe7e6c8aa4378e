/*
 * Factory that builds either the remote invoice source or a local one backed by the shared Room
 * database; callers pick a source through the companion functions because the constructor is
 * private.
 */
package com.fennovo.invoice.helper.data.source

import android.content.Context

import com.fennovo.invoice.helper.data.source.local.InvoiceDatabase
import com.fennovo.invoice.helper.data.source.local.InvoiceLocalSource
import com.fennovo.invoice.helper.data.source.remote.InvoiceRemoteSource

/**
 * 发票数据源
 */

class InvoiceRepository private constructor(){
    private var source:IInvoiceSource? = null

    companion object {
        fun createRemoteSource():IInvoiceSource{
            return InvoiceRemoteSource()
        }

        fun createLocalSource(context: Context):IInvoiceSource{
            return InvoiceLocalSource(InvoiceDatabase.getInstance(context).invoiceDao())
        }
    }

}
