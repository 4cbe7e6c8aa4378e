/*
 * Builds the budget summary row for the current user's default book. If the user has no total
 * budget, the callback gets a bean with status 1 and the cycle name, and no query runs. Otherwise
 * the current cycle's summary is queried and a one-shot observer works out the spent, budget and
 * remaining amounts, the remaining ratio and a percent text. The observer delivers these as one
 * BudgetBean.
 */
package com.fennovo.jizhang.module.discover

import android.app.Activity
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.observers.DisposableObserver
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class BudgetModel(
    val activity: Activity? = null,
    private val detailRepo: DetailRepository =
        AccountApp.accountComponent(Utils.getApp()).detailRepo
) {
    fun loadBudgets(budgetData: (BudgetBean) -> Unit) {
        val uid = UserManager.getUid()
        val book = TallyDefaults.defaultId()

        // Read before the budget check so that it is ready for the observer. A null or empty value
        // is later treated as 0.00.
        val budget = BudgetUtil.getTotalBudget(uid)
        val day = ReportPeriod.getStartDay()
        // The first five parts are passed in the same order as the repository's start-year,
        // start-month, end-year, end-month and start-day parameters. Index 1 also serves as the
        // bean's name.
        val dateParts = MonthCycleUtil.getCycleDisplayParts(day)
        if (!BudgetUtil.hasBudget(uid)) {
            budgetData(BudgetBean(status = 1, name = dateParts[1]))
            return
        }

        detailRepo
            .getYearMonthSummary(dateParts[0], dateParts[1], dateParts[2], dateParts[3], dateParts[4],
                uid, book)
            .subscribe(BudgetObserver(dateParts, day, budget, budgetData))
    }

    private class BudgetObserver(
        private val ss: Array<String>,
        private val period: Int,
        private val totalBudget: String?,
        private val budgetData: (BudgetBean) -> Unit
    ) : DisposableObserver<Map<String, String>>() {

        override fun onNext(stringStringMap: Map<String, String>) {
            // Disposing on the first emission means that only one summary is handled per load.
            dispose()
            val budgetBean = BudgetBean()
            budgetBean.name = ss[1]
            // A start day above 1 means the cycle crosses a month boundary, so only then is a date
            // range shown.
            budgetBean.period = if (period > 1) {
                val range = MonthCycleUtil.getCycleRangeText(System.currentTimeMillis(), period)
                range
            } else ""

            // A missing "expenses" key and an empty value both fall back to 0.00.
            val spentSt = stringStringMap["expenses"]?: "0.00"
            val spent= if (spentSt.isNullOrEmpty()) "0.00" else spentSt
            val budget = if (totalBudget.isNullOrEmpty()) "0.00" else totalBudget

            // Commas become dots so that a value such as "12,50" parses as 12.5.
            var spentValue = spent.replace(",", ".").toFloat()
            var budgetValue = budget.replace(",", ".").toFloat()

            var remaining = budgetValue - spentValue
            // Progress is the fraction of the budget still left, not the fraction spent. Budget
            // 1000 and spent 250 give remaining 750 and progress 0.75. A zero budget counts as 1.
            val progress = if (budgetValue!=0f) remaining/budgetValue else 1f

            // Status 2 covers an exactly used budget and an overspent one. Status 3 means money is
            // left.
            budgetBean.status = if (remaining <= 0) 2 else 3
            budgetBean.budget = MoneyFormatter.twoDecimalFormat.format(budgetValue)
            budgetBean.spent = MoneyFormatter.twoDecimalFormat.format(spentValue)
            budgetBean.remaining = MoneyFormatter.twoDecimalFormat.format(remaining)

            val df = NumberFormat.getPercentInstance(Locale.CHINA)
            df.roundingMode = RoundingMode.HALF_UP
            budgetBean.ratio = progress * 100
            // When at least 1% is left, whole percents are shown, so 0.75 gives "75%". Smaller or
            // negative values allow one decimal, so 0.0032 gives "0.3%".
            if (budgetBean.ratio >= 1)
            {
                df.maximumFractionDigits = 0
                df.minimumFractionDigits = 0
            }else
            {
                df.maximumFractionDigits = 1
                df.minimumFractionDigits = 0
            }

            budgetBean.percentText = df.format(progress)
            budgetData(budgetBean)
        }

        override fun onError(e: Throwable) {
            dispose()
        }

        override fun onComplete() {
            dispose()
        }
    }

    /**
     * The default status of 1 matches the no-budget state that loadBudgets reports.
     */
    class BudgetBean(
        var status: Int = 1,
        var name: String? = null,
        var spent: String? = null,
        var budget: String? = null,
        var remaining: String? = null,
        var percentText: String? = null,
        var ratio: Float = 0f,
        var period: String?=null
    ) {

        /**
         * Compares every field, including ratio as an exact float, so any change in the displayed
         * values makes two beans differ.
         */
        fun isSameAs(other: BudgetBean?): Boolean {
            return other != null &&
                    other.status == status &&
                    other.name == name &&
                    other.spent == spent &&
                    other.budget == budget &&
                    other.remaining == remaining &&
                    other.percentText == percentText &&
                    other.ratio == ratio &&
                    other.period == period
        }
    }
}
