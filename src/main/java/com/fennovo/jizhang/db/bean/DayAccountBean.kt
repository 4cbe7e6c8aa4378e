/*
 * Holds one day's income and expense totals and turns them into short signed labels, switching to
 * units of 万 from 10000 upward.
 */
package com.fennovo.jizhang.db.bean

import java.math.RoundingMode
import java.text.DecimalFormat

class DayAccountBean(
    var year: String = "",
    var month: String = "",
    var day: String = "",
    var income: Double = 0.0,
    var expenses: Double = 0.0,
) {

    /**
     * Rounds half-up to one decimal and drops a trailing ".0". For example, 12345.0 becomes 1.2345
     * and then "1.2万", while 9999.96 stays below the threshold and prints as "10000".
     */
    private fun formatAccount(account: Double): String {
        val format = DecimalFormat("#.#")
        format.maximumFractionDigits = 1
        format.roundingMode = RoundingMode.HALF_UP
        return if (account >= 10000.0) {
            format.format(account / 10000.0) + "万"
        } else {
            format.format(account)
        }
    }

    /**
     * Returns 1 whenever day cannot be parsed as an integer, including an empty string.
     */
    fun dayInt(): Int {
        return try {
            Integer.parseInt(day)
        } catch (e: Exception) {
            1
        }
    }

    fun incomeStr(): String {
        // A zero total yields an empty string instead of "+0", so days without income show
        // nothing; expensesStr applies the same rule.
        if (income == 0.0) {
            return ""
        }
        return "+" + formatAccount(income)
    }

    fun expensesStr(): String {
        if (expenses == 0.0) {
            return ""
        }
        return "-" + formatAccount(expenses)
    }
}
