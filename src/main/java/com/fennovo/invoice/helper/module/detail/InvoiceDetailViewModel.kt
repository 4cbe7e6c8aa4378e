/*
 * Deletes an invoice remotely first and, only after the remote source reports success, deletes the
 * local copy too. It then posts the outcome through invoiceDetailEvent for the fragment to
 * observe. Both sources are created at construction, and both calls pass SharkInvoiceConfig.uid.
 */
package com.fennovo.invoice.helper.module.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fennovo.invoice.helper.SharkInvoiceConfig
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.invoice.helper.SingeLiveMsg
import com.fennovo.invoice.helper.data.source.IInvoiceSource
import com.fennovo.invoice.helper.data.source.InvoiceRepository

class InvoiceDetailViewModel(application: Application):AndroidViewModel(application){
    var source: IInvoiceSource = InvoiceRepository.createRemoteSource()
    var sourceLocal:IInvoiceSource = InvoiceRepository.createLocalSource(application)
    private fun delLocalInvoice(id: String) {
        // Both callbacks are empty, so the local result never reaches invoiceDetailEvent.
        sourceLocal.delInvoice(SharkInvoiceConfig.uid,id,object: IInvoiceSource.LoadDatasCallback<String> {
            override fun onDatasLoaded(t: String) {
            }
            override fun onDatasNotAvailable(msg: String?) {
            }
        })
    }
    fun delInvoice(id:String){
        source.delInvoice(SharkInvoiceConfig.uid,id,object:IInvoiceSource.LoadDatasCallback<String>{
            override fun onDatasLoaded(t: String) {
                delLocalInvoice(id)
                // The success event is posted right after the local delete is started, without
                // waiting for its result.
                invoiceDetailEvent.value=SingeLiveMsg(DetailEventType.DEL_SUCCESS,"")
            }
            override fun onDatasNotAvailable(msg: String?) {
                invoiceDetailEvent.value=SingeLiveMsg(DetailEventType.DEL_FAILURE,msg)
            }
        })
    }
    val invoiceDetailEvent: SingeLiveEvent<SingeLiveMsg<String>> =SingeLiveEvent()
}
