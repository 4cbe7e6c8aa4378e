/*
 * Holds one row pairing an amount with its year, month, day and category name, mapped by Room from
 * query columns. It converts to the legacy GetOneDayTopByMonth bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth

data class LedgerGetOneDayTopByMonth(
    @ColumnInfo(name = "account") val account: Double?,
    @ColumnInfo(name = "year") val year: String?,
    @ColumnInfo(name = "month") val month: String?,
    @ColumnInfo(name = "day") val day: String?,
    @ColumnInfo(name = "category_name") val category_name: String?
) {

    /**
     * Lists all five fields in declaration order, matching the generated data class form.
     */
    override fun toString(): String {
        return "LedgerGetOneDayTopByMonth(" +
                "account=$account, " +
                "year=$year, " +
                "month=$month, " +
                "day=$day, " +
                "category_name=$category_name" +
                ")"
    }

    // Converts to the legacy bean type.
    fun transToOld(): GetOneDayTopByMonth {
        // The result is cast, so any other returned type throws ClassCastException. The four
        // String arguments are positional.
        return GetOneDayTopByMonth.CREATOR.create(
            account,
            year,
            month,
            day,
            category_name,
        ) as GetOneDayTopByMonth
    }
}
