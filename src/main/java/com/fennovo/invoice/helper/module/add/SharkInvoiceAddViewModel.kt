/*
 * Holds the logic for the invoice add and edit screen. It builds an InvoiceInfo from the entered
 * fields, sends it through the remote source, and turns the callback outcome into an event string.
 * saveInvoice posts "save" or "failed". updateInvoice posts "update" or "failed", but returns the
 * invoice at once, before the server answers. onFocusChange moves the cursor to the end of a text
 * field when it gains focus.
 */
package com.fennovo.invoice.helper.module.add

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.utils.UuidGenerator
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.data.source.IInvoiceSource
import com.fennovo.invoice.helper.data.source.InvoiceRepository

class SharkInvoiceAddViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Carries "save", "update" or "failed". With the default remote source, the callbacks arrive
     * on the main thread, so setting value directly is allowed.
     */
    val invoiceAddEvent = SingeLiveEvent<String>()
    val updateBankAccount = MutableLiveData<String>()
    var source: IInvoiceSource = InvoiceRepository.createRemoteSource()
    var sourceLocal: IInvoiceSource = InvoiceRepository.createLocalSource(application)
    fun saveInvoice(
        companyName: String,
        taxID: String,
        address: String,
        tel: String,
        bankName: String,
        bankAccount: String,
    ) {
        // The new invoice is sent with an empty id, which the remote source passes unchanged in
        // the push request.
        source.saveInvoice(
            SharkInvoiceConfig.uid,
            InvoiceInfo("", companyName, taxID, address, tel, bankName, bankAccount),
            object : IInvoiceSource.LoadDatasCallback<String> {
                override fun onDatasLoaded(msg: String) {
                    invoiceAddEvent.value = "save"
                }

                override fun onDatasNotAvailable(msg: String?) {
                    invoiceAddEvent.value = "failed"
                }

            })
    }

    fun updateInvoice(
        id: String?,
        companyName: String,
        taxID: String,
        address: String,
        tel: String,
        bankName: String,
        bankAccount: String,
    ): InvoiceInfo {
        // When no id is given, a short UUID is generated, so the returned invoice never has a null
        // id.
        val invoiceId = id ?: UuidGenerator.shortUuid()
        val invoice = InvoiceInfo(
            invoiceId,
            companyName,
            taxID,
            address,
            tel,
            bankName,
            bankAccount
        )
        source.saveInvoice(
            SharkInvoiceConfig.uid, invoice,
            object : IInvoiceSource.LoadDatasCallback<String> {
                override fun onDatasLoaded(msg: String) {
                    invoiceAddEvent.value = "update"
                }

                override fun onDatasNotAvailable(msg: String?) {
                    invoiceAddEvent.value = "failed"
                }

            })
        // The invoice is returned before the request completes, so the caller holds it even if
        // invoiceAddEvent later reports "failed".
        return invoice
    }

    fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && view is EditText) {
            // Posting runs the selection after the current focus handling. The cursor ends up
            // after the last character, for example at position 18 in an 18-character tax ID.
            view.post {
                view.setSelection(view.text.length)
            }
        }
    }
}
