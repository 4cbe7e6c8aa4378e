/*
 * Single action callback, implemented by the home fragment and handed to its binding.
 */
package com.fennovo.invoice.helper.module.home

interface InvoiceHomeActionsListener {

    fun addInvoice()
}
