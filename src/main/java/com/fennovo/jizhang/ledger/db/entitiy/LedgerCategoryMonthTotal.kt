/*
 * Holds one row of a per-category, per-month total as Room maps it from query columns by name, and
 * converts it into the legacy CategoryMonthTotal bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import com.fennovo.jizhang.db.bean.CategoryMonthTotal

data class LedgerCategoryMonthTotal(
    @ColumnInfo(name = "c_total") val c_total: Double?,
    @ColumnInfo(name = "category_id") val category_id: String?,
    @ColumnInfo(name = "category_name") val category_name: String?,
    @ColumnInfo(name = "icon_name") val icon_name: String?,
    @ColumnInfo(name = "year") val year: String?,
    @ColumnInfo(name = "month") val month: String?,
) {

    // Converts to the legacy bean type.
    fun transToOld(): CategoryMonthTotal {
        // Arguments are positional, so year and month, both nullable Strings, could be swapped
        // without a compile error.
        return CategoryMonthTotal.create(
            c_total,
            category_id,
            category_name,
            icon_name,
            year,
            month,
        )
    }
}
