/*
 * Holds one trend point, a total with its year, month and day, mapped by Room from query columns,
 * and converts it to the legacy GetMonthTrend bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import com.fennovo.jizhang.db.bean.GetMonthTrend

data class LedgerGetMonthTrend(

    @ColumnInfo(name = "month_total") val month_total: Double?,
    @ColumnInfo(name = "year") val year: String?,
    @ColumnInfo(name = "month") val month: String?,
    @ColumnInfo(name = "day") val day: String?
) {

    /**
     * Builds the same text that the generated data class toString would produce.
     */
    override fun toString(): String {
        return "LedgerGetMonthTrend(" +
                "month_total=$month_total, " +
                "year=$year, " +
                "month=$month, " +
                "day=$day" +
                ")"
    }

    // Converts to the legacy bean type.
    fun transToOld(): GetMonthTrend {
        // The cast throws ClassCastException if the factory returns another type.
        return GetMonthTrend.CREATOR.create(
            month_total,
            year,
            month,
            day,
        ) as GetMonthTrend
    }
}
