/*
 * Wraps date-part strings; getDate gives millis, or null when parseDateParts returns null.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.utils.DateUtils2

data class FirstOrLastDate(
    val year: String,
    val month: String,
    val day: String
) {
    fun getDate(): Long? {
        return DateUtils2.parseDateParts(year, month, day)?.time
    }
}
