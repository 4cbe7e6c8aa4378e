/*
 * Holds a category's id, name, icon and a nullable selection flag.
 */
package com.fennovo.jizhang.ledger.db.entitiy

data class LedgerCategory (
    val category_id: Long,
    var category_name: String,
    var icon_name: String,
    var isSelected: Boolean? = false,
)
