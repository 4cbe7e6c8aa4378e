/*
 * Holds the home list's items and fills them first from a local source, then from a remote one.
 * load queries the local source, and whether or not that succeeds, fetchFromNet then queries the
 * remote source. A remote result replaces items and is written back locally under the same uid.
 * Remote failures are only logged, so items keep whatever the local source gave.
 */
package com.fennovo.invoice.helper.module.home

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.invoice.helper.data.InvoiceInfo
import com.fennovo.invoice.helper.data.source.IInvoiceSource
import com.fennovo.invoice.helper.data.source.InvoiceRepository
import logging.core.Logger

class InvoiceHomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observable list, so listeners are told about each clear and addAll.
     */
    var items = ObservableArrayList<InvoiceInfo>()

    var source = InvoiceRepository.createRemoteSource()

    var localSource = InvoiceRepository.createLocalSource(application)

    val getAllInvoiceEvent = SingeLiveEvent<List<InvoiceInfo>>()

    private fun fetchFromNet(uid: String) {
        source.getAllInvoice(uid, object : IInvoiceSource.LoadDatasCallback<List<InvoiceInfo>> {
            override fun onDatasLoaded(datas: List<InvoiceInfo>) {
                items.clear()
                items.addAll(datas)
                saveInvoiceLocal(uid, datas)
            }

            override fun onDatasNotAvailable(msg: String?) {
                Logger.log("onDatasNotAvailable $msg")
            }
        })
    }

    private fun saveInvoiceLocal(uid: String, datas: List<InvoiceInfo>) {
        localSource.saveInvoice(uid, datas, object : IInvoiceSource.LoadDatasCallback<String> {
            override fun onDatasLoaded(s: String) {

            }

            override fun onDatasNotAvailable(msg: String?) {

            }
        })
    }

    fun load(uid: String) {
        // The remote call starts only inside the local callback, so a remote result is always
        // applied after the local one.
        localSource.getAllInvoice(uid, object : IInvoiceSource.LoadDatasCallback<List<InvoiceInfo>> {
            override fun onDatasLoaded(result: List<InvoiceInfo>) {
                items.clear()
                items.addAll(result)
                fetchFromNet(uid)
            }

            override fun onDatasNotAvailable(msg: String?) {
                fetchFromNet(uid)
            }
        })
    }

}
