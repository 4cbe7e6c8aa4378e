/*
 * Turns loan inputs into a monthly repayment schedule and publishes the echoed inputs, totals and
 * per-month rows through observable fields for data binding. calculate dispatches on loan type to
 * updateSingleResult or updateCombinedResult. These write the input texts at once, then run one of
 * four schedule builders in a background job (doAsync). Each builder returns a RepaymentResult,
 * and uiThread copies its totals into the text fields and replaces the row list on the main
 * thread. calculate itself sets calcStatus to "calc_finish" right after the job is started, and
 * copyStateFrom lets one instance share four of another's observables.
 */
package com.fennovo.mortgage.calculator.app.module.result

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.math.BigDecimal

class ResultViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts true, while resultVisible starts false; only updateCombinedResult changes either,
     * setting them once to false and true.
     */
    private var placeholderVisible = ObservableBoolean(true)
    /**
     * Declared var, like placeholderVisible, loanAmountText and repaymentRows, so copyStateFrom
     * can swap in another instance's objects.
     */
    private var firstMonthPaymentText = ObservableField<String>()
    private var loanAmountText = ObservableField<String>()
    /**
     * Filled only by updateSingleResult; a combined run leaves loanAmountText, loanRateText and
     * loanYearsText holding the values of an earlier single run.
     */
    private val loanYearsText = ObservableField<String>()
    private val loanRateText = ObservableField<String>()
    /**
     * Totals and the first-month amount are written only from the uiThread callbacks, formatted
     * with RepaymentRow.AMOUNT_FORMAT.
     */
    private val totalInterestText = ObservableField<String>()
    private val totalPaymentText = ObservableField<String>()
    private var repaymentRows = ObservableArrayList<RepaymentRow>()
    private val resultVisible = ObservableBoolean(false)

    /**
     * The business and provident-fund texts are filled only by updateCombinedResult;
     * updateSingleResult only clears combinedVisible.
     */
    private val businessLoanAmountText = ObservableField<String>()
    private val businessLoanRateText = ObservableField<String>()
    private val businessLoanYearsText = ObservableField<String>()
    private val combinedVisible = ObservableBoolean(false)
    private val providentFundLoanAmountText = ObservableField<String>()
    private val providentFundLoanRateText = ObservableField<String>()
    private val providentFundLoanYearsText = ObservableField<String>()

    /**
     * Set only from calculate; LiveData.setValue must run on the main thread, so calculate must be
     * called there.
     */
    private val calcStatus = MutableLiveData<String>()

    /**
     * Each getter returns the held object itself, so a binding sees later set() calls and list
     * changes on it.
     */
    fun getCalcStatus(): MutableLiveData<String> {
        return calcStatus
    }

    fun getTotalInterestText(): ObservableField<String> {
        return totalInterestText
    }

    fun getTotalPaymentText(): ObservableField<String> {
        return totalPaymentText
    }

    fun getLoanAmountText(): ObservableField<String> {
        return loanAmountText
    }

    fun getBusinessLoanAmountText(): ObservableField<String> {
        return businessLoanAmountText
    }

    fun getProvidentFundLoanAmountText(): ObservableField<String> {
        return providentFundLoanAmountText
    }

    fun getLoanRateText(): ObservableField<String> {
        return loanRateText
    }

    fun getBusinessLoanRateText(): ObservableField<String> {
        return businessLoanRateText
    }

    fun getProvidentFundLoanRateText(): ObservableField<String> {
        return providentFundLoanRateText
    }

    fun getLoanYearsText(): ObservableField<String> {
        return loanYearsText
    }

    fun getBusinessLoanYearsText(): ObservableField<String> {
        return businessLoanYearsText
    }

    fun getProvidentFundLoanYearsText(): ObservableField<String> {
        return providentFundLoanYearsText
    }

    fun getFirstMonthPaymentText(): ObservableField<String> {
        return firstMonthPaymentText
    }

    fun getRepaymentRows(): ObservableArrayList<RepaymentRow> {
        return repaymentRows
    }

    fun getResultVisible(): ObservableBoolean {
        return resultVisible
    }

    fun getPlaceholderVisible(): ObservableBoolean {
        return placeholderVisible
    }

    fun getCombinedVisible(): ObservableBoolean {
        return combinedVisible
    }

    /**
     * Output of one schedule builder: sums over all rows, the installment of row 1, and the rows
     * in period order starting at 1.
     */
    class RepaymentResult(
        val totalInterest: Double,
        val totalPayment: Double,
        val firstMonthPayment: Double,
        val rows: List<RepaymentRow>
    )

    /**
     * Makes this instance share the other's placeholderVisible, firstMonthPaymentText,
     * loanAmountText and repaymentRows objects, so later writes through either instance reach
     * both; every other field keeps its own object. A binding that read these getters before the
     * call keeps observing the old objects.
     */
    fun copyStateFrom(viewModel: ResultViewModel) {
        placeholderVisible = viewModel.placeholderVisible
        firstMonthPaymentText = viewModel.firstMonthPaymentText
        loanAmountText = viewModel.loanAmountText
        repaymentRows = viewModel.repaymentRows
    }

    fun calculate(
        loanType: String,
        repaymentType: String,
        providentFundLoanAmount: Double,
        providentFundLoanRate: Double,
        businessLoanAmount: Double,
        businessLoanRate: Double,
        loanYears: Int
    ) {
        // Loan and repayment types are matched as exact strings; an unmatched loan type changes no
        // field, but calcStatus is still set below.
        when (loanType) {
            "provident_fund" -> // 公积金
                updateSingleResult(repaymentType, providentFundLoanAmount, loanYears, providentFundLoanRate)
            "business" -> // 商业贷款
                updateSingleResult(repaymentType, businessLoanAmount, loanYears, businessLoanRate)
            "combined" -> // 组合
                updateCombinedResult(
                    businessLoanAmount,
                    businessLoanRate,
                    loanYears,
                    providentFundLoanAmount,
                    providentFundLoanRate,
                    repaymentType
                )
        }
        // Runs as soon as the background job is started, not when it ends, so the totals and rows
        // may still hold the previous result at this point.
        calcStatus.value = "calc_finish"
    }

    /**
     * Echoes the inputs as text, e.g. 1500000 becomes "150.0万元" and 20 years becomes "20年".
     * Only the combined breakdown flag is cleared here; the other visibility flags are set only in
     * the combined path.
     */
    private fun updateSingleResult(repaymentType: String?, loanAmount: Double, loanYears: Int, loanRate: Double) {
        combinedVisible.set(false)
        loanAmountText.set((loanAmount / 10000).toString() + "万元")
        loanRateText.set((loanRate * 100).toString() + "%")
        loanYearsText.set((loanYears).toString() + "年")

        // An unmatched repaymentType starts no job, leaving the echoed inputs beside the previous
        // totals and rows.
        when (repaymentType) {
            "average_capital_plus_interest" -> { // 等额本息
                // The builder runs off the main thread and its result is posted back with
                // uiThread, since the fields and row list feed the UI. Earlier jobs are not
                // cancelled, so with two calculations in flight the one finishing last wins.
                doAsync {
                    val result = calcEqualPayment(loanYears, loanAmount, loanRate)
                    uiThread {
                        firstMonthPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.firstMonthPayment))
                        totalInterestText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalInterest))
                        totalPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalPayment))
                        // clear then addAll replaces the whole schedule, so the list raises a
                        // removal and then an insertion notification.
                        repaymentRows.clear()
                        repaymentRows.addAll(result.rows)
                    }
                }
            }
            "average_capital" -> { // 等额本金
                doAsync {
                    val result = calcEqualPrincipal(loanYears, loanAmount, loanRate)
                    uiThread {
                        firstMonthPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.firstMonthPayment))
                        totalInterestText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalInterest))
                        totalPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalPayment))
                        repaymentRows.clear()
                        repaymentRows.addAll(result.rows)
                    }
                }
            }
        }
    }

    private fun updateCombinedResult(
        businessLoanAmount: Double,
        businessLoanRate: Double,
        loanYears: Int,
        providentFundLoanAmount: Double,
        providentFundLoanRate: Double,
        repaymentType: String
    ) {
        // The only place that hides the placeholder, shows the results and shows the per-loan
        // breakdown.
        placeholderVisible.set(false)
        resultVisible.set(true)
        combinedVisible.set(true)

        // Both loans share loanYears; amounts are shown in units of 10000 (800000.0 becomes
        // "80.0万元") and rates are multiplied by 100.
        businessLoanAmountText.set((businessLoanAmount / 10000).toString() + "万元")
        businessLoanRateText.set((businessLoanRate * 100).toString() + "%")
        businessLoanYearsText.set((loanYears).toString() + "年")

        providentFundLoanAmountText.set((providentFundLoanAmount / 10000).toString() + "万元")
        providentFundLoanRateText.set((providentFundLoanRate * 100).toString() + "%")
        providentFundLoanYearsText.set((loanYears).toString() + "年")

        when (repaymentType) {
            "average_capital_plus_interest" -> { // 等额本息
                doAsync {
                    // Business loan goes in as the first loan and provident fund as the second;
                    // the builder only adds the two per month, so the order does not change the
                    // result.
                    val result = calcCombinedEqualPayment(
                        loanYears, businessLoanAmount,
                        businessLoanRate, providentFundLoanAmount, providentFundLoanRate
                    )
                    uiThread {
                        firstMonthPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.firstMonthPayment))
                        totalInterestText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalInterest))
                        totalPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalPayment))
                        repaymentRows.clear()
                        repaymentRows.addAll(result.rows)
                    }
                }
            }
            "average_capital" -> { // 等额本金
                doAsync {
                    val result = calcCombinedEqualPrincipal(
                        loanYears, businessLoanAmount,
                        businessLoanRate, providentFundLoanAmount, providentFundLoanRate
                    )
                    uiThread {
                        firstMonthPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.firstMonthPayment))
                        totalInterestText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalInterest))
                        totalPaymentText.set(RepaymentRow.AMOUNT_FORMAT.format(result.totalPayment))
                        repaymentRows.clear()
                        repaymentRows.addAll(result.rows)
                    }
                }
            }
        }
    }

    /**
     * 等额本金计算
     *
     * @param loanYears  贷款年限
     * @param loanAmount 贷款总金额
     * @param loanRate   贷款利率
     * @return 总利息、总还款金额、首月还款金额及每期明细
     */
    private fun calcEqualPrincipal(loanYears: Int, loanAmount: Double, loanRate: Double): RepaymentResult {
        // Fixed principal share loanAmount/totalMonth plus interest on the balance still owed.
        // Example: 120000 over 1 year at 0.06 gives 10000 principal a month; month 1 interest
        // 120000*0.06/12 = 600, payment 10600, balance 110000; month 2 interest 550, payment
        // 10550.
        val rows = ArrayList<RepaymentRow>()
        var surplusPrincipal = loanAmount
        var intervalEortPrincipal: Double
        // loanYears 0 gives totalMonth 0: the loop body never runs, so no division by zero happens
        // and the result is all zeros with no rows.
        val totalMonth = loanYears * 12
        var totalInterest = 0.0
        var totalPayment = 0.0
        var firstMonthPayment = 0.0
        for (i in 0 until totalMonth) {
            // intervalEortPrincipal holds this month's interest, computed with BigDecimal to 13
            // decimal places, rounding half up, then turned back into a Double; BigDecimal(double)
            // takes the exact binary value of each input.
            intervalEortPrincipal =
                    BigDecimal(surplusPrincipal).multiply(BigDecimal(loanRate))
                            .divide(
                                BigDecimal(12),
                                13, BigDecimal.ROUND_HALF_UP
                            ).toDouble()
            // The principal share is the same every month and is recomputed each pass, so the
            // payment falls by a constant step as the interest shrinks.
            val monthlyPayment =
                    BigDecimal(loanAmount).divide(BigDecimal(totalMonth), 13, BigDecimal.ROUND_HALF_UP)
                        .toDouble() + intervalEortPrincipal
            if (i == 0) {
                firstMonthPayment = monthlyPayment
            }
            // Payment minus interest is exactly the principal share, so the balance falls by
            // loanAmount/totalMonth a month and reaches about zero after the last.
            surplusPrincipal -= monthlyPayment - intervalEortPrincipal
            totalInterest += intervalEortPrincipal
            totalPayment += monthlyPayment
            // Residual starts as 0.0 and is filled in by the pass below.
            rows.add(
                RepaymentRow(
                    i + 1,
                    monthlyPayment,
                    monthlyPayment - intervalEortPrincipal,
                    intervalEortPrincipal,
                    0.0
                )
            )
        }
        // Second pass: each row's residual becomes totalPayment minus the installments up to and
        // including that row, i.e. the sum of the later installments rather than the remaining
        // principal; the last row ends near 0 up to rounding.
        var total = 0.0
        for (item in rows) {
            total += item.monthlyInstallment
            item.residual = totalPayment - total
        }
        return RepaymentResult(
            totalInterest,
            totalPayment,
            firstMonthPayment,
            rows
        )
    }

    /**
     * Runs the equal-principal schedule for two loans of the same term side by side and adds them
     * per month. Each row holds the summed installment, principal and interest, and
     * firstMonthPayment is the sum of both month-1 payments.
     */
    private fun calcCombinedEqualPrincipal(
        loanYears: Int,
        firstLoanAmount: Double,
        firstLoanRate: Double,
        secondLoanAmount: Double,
        secondLoanRate: Double
    ): RepaymentResult {
        val rows = ArrayList<RepaymentRow>()
        var firstSurplus = firstLoanAmount // 第一笔剩余贷款
        var secondSurplus = secondLoanAmount // 第二笔剩余贷款
        var firstIntervalPrincipal: Double // 当月利息
        var secondIntervalPrincipal: Double
        val totalMonth = loanYears * 12
        var totalInterest = 0.0 // 总利息
        var totalPayment = 0.0 // 总还款金额
        var firstMonthPayment = 0.0 // 第一个月还款金额
        for (i in 0 until totalMonth) {
            // Each loan's interest uses its own balance and rate, e.g. 500000 at 0.049 and 300000
            // at 0.0325 give about 2041.67 and 812.50 in month 1.
            firstIntervalPrincipal =
                    BigDecimal(firstSurplus).multiply(BigDecimal(firstLoanRate))
                            .divide(
                                BigDecimal(12),
                                13, BigDecimal.ROUND_HALF_UP
                            ).toDouble()
            secondIntervalPrincipal = BigDecimal(secondSurplus).multiply(BigDecimal(secondLoanRate))
                    .divide(
                        BigDecimal(12), 13,
                        BigDecimal.ROUND_HALF_UP
                    )
                    .toDouble()
            val firstMonthlyPayment =
                    BigDecimal(firstLoanAmount).divide(BigDecimal(totalMonth), 13, BigDecimal.ROUND_HALF_UP)
                        .toDouble() + firstIntervalPrincipal
            val secondMonthlyPayment = BigDecimal(secondLoanAmount).divide(BigDecimal(totalMonth), 13,
                BigDecimal.ROUND_HALF_UP
            )
                    .toDouble() + secondIntervalPrincipal
            if (i == 0) {
                firstMonthPayment = firstMonthlyPayment + secondMonthlyPayment
            }
            firstSurplus -= firstMonthlyPayment - firstIntervalPrincipal
            secondSurplus -= secondMonthlyPayment - secondIntervalPrincipal
            totalInterest += firstIntervalPrincipal + secondIntervalPrincipal
            totalPayment += firstMonthlyPayment + secondMonthlyPayment
            // The residual passed here is the summed remaining principal, but the loop below
            // overwrites it with the remaining payments.
            rows.add(
                RepaymentRow(
                    i + 1,
                    firstMonthlyPayment + secondMonthlyPayment,
                    firstMonthlyPayment - firstIntervalPrincipal + (secondMonthlyPayment - secondIntervalPrincipal),
                    firstIntervalPrincipal + secondIntervalPrincipal,
                    firstSurplus + secondSurplus
                )
            )
        }
        var total = 0.0
        for (item in rows) {
            total += item.monthlyInstallment
            item.residual = totalPayment - total
        }
        return RepaymentResult(
            totalInterest,
            totalPayment,
            firstMonthPayment,
            rows
        )
    }

    /**
     * 等额本息计算
     *
     * @param loanYears  贷款年限
     * @param loanAmount 贷款总金额
     * @param loanRate   贷款利率
     * @return 总利息、总还款金额、首月还款金额及每期明细
     */
    private fun calcEqualPayment(loanYears: Int, loanAmount: Double, loanRate: Double): RepaymentResult {
        // Annuity schedule: the same installment every month, split into interest on the
        // outstanding balance, with the remainder going to principal.
        val rows = ArrayList<RepaymentRow>()
        // 贷款总月份
        val totalMonth = loanYears * 12
        // 剩余贷款金额
        var surplusPrincipal = loanAmount
        // 每月本息支付
        var monthlyPayment: Double
        // 月还利息
        var monthlyInterest: Double
        // 总利息
        var totalInterest = 0.0
        // 总还款是金额
        var totalPayment = 0.0
        var firstMonthPayment = 0.0
        for (i in 0 until totalMonth) {
            // 等额本息还款法   [ ir*(1+ir)^n ]/[(1+ir)^n-1]  * 贷款总金额
            // n : 还款月数
            // ir : 月利率
            monthlyPayment =
                    loanRate / 12 *
                            Math.pow(loanRate / 12 + 1, totalMonth.toDouble()) *
                            loanAmount /
                            (Math.pow(
                                loanRate / 12 + 1,
                                totalMonth.toDouble()
                            ) - 1)
            if (i == 0) {
                firstMonthPayment = monthlyPayment
            }
            // 月还利息
            monthlyInterest = surplusPrincipal * loanRate / 12
            // 剩余还款金额
            surplusPrincipal -= (monthlyPayment - monthlyInterest)
            // 累加利息
            totalInterest += monthlyInterest
            // 累加还款金额
            totalPayment += monthlyPayment

            // Month 1 of the example above: interest 1200, principal about 9461.85, balance about
            // 110538.15; the balance passed as residual here is replaced by the loop below.
            rows.add(
                RepaymentRow(
                    i + 1,
                    monthlyPayment,
                    monthlyPayment - monthlyInterest,
                    monthlyInterest,
                    surplusPrincipal
                )
            )
        }
        // Rewrites residual as the installments still to be paid; with a fixed 10661.85 over 12
        // months, row 1 holds about 11 × 10661.85 = 117280.35.
        var total = 0.0
        for (item in rows) {
            total += item.monthlyInstallment
            item.residual = totalPayment - total
        }
        return RepaymentResult(
            totalInterest,
            totalPayment,
            firstMonthPayment,
            rows
        )
    }

    /**
     * Annuity schedule for two loans over the same term, each with its own rate and fixed
     * installment; rows, totals and the first-month figure are the per-month sums of both. A zero
     * rate on either loan makes that loan's installment NaN, and so every summed amount.
     */
    private fun calcCombinedEqualPayment(
        loanYears: Int,
        firstLoanAmount: Double,
        firstLoanRate: Double,
        secondLoanAmount: Double,
        secondLoanRate: Double
    ): RepaymentResult {
        val rows = ArrayList<RepaymentRow>()
        // 贷款总月份
        val totalMonth = loanYears * 12
        var firstSurplusPrincipal = firstLoanAmount // 剩余贷款金额
        var secondSurplusPrincipal = secondLoanAmount // 剩余贷款金额
        var firstMonthlyPayment: Double // 每月本息支付
        var secondMonthlyPayment: Double // 每月本息支付
        var firstMonthlyInterest: Double // 月还利息
        var secondMonthlyInterest: Double // 月还利息
        var totalInterest = 0.0 // 总利息
        var totalPayment = 0.0 // 总还款是金额
        var firstMonthPayment = 0.0 // 第一个月还款金额
        for (i in 0 until totalMonth) {
            // 等额本息还款法   [ ir*(1+ir)^n ]/[(1+ir)^n-1]  * 贷款总金额
            // n : 还款月数
            // ir : 月利率
            firstMonthlyPayment =
                    (firstLoanRate / 12 *
                            Math.pow(firstLoanRate / 12 + 1, totalMonth.toDouble()) *
                            firstLoanAmount /
                            (Math.pow(
                                firstLoanRate / 12 + 1,
                                totalMonth.toDouble()
                            ) - 1))

            // Same formula with the second loan's rate and amount; an amount of 0 with a non-zero
            // rate gives 0, so the schedule reduces to the first loan.
            secondMonthlyPayment = (secondLoanRate / 12 *
                    Math.pow(secondLoanRate / 12 + 1, totalMonth.toDouble()) *
                    secondLoanAmount /
                    (Math.pow(
                        secondLoanRate / 12 + 1,
                        totalMonth.toDouble()
                    ) - 1))

            if (i == 0) {
                firstMonthPayment = firstMonthlyPayment + secondMonthlyPayment
            }
            // 月还利息
            firstMonthlyInterest = firstSurplusPrincipal * firstLoanRate / 12
            // Each loan's interest is on its own remaining balance, so the two balances fall at
            // different speeds when the rates differ.
            secondMonthlyInterest = secondSurplusPrincipal * secondLoanRate / 12
            // 剩余还款金额
            firstSurplusPrincipal -= firstMonthlyPayment - firstMonthlyInterest
            secondSurplusPrincipal -= secondMonthlyPayment - secondMonthlyInterest
            // 累加利息
            totalInterest += firstMonthlyInterest + secondMonthlyInterest
            // 累加还款金额
            totalPayment += firstMonthlyPayment + secondMonthlyPayment

            // Residual here is the summed remaining principal, which the loop below overwrites
            // with the remaining payments.
            rows.add(
                RepaymentRow(
                    i + 1,
                    firstMonthlyPayment + secondMonthlyPayment,
                    firstMonthlyPayment - firstMonthlyInterest + (secondMonthlyPayment - secondMonthlyInterest),
                    firstMonthlyInterest + secondMonthlyInterest,
                    firstSurplusPrincipal + secondSurplusPrincipal
                )
            )
        }
        // Same residual rewrite as the other three builders, applied to the summed installments.
        var total = 0.0
        for (item in rows) {
            total += item.monthlyInstallment
            item.residual = totalPayment - total
        }
        return RepaymentResult(
            totalInterest,
            totalPayment,
            firstMonthPayment,
            rows
        )
    }


}
