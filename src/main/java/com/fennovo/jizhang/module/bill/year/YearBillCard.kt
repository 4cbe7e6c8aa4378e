/*
 * Builds the cards of a yearly bill report: each YearBillCard pairs a type code, a list position,
 * a title and a data object whose getters turn raw values into display strings. The factory
 * companion picks the type code and image for each kind of card, reading image paths from
 * YearBillResources, so those paths must be registered there before cards are built; otherwise the
 * title is null and the data's image path is empty. Data objects only hold what they are given,
 * except UserInfoData, which reads the current user once when it is constructed.
 */
package com.fennovo.jizhang.module.bill.year

import com.github.mikephil.charting.data.BarEntry
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager

/**
 * The data is typed Any?, so whoever displays a card has to cast it by the type code; each factory
 * method below pairs one fixed type code with one data class.
 */
open class YearBillCard(val type: Int, val position: Int, val title: String?, val data: Any?) {

    /**
     * Holds the count of recorded days and picks one of three tips from it.
     */
    class DayCountData(private val days: Int, private val imagePath: String) {
        fun getDays() = days.toString()

        /**
         * The ranges cover every Int with no gap: below 100, 100 through 364, and 365 or more, so
         * 99 gets the first tip, 100 the second and 365 the third.
         */
        fun getTip() = when {
            days < 100  -> "初来乍到，请多关照"
            days in 100..364 -> "从陌生到熟识"
            else -> "漫漫长路，有你相伴"
        }

        fun getImagePath() = imagePath
    }

    /**
     * Totals are looked up by the keys "total", "expenses" and "income"; a missing key is shown as
     * "0" rather than "null".
     */
    class TipsData(private val totals: HashMap<String, Long>, private val expensesTip: String, private val incomeTip: String, private val imagePath: String) {
        private fun getTotalCount(): String? {
            // Without the null check, toString on a missing entry would put the text "null" into
            // the summary sentence.
            return if (totals["total"] == null) "0" else totals["total"].toString()
        }

        fun getImagePath(): String {
            return imagePath
        }

        fun getExpensesValue(): String {
            return if (totals["expenses"] == null) "0" else totals["expenses"].toString()
        }

        fun getIncomeValue(): String {
            return if (totals["income"] == null) "0" else totals["income"].toString()
        }

        fun getExpensesTip(): String? {
            return expensesTip
        }

        fun getIncomeTip(): String? {
            return incomeTip
        }

        fun getSlogan(): String {
            return "每一笔都大有分量"
        }

        /**
         * Builds the sentence around the "total" count, so 42 recorded entries give the sentence
         * with 42 in the middle and a missing count gives 0.
         */
        fun getSummaryText(): String {
            return "我今年记了" + getTotalCount() + "笔账"
        }
    }

    /**
     * Unlike the other data classes, this one takes its numbers from UserManager rather than from
     * its constructor.
     */
    class UserInfoData(private val imagePath: String) {
        private val userInfo: JiZhangUserInfo?

        init {
            // Read once here, so later changes to the user info are not reflected in an existing
            // instance; build a new one to see them.
            userInfo = UserManager.getUserInfo()
        }

        val title: String
            get() {
                return "我的记账成就"
            }

        val subtitle: String
            get() {
                return "做每一笔收支的主人"
            }

        /**
         * An absent user or an absent badge count both give an empty string, not "0".
         */
        fun getBadgeCount(): String {
            return if (userInfo?.badgeCount != null) userInfo.badgeCount else ""
        }

        fun getTotalDays(): String {
            var days = 0
            // A missing user or an empty totalDays string leaves the count at 0, so the card shows
            // "0".
            if (userInfo != null && !userInfo.totalDays.isNullOrEmpty()) {
                days = userInfo.totalDays.toInt()
            }
            // A negative day count is shown as 1
            return (if (days >= 0) days else 1).toString()
        }

        fun getTotalTally(): String {
            return if (userInfo?.totalTally != null) userInfo.totalTally else ""
        }

        fun getImagePath(): String {
            return imagePath
        }
    }

    /**
     * The amount only chooses the tip; the shown figure is the preformatted incomeText.
     */
    class IncomeData(private val amount: Double, private val incomeText: String, private val year: String, private val imagePath: String) {
        fun getImagePath(): String {
            return imagePath
        }

        fun getIncomeText(): String {
            return incomeText
        }

        /**
         * Exactly 0.0 picks the reminder tip; any other amount, negative included, picks the
         * second one.
         */
        fun getTip(): String {
            return if (amount == 0.0) "要记得记录收入哦" else "一点一滴赚得都不容易"
        }

        fun getYearlyTotalLabel(): String {
            return year + "全年总收入"
        }
    }

    /**
     * As with income, the amount only chooses the tip and surplusText is what is displayed.
     */
    class SurplusData(private val amount: Double, private val surplusText: String, private val year: String, private val imagePath: String) {
        fun getImagePath(): String {
            return imagePath
        }

        fun getSurplusText(): String {
            return surplusText
        }

        /**
         * Zero and negative surplus share the first tip, so an even year counts as overspent here.
         */
        fun getTip(): String {
            return if (amount <= 0) "花超了的钱明年我会赚回来" else "加油，以后会更有钱的"
        }

        fun getYearlyTotalLabel(): String {
            return year + "全年总结余"
        }
    }

    /**
     * The percentile is only shown when the amount is above zero; otherwise it is ignored.
     */
    class ExpensesData(private val amount: Double, private val expensesText: String, private val percentile: Int, private val year: String, private val imagePath: String) {
        fun getImagePath(): String {
            return imagePath
        }

        fun getExpensesText(): String {
            return expensesText
        }

        /**
         * With amount 1200.0 and percentile 35 the text is the prefix, then 35, then "%" and the
         * suffix; with amount 0 a fixed tip replaces it.
         */
        fun getComparisonText(): String {
            return if (amount <= 0) "少花就是多赚" else "超过了" + percentile + "%的同龄人"
        }

        /**
         * Uses the same amount > 0 test as getComparisonText, so the two always agree on whether
         * the year had spending.
         */
        fun hasExpenses(): Boolean {
            return amount > 0
        }

        fun getYearlyTotalLabel(): String {
            return year + "全年总支出"
        }
    }

    /**
     * Takes only preformatted text; no amount is kept, so the tip is fixed.
     */
    class AverageExpensesData(private val averageText: String, private val year: String, private val imagePath: String) {
        fun getImagePath(): String {
            return imagePath
        }

        fun getAverageText(): String {
            return averageText
        }

        fun getTip(): String {
            return "这么看花的也不多"
        }

        fun getDailyLabel(): String {
            return year + "平均每天支出"
        }
    }

    /**
     * Wraps chart data built elsewhere and passes the object itself through unchanged.
     */
    class ChartDetailData(private val chartDetail: ChartData2, private val year: String, private val imagePath: String) {
        fun getChartDetail(): ChartData2 {
            return chartDetail
        }

        fun getImagePath(): String {
            return imagePath
        }

        fun getYearLabel(): String {
            return year + "年支出"
        }

        fun getTip(): String {
            return "勤俭节约，细水长流"
        }

        fun getTrendTitle(): String {
            return "全年支出趋势"
        }
    }

    /**
     * The bar entries are returned as the same list passed in, so changes made by the caller stay
     * visible through the card.
     */
    class BarChartData(private val barEntries: ArrayList<BarEntry>, private val year: String, private val imagePath: String) {
        fun getBarEntries(): ArrayList<BarEntry> {
            return barEntries
        }

        fun getImagePath(): String {
            return imagePath
        }

        val trendTitle: String
            get() = "全年收入趋势"

        fun getYear(): String {
            return year
        }

        /**
         * The result depends only on the global ReportPeriod start day being above 1, not on how
         * many entries this card holds.
         */
        fun hasMultipleEntries(): Boolean {
            return ReportPeriod.getStartDay() > 1
        }
    }

    class KeywordData(private val keyword: String, private val tips: String, private val imagePath: String) {
        fun getImagePath(): String {
            return imagePath
        }

        fun getKeyword(): String {
            return keyword
        }

        fun getTips(): String {
            return tips
        }
    }

    /**
     * The TOP label counts the list itself, so a list of 5 items gives "支出去向TOP5" and an empty
     * list gives "支出去向TOP0".
     */
    class ExpensesTopData(private val expensesTopList: ArrayList<YearBillItem>, private val year: String, private val imagePath: String) {
        fun getExpensesTopList(): ArrayList<YearBillItem> {
            return expensesTopList
        }

        fun getImagePath(): String {
            return imagePath
        }

        fun getTopLabel(): String {
            return "支出去向TOP" + expensesTopList.size
        }

        fun getYearlyLabel(): String {
            return year + "年支出"
        }
    }

    /**
     * Carries only the list and no image path, although its card still gets an image as its title.
     */
    class TopListData(private val expensesTopList: ArrayList<YearBillItem>) {
        fun getExpensesTopList(): ArrayList<YearBillItem> {
            return expensesTopList
        }
    }

    /**
     * Each factory reads its image path twice: once as the nullable title and once, with null
     * turned into an empty string, for the data object.
     */
    companion object factory {
        /**
         * Type codes are not in the order of the image numbers; keep the pairing unchanged when
         * adding cards, since the display side tells kinds apart by code.
         */
        fun createUserInfoCard(position: Int): YearBillCard {
            return YearBillCard(10, position, YearBillResources.Helper.getImage11Path(), UserInfoData(YearBillResources.Helper.getImage11Path() ?: ""))
        }

        fun createDayCountCard(days: Int, position: Int): YearBillCard {
            return YearBillCard(1, position, YearBillResources.Helper.getImage1Path(), DayCountData(days, YearBillResources.Helper.getImage1Path() ?: ""))
        }

        fun createTipsCard(totals: HashMap<String, Long>, expensesTip: String, incomeTip: String, position: Int): YearBillCard {
            return YearBillCard(2, position, YearBillResources.Helper.getImage10Path(), TipsData(totals, expensesTip, incomeTip, YearBillResources.Helper.getImage10Path() ?: ""))
        }

        fun createIncomeCard(amount: Double, incomeText: String, year: String, position: Int): YearBillCard {
            return YearBillCard(3, position, YearBillResources.Helper.getImage3Path(), IncomeData(amount, incomeText, year, YearBillResources.Helper.getImage3Path() ?: ""))
        }

        fun createSurplusCard(amount: Double, surplusText: String, year: String, position: Int): YearBillCard {
            return YearBillCard(9, position, YearBillResources.Helper.getImage4Path(), SurplusData(amount, surplusText, year, YearBillResources.Helper.getImage4Path() ?: ""))
        }

        fun createExpensesCard(amount: Double, expensesText: String, percentile: Int, year: String, position: Int): YearBillCard {
            return YearBillCard(4, position, YearBillResources.Helper.getImage2Path(), ExpensesData(amount, expensesText, percentile, year, YearBillResources.Helper.getImage2Path() ?: ""))
        }

        fun createAverageExpensesCard(averageText: String, year: String, position: Int): YearBillCard {
            return YearBillCard(12, position, YearBillResources.Helper.getImage5Path(), AverageExpensesData(averageText, year, YearBillResources.Helper.getImage5Path() ?: ""))
        }

        fun createChartDetailCard(chartDetail: ChartData2, year: String, position: Int): YearBillCard {
            return YearBillCard(7, position, YearBillResources.Helper.getImage8Path(), ChartDetailData(chartDetail, year, YearBillResources.Helper.getImage8Path() ?: ""))
        }

        fun createBarChartCard(barEntries: ArrayList<BarEntry>, year: String, position: Int): YearBillCard {
            return YearBillCard(8, position, YearBillResources.Helper.getImage9Path(), BarChartData(barEntries, year, YearBillResources.Helper.getImage9Path() ?: ""))
        }

        /**
         * Returns the bare KeywordData instead of a YearBillCard, with no type code or position,
         * so the caller places it on its own.
         */
        fun createKeywordCard(keyword: String, tips: String): KeywordData {
            return KeywordData(keyword, tips, YearBillResources.Helper.getImage13Path() ?: "")
        }

        fun createExpensesTopCard(expensesTopList: ArrayList<YearBillItem>, year: String, position: Int): YearBillCard {
            return YearBillCard(6, position, YearBillResources.Helper.getImage6Path(), ExpensesTopData(expensesTopList, year, YearBillResources.Helper.getImage6Path() ?: ""))
        }

        /**
         * The title image is image 7, but it is not handed to TopListData.
         */
        fun createTopListCard(expensesTopList: ArrayList<YearBillItem>, position: Int): YearBillCard {
            return YearBillCard(5, position, YearBillResources.Helper.getImage7Path(), TopListData(expensesTopList))
        }
    }
}
