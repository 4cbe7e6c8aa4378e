/*
 * Local IInvoiceSource that runs each DAO call on an Anko background thread and reports the
 * outcome to the callback on the UI thread. Saving a list first clears the whole table, so it acts
 * as a full replacement.
 */
package com.fennovo.invoice.helper.data.source.local

import android.content.Context

import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.data.source.IInvoiceSource

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 发票本地数据源
 */

class InvoiceLocalSource(internal var dao: InvoiceDao): IInvoiceSource {
    /**
     * Runs on the caller's thread, so do not call it from the main thread, where Room refuses
     * database access by default.
     */
    fun clearDate(){
        dao.clear()
    }

    override fun getAllInvoice(uid: String, callback: IInvoiceSource.LoadDatasCallback<List<InvoiceInfo>>) {
        doAsync {
            val list = dao.getAllInvoice(uid)
            uiThread {
                // An empty result is reported as not available rather than as an empty list.
                if (list != null && list.isNotEmpty())callback.onDatasLoaded(list)
                else{
                    callback.onDatasNotAvailable("")
                }
            }
        }
    }

    override fun saveInvoice(uid:String, invoice: InvoiceInfo, callback: IInvoiceSource.LoadDatasCallback<String>) {
        doAsync {
            invoice.uid = uid
            val rowId = dao.insert(invoice)
            timber.log.Timber.d("insert invoice rowId%d", rowId)
            uiThread {
                callback.onDatasLoaded("ok")
            }
        }
    }

    override fun saveInvoice(uid: String, invoiceList: List<InvoiceInfo>, callback: IInvoiceSource.LoadDatasCallback<String>) {
        doAsync {
            for (item in invoiceList) {
               item.uid = uid
            }
            // Clears the rows of every uid, not just this one, before inserting the new list.
            clearDate()
            val rowId = dao.insert(invoiceList)
            timber.log.Timber.d("insert invoice rowId ${rowId}")
            uiThread {
                callback.onDatasLoaded("ok")
            }
        }
    }

    override fun delInvoice(uid: String, id: String, callback: IInvoiceSource.LoadDatasCallback<String>) {
        doAsync {
            // Room's @Delete matches rows by primary key, so only the key fields of this freshly
            // built object matter; uid is not used.
            dao.delete(InvoiceInfo(id))
            uiThread {
                callback.onDatasLoaded("success")
            }
        }
    }

    companion object {
        fun create(context: Context):InvoiceLocalSource{
            return InvoiceLocalSource(InvoiceDatabase.getInstance(context).invoiceDao())
        }
    }
}
