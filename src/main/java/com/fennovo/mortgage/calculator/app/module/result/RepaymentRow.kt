/*
 * One period of a repayment schedule; the text getters format each amount on every read through
 * one shared DecimalFormat.
 */
package com.fennovo.mortgage.calculator.app.module.result

import java.text.DecimalFormat

class RepaymentRow(
    val period: Int,
    val monthlyInstallment: Double,
    val principal: Double,
    val interest: Double,
    var residual: Double
) {

    val interestText: String
        get() = AMOUNT_FORMAT.format(interest)

    val monthlyPaymentText: String
        get() = AMOUNT_FORMAT.format(monthlyInstallment)

    val principalText: String
        get() = AMOUNT_FORMAT.format(principal)

    val residualText: String
        get() = AMOUNT_FORMAT.format(residual)

    companion object {
        // Thousands grouping, two decimals, at least two integer digits: 1234567.891 gives
        // "1,234,567.89" and 5.5 gives "05.50".
        val AMOUNT_FORMAT = DecimalFormat("###,#00.00")
    }
}
