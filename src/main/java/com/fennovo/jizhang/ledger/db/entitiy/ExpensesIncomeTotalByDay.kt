/*
 * Carries one day's summed amount for a category and converts it into the older
 * ExpensesIncomeTotalEveryDay bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.utils.MoneyFormatter

data class ExpensesIncomeTotalByDay(
    val record_id: Long,
    val date: Long,
    val client_id: String,
    val sum_account: Double,
    val year: String,
    val month: String,
    val day: String,
    val category_name: String,
    val category_type_main: String,
    val category_type: Int
) {
    fun getOneDay(): String {
        // Joins the parts with no separator, so the key depends on how year, month and day are
        // padded.
        return  "$year$month$day"
    }
    fun getSumCount(): String {
        return MoneyFormatter.flexDecimalFormat.format(sum_account)
    }

    fun transToOld(): ExpensesIncomeTotalEveryDay {
        // Passes every field in constructor order and casts the created object.
        return ExpensesIncomeTotalEveryDay.CREATOR.create(
            record_id,
            date,
            client_id,
            sum_account,
            year,
            month,
            day,
            category_name,
            category_type_main,
            category_type
        ) as ExpensesIncomeTotalEveryDay
    }
}
