/*
 * Holds one year-and-month total row per category and passes its fields, in declared order, to
 * YearMonthExpensesIncomeTotal.CREATOR.create.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.db.bean.YearMonthExpensesIncomeTotal

data class LedgerYearMonthExpensesIncomeTotal(
    val year: String?,
    val month: String?,
    val category_type_main: String?,
    val category_type: Int?,
    val total: Double?,
    val category_category_type: Int?
) {

    fun transToOld(): YearMonthExpensesIncomeTotal {
        // The cast throws ClassCastException if create returns another type.
        return YearMonthExpensesIncomeTotal.CREATOR.create(year,month, category_type_main, category_type, total,
            category_category_type) as YearMonthExpensesIncomeTotal
    }

}
