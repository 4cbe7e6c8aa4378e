/*
 * Contract for reading, saving and deleting invoices scoped by a user id, where every result comes
 * back asynchronously through a LoadDatasCallback rather than as a return value.
 */
package com.fennovo.invoice.helper.data.source

import com.fennovo.invoice.helper.data.InvoiceInfo

/**
 * 发票数据源
 */

interface IInvoiceSource {
    fun getAllInvoice(uid:String,callback:LoadDatasCallback<List<InvoiceInfo>>)

    fun saveInvoice(uid: String ,invoice: InvoiceInfo, callback: LoadDatasCallback<String>)

    fun saveInvoice(uid: String, invoiceList:List<InvoiceInfo>, callback:LoadDatasCallback<String>)

    fun delInvoice(uid: String,id:String, callback: LoadDatasCallback<String>)

    /**
     * 加载源中的数据回调接口
     */
    interface LoadDatasCallback<in T> {

        fun onDatasLoaded(t: T)

        fun onDatasNotAvailable(msg: String?)
    }
}
