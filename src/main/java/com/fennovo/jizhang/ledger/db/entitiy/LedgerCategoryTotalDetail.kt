/*
 * Carries one row of per-category total detail, which Room maps from query columns by name. It is
 * turned into the legacy CategoryTotalDetail bean through that class's CREATOR.create factory, and
 * nulls are passed on as they are.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo
import com.fennovo.jizhang.db.bean.CategoryTotalDetail

data class LedgerCategoryTotalDetail(
    @ColumnInfo(name = "client_id") val client_id: String?,
    @ColumnInfo(name = "day") val day: String?,
    @ColumnInfo(name = "week") val week: String?,
    @ColumnInfo(name = "month") val month: String?,
    @ColumnInfo(name = "year") val year: String?,
    @ColumnInfo(name = "remark") val remark: String?,
    @ColumnInfo(name = "category_name") val category_name: String?,
    @ColumnInfo(name = "cid") val cid: String?,
    @ColumnInfo(name = "category_type") val category_type: Int?,
    @ColumnInfo(name = "icon_name") val icon_name: String?,
    @ColumnInfo(name = "total") val total: Double?,
    @ColumnInfo(name = "owner_uid") val owner_uid: String?
) {

    // Converts to the legacy bean type; the last argument is passed as an empty string.
    fun transToOld(): CategoryTotalDetail {
        // The factory result is cast, so any other returned type throws ClassCastException. The
        // arguments are positional and most are Strings, so their order must match the factory's
        // parameters exactly.
        return CategoryTotalDetail.CREATOR.create(
            client_id,
            day,
            week,
            month,
            year,
            remark,
            category_name,
            cid,
            category_type,
            icon_name,
            total,
            owner_uid,
            "",
        ) as CategoryTotalDetail
    }
}
