/*
 * Integer codes marking whether an invoice delete succeeded or failed.
 */
package com.fennovo.invoice.helper.module.detail

object DetailEventType{
    val DEL_SUCCESS=0
    val DEL_FAILURE=-1
}
