/*
 * Holds one summed amount per category type, as a query result row.
 */
package com.fennovo.jizhang.ledger.db.entitiy

data class AccountTotalByCategoryType(
    val total: Double,
    var category_type: Int ,
    var category_type_main: String
)
