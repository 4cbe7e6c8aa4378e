/*
 * Holds one yearly total row per category and hands its fields, in declared order, to
 * YearExpensesIncomeTotal.CREATOR.create.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal

data class LedgerYearExpensesIncomTotal(
    val year: String?,
    val category_type_main: String?,
    val category_type: Int?,
    val total: Double?,
    val category_category_type: Int?
) {

    fun transToOld(): YearExpensesIncomeTotal {
        // The cast throws ClassCastException if create returns another type.
        return YearExpensesIncomeTotal.CREATOR.create(year, category_type_main, category_type, total,
            category_category_type) as YearExpensesIncomeTotal
    }

}
