/*
 * DetailItem pairs an integer type tag with an untyped payload, so one list can hold rows of
 * several kinds. The companion factories fix which tag goes with which payload class. The nested
 * classes are the payloads: trend and overrun lists, a pie bean with its category details, a daily
 * summary, category totals, and a month surplus that also works out a title and two bar
 * percentages. The tag is the only record of what data holds, so a reader must cast data to the
 * class the matching factory took.
 */
package com.fennovo.jizhang.family.detail

import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.family.views.ChartGroup
import com.fennovo.jizhang.family.views.PieChartView

/**
 * Building an item directly skips the factory pairing; keep these tags: 1 MonthSurplus, 2
 * PieChartBean, 3 CategoryPieData, 4 DailySummary, 5 TrendOverrunData, 6 CategoryTotalsData, 7
 * Int.
 */
class DetailItem(val type: Int, val data: Any?) {

    companion object DetailItemFactory {
        /**
         * Tag 7 is the only one whose data is a bare Int rather than a payload object.
         */
        fun ofInt(value: Int): DetailItem {
            return DetailItem(7, value)
        }

        fun ofPieData(data: CategoryPieData): DetailItem {
            return DetailItem(3, data)
        }

        fun ofTrendData(data: TrendOverrunData): DetailItem {
            return DetailItem(5, data)
        }

        fun ofDailySummary(data: DailySummary): DetailItem {
            return DetailItem(4, data)
        }

        fun ofCategoryTotals(data: CategoryTotalsData): DetailItem {
            return DetailItem(6, data)
        }
        fun ofPieBean(pieBean: PieChartView.PieChartBean): DetailItem {
            return DetailItem(2, pieBean)
        }
        fun ofMonthSurplus(monthSurplus: MonthSurplus): DetailItem {
            return DetailItem(1, monthSurplus)
        }

    }

    /**
     * Mutable holder for a titled list of month trends and the categories that overran; the *_get
     * and *_set members only forward to the properties.
     */
    class TrendOverrunData {
        var title: String?
        var trends: List<FamilyCategory.MonthTrend>? = null
        var overruns: List<OverrunCategory>? = null
        val title_get:String?
            get() {
                return title
            }
        fun title_set(value: String?) {
            title=value
        }
        val trends_get:List<FamilyCategory.MonthTrend>?
            get() {
                return trends
            }
        fun trends_set(value: List<FamilyCategory.MonthTrend>?) {
            trends=value
        }
        val overruns_get:List<OverrunCategory>?
            get() {
                return overruns
            }
        fun overruns_set(value: List<OverrunCategory>?) {
            overruns=value
        }


        @JvmOverloads
        constructor(
                trends: List<FamilyCategory.MonthTrend>? = null,
                title: String? = "",
                overruns: List<OverrunCategory>? = null
        ) {
            this.title = title
            this.trends = trends
            this.overruns = overruns
        }
    }

    /**
     * The pie bean is required, while the detail list may be null.
     */
    class CategoryPieData(val pieBean: PieChartView.PieChartBean, val details: List<AccountCategoryDetail>?) {

        val details_get:List<AccountCategoryDetail>?
            get() {
                return this.details
            }

        val pieBean_get: PieChartView.PieChartBean
            get() {
                return pieBean
            }
    }

    /**
     * Amounts are held as strings that are already formatted, so nothing here parses or sums them.
     */
    class DailySummary {
        var chartItem: ChartGroup? = null
        var dayMax: String
        var average: String
        var total: String
        var date: String

        val average_get:String
            get() {
                return this.average
            }
        fun average_set(value: String) {
            this.average=value
        }


        val chartItem_get:ChartGroup?
            get() {
                return this.chartItem
            }
        fun chartItem_set(value: ChartGroup?) {
            this.chartItem=value
        }



        val date_get:String
            get() {
                return this.date
            }
        fun date_set(value: String) {
            this.date=value
        }
        val dayMax_get:String
            get() {
                return this.dayMax
            }
        fun dayMax_set(value: String) {
            this.dayMax=value
        }
        val total_get:String
            get() {
                return this.total
            }
        fun total_set(value: String) {
            this.total=value
        }

        @JvmOverloads
        constructor(chartItem: ChartGroup? = null, dayMax: String = "0.00", average: String = "0.00", total: String = "0.00", date: String = "") {
            this.chartItem = chartItem
            this.dayMax=dayMax;
            this.average=average;
            this.total=total;
            this.date=date;
        }
    }

    /**
     * Read-only holder; the name defaults to "" and both lists default to null.
     */
    class CategoryTotalsData(
            val name: String? = "",
            val totals: List<CategoryMonthTotal>? = null,
            val monthTrends: List<FamilyCategory.MonthTrend>? = null
    ) {
        val name_get:String?
            get() {
                return this.name
            }
        val totals_get:List<CategoryMonthTotal>?
            get() {
                return this.totals
            }
        val monthTrends_get:List<FamilyCategory.MonthTrend>?
            get() {
                return this.monthTrends
            }
    }

    /**
     * The String fields are display text and the Double fields drive the percentages. curYear is
     * only a constructor parameter and is not stored.
     */
    class MonthSurplus(
            val monthSurplusStr: String = "0",
            val lastMonthSurplusStr: String = "0",
            val incomeStr: String = "0",
            val expensesStr: String = "0",
            val incomeAmount: Double = 0.0,
            val surplusAmount: Double = 0.0,
            curYear: String = "",
            val curMonth: String = ""
    ) {
        val surplusAmount_get:Double
            get() {
                return this.surplusAmount
            }
        val expensesText_get:String
            get() {
                return this.expensesStr
            }

        val incomeAmount_get:Double
            get() {
                return this.incomeAmount
            }

        val incomeText_get:String
            get() {
                return this.incomeStr
            }

        val lastMonthSurplusText_get:String
            get() {
                return this.lastMonthSurplusStr
            }

        val monthSurplusText_get:String
            get() {
                return this.monthSurplusStr
            }

        /**
         * Shows how far the surplus fills the income bar, capped at 100. For example, income 5000
         * and surplus 1250 gives 25, and surplus ≥ income gives 100. A zero surplus, or a share
         * that truncates to 0 (10 of 5000 is 0.2), gives the minimum of 3, so the bar never draws
         * empty.
         */
        val surplusPercent_get:Int
            get() {
                val DEFAULT_PERCENT = 3;
                if (surplusAmount == 0.0) {
                    return DEFAULT_PERCENT;
                }
                val target = incomeAmount;
                val percent = if (surplusAmount < target) (100 * (surplusAmount / target)).toInt() else 100;
                return if (percent == 0) DEFAULT_PERCENT else percent;
            }

        val title_get:String
            get() {
                // Strips one leading zero for display: "03" becomes "3月账单" and "12" stays "12月账单".
                return (if (curMonth.startsWith("0")) curMonth.replaceFirst("0", "") else curMonth) + "月账单";
            }
        /**
         * Mirror of surplusPercent_get. It gives 100 unless the surplus exceeds the income: income
         * 200 and surplus 800 gives 25. A zero income gives 3.
         */
        val incomePercent_get:Int
            get() {
                var DEFAULT_PERCENT = 3;
                if (incomeAmount == 0.0) {
                    return DEFAULT_PERCENT;
                }
                val target = surplusAmount;
                val percent = if (target > incomeAmount) (100 * (incomeAmount / target)).toInt() else 100;
                return if (percent == 0) DEFAULT_PERCENT else percent;
            }
    }

}
