/*
 * Callbacks for the two about-page actions: entering and sharing.
 */
package com.fennovo.invoice.helper.module.about

interface SharkInvoiceAboutActionsListener {
    fun enter()
    fun share()
}
