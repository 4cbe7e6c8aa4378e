/*
 * Actions the detail fragment handles once it is set as its binding's listener; onCopyLongClick's
 * Boolean reports whether text was copied.
 */
package com.fennovo.invoice.helper.module.detail

import android.view.View
import com.fennovo.invoice.helper.data.InvoiceInfo

interface SharkInvoiceDetailActionsListener {
    fun onShare(invoiceInfo: InvoiceInfo)
    fun onCopyClick(content:String, view: View)
    fun onCopyLongClick(content:String,view: View):Boolean
    fun onEditClick(invoiceInfo: InvoiceInfo, view: View)
    fun onDelClick(invoiceInfo: InvoiceInfo, view: View)
}
