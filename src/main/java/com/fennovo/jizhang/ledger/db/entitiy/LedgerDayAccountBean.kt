/*
 * Holds a day's total for one main category type; every parameter has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo

class LedgerDayAccountBean(
    @ColumnInfo(name = "category_type_main") var category_type_main: String = "",
    @ColumnInfo(name = "day") var day: String = "",
    @ColumnInfo(name = "total") var total: Double = 0.0
) {

}
