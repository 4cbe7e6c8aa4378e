/*
 * Row models for the monthly bill list. A MonthBillItem pairs an integer row kind with an untyped
 * payload, and the nested classes are the payload shapes that view holders cast it to, such as
 * UserInfo for the header row. BudgetProgress also turns budget and spent into two bar
 * percentages, reading null amounts as zero and never returning 0.
 */
package com.fennovo.jizhang.module.bill.month2

import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.GetMonthTrend
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.module.chart.ChartData2

/**
 * A payload that does not match the reader's expected class comes back as null from the safe cast
 * in the view holder, not as an error.
 */
class MonthBillItem
    (val type: Int = 0, val payload: Any? = null) {

    // The text fields default to "0" rather than null, while the amounts default to null and are
    // read as 0.0.
    class BudgetProgress(var id: String? = "0", var title: String? = "0", var subtitle: String? = "0", var colorCode: String? = "0",
                         var budget: Double? = null,
                         var spent: Double? = null,
                         var caption: String? = "0", var footnote: String? = "0") {

        // A result of 0 is shown as 3 so that some progress stays visible.
        val usedPercent: Int
        get() {
            // For example, spent 30 of budget 120 gives 25, spent 0.5 of 100 truncates to 0 and
            // becomes 3, and spent 150 of 100 gives 100.
            val sp = spent ?: 0.0
            val bp = budget ?: 0.0
            if (sp == 0.0) {
                return 3
            }
            // Spending at or above the budget is capped at 100.
            val percent = if (sp < bp) {
                (sp / bp * 100).toInt()
            } else if (sp > bp) {
                100
            } else {
                100
            }
            return if (percent != 0) percent else 3
        }

        /**
         * This is the budget as a percentage of spending once spending exceeds it, so budget 100
         * with spent 400 gives 25. Spending at or under budget gives 100, and a zero budget gives
         * 3.
         */
        val budgetRatio: Int
            get() {
                val sp = spent ?: 0.0
                val bp = budget ?: 0.0
                if (bp == 0.0) {
                    return 3
                }
                val percent = if (sp > bp) {
                    (bp / sp * 100).toInt()
                } else if (sp < bp) {
                    100
                } else {
                    100
                }
                return if (percent != 0) percent else 3
            }
    }

    class MonthCategoryData(var month: String? = null,
                            var categoryTotals: List<CategoryMonthTotal>? = null,
                            var trends: List<GetMonthTrend>? = null,
                            var dateTip: String = "") {
    }

    class ChartFilter(var range: ChartData2? = null,
                      extra: String? = null,
                      var label: String? = null,
                      var note: String? = null,
                      var dateTip: String = "") {
    }

    class MonthTrendSummary(var trends: List<GetMonthTrend>? = null,
                            var thisMonth: String = "",
                            var lastMonth: String = "",
                            var overruns: List<OverrunCategory>? = null,
                            var dateTip: String = "") {
    }

    class DateChartData(
            var range: ChartData2? = null,
            var details: List<AccountCategoryDetail>? = null,
            var dateTip: String = "") {
    }

    // Unlike the other payloads, these fields are read-only once constructed.
    class MonthOverrunInfo(
            val thisMonth: String = "",
            val lastMonth: String = "",
            val overruns: List<OverrunCategory>? = null)

    class MonthSummaryText(var value: String? = null,
                            var caption: String? = null,
                            var unit: String? = null)

    class UserInfo(var avatar: String? = null,
                   var name: String? = null,
                   var subtitleDays: String? = null,
                   var vip: Boolean = false,
                   var bookName: String? = null,
                   var monthRound: String? = null)
}
