/*
 * Holds one day's total for a main category type, mapped by Room from query columns by name, and
 * converts it to the legacy MonthListExpensesIncomeTotal bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal

data class LedgerMonthListExpensesIncomTotal(
    @ColumnInfo(name = "year") val year: String?,
    @ColumnInfo(name = "month") val month: String?,
    @ColumnInfo(name = "day") val day: String?,
    @ColumnInfo(name = "category_type_main") val category_type_main: String?,
    @ColumnInfo(name = "total") val total: Double?
) {

    // Converts to the legacy bean type.
    fun transToOld(): MonthListExpensesIncomeTotal {
        // The result is cast, so any other type throws ClassCastException, and the four leading
        // Strings must keep this order.
        return MonthListExpensesIncomeTotal.CREATOR.create(
            year,
            month,
            day,
            category_type_main,
            total,
        ) as MonthListExpensesIncomeTotal
    }
}
