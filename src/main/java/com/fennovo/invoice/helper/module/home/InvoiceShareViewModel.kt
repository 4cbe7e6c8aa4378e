/*
 * Activity-scoped holder for the invoice picked on the home list, set before opening detail.
 */
package com.fennovo.invoice.helper.module.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.fennovo.invoice.helper.data.InvoiceInfo

class InvoiceShareViewModel(application: Application) : AndroidViewModel(application) {


    var invoiceInfoData = MutableLiveData<InvoiceInfo>()
}
