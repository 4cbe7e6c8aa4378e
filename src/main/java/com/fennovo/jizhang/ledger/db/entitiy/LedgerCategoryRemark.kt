/*
 * Holds a remark with its category name and count, filled by Room from matching query columns.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.ColumnInfo

class LedgerCategoryRemark(
    @ColumnInfo(name = "remark") var remark: String?,
    @ColumnInfo(name = "category_name") var category_name: String?,
    @ColumnInfo(name = "count") var count: Int?
) {

}
