/*
 * Callback for a save action, given the view that triggered it.
 */
package com.fennovo.invoice.helper.module.add

import android.view.View

interface SharkInvoiceAddListener {
    fun saveInvoice(view: View)
}
