/*
 * Holds one category's summed amount together with its name, type and icon.
 */
package com.fennovo.jizhang.ledger.db.entitiy

/**
 * If no total is supplied, it starts at 0.0.
 */
class LedgerAccountCategoryTotal(
    var cid: Long,
    var category_name: String?,
    var category_type: Int?,
    var icon_name: String?,
    var total: Double? = 0.0
)
