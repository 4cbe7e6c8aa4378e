/*
 * Builds the month bill screen: loadMonth gathers up to six sections for one year and month and
 * refills an observable list with MonthBillItem entries tagged 0 to 5, then posts "success" to the
 * status LiveData. Every section comes from queries on a lazily created LedgerDao, scoped to
 * UserManager.getUid and LedgerBookManager.getBookId. The period each query covers depends on
 * LedgerBookManager.getStartDay, sent as a two-digit day string: above 1, the end year and month
 * move to the month after the selected one. The trend helpers group daily rows into start-day
 * cycles and pad a six-month run with zero entries; buildDefaultItems gives an unfilled list with
 * the same tags.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.AppComponent
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.bean.GetMonthTrend
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.db.bean.YearMonthExpensesIncomeTotal
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.bill.month2.MonthBillItem
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds the list that the month bill view binds to, plus a status string that tells observers a
 * reload has finished.
 */
class LedgerMonthBillViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The only value posted here is "success", at the end of loadMonth.
     */
    private val status: MutableLiveData<String>
    /**
     * Cleared and refilled by loadMonth; the order of the adds there sets the order of the
     * sections on screen.
     */
    private val items: ObservableArrayList<MonthBillItem>
    /**
     * Only onCleared reads this, and disposes it there when it is non-null.
     */
    private var disposable: Disposable? = null
    /**
     * Cache for getLedgerDao, so the database lookup is done once per view model.
     */
    private var ledgerDao: LedgerDao? = null


    /**
     * items and status are vals declared without initialisers, so they must be built here before
     * any method uses them.
     */
    init {
        val appComponent: AppComponent = AccountApp.accountComponent(application)
        val repository = appComponent.detailRepo()
        items = ObservableArrayList()
        status = MutableLiveData()
    }

    /**
     * Observers watch this to learn that items has been rebuilt.
     */
    fun getStatus() = status

    fun getItems() = items

    /**
     * Every section is built in turn inside launchIO before items.clear runs, so the list changes
     * only after all queries have returned. Tags: 0 user header, 1 surplus, 2 expense pie, 3 daily
     * expense chart, 4 expense trend, 5 income categories. Tags 0 and 1 are always added; the rest
     * only when they have data.
     */
    fun loadMonth(year: String, month: String) {

        launchIO {
            val userItem = userHeaderOf(year, month)
            val surplusItem = surplusOverviewOf(year, month)
            val expensesPie = expensesPieOf(year, month)
            val expensesItem = expenseItemOf(year, month)
            val expensesTrend = expensesOverviewOf(year, month)
            val incomeItem = incomeOverviewOf(year, month)

            items.clear()
            items.add(MonthBillItem(0, userItem))
            items.add(MonthBillItem(1, surplusItem))
            // details holds the top expense records from loadAccountCategoryDetails, so the pie is
            // hidden when the month has no expense records.
            if (!expensesPie.details.isNullOrEmpty()) {
                items.add(MonthBillItem(2, expensesPie))
            }
            // note is the ChartData2 periodLabel, which buildChartData sets to "0" on its no-data
            // path; that value, null or an empty string hides the section.
            val note = expensesItem.note
            if (note != null && note != "0" && note != "") {
                items.add(MonthBillItem(3, expensesItem))
            }
            val trends = expensesTrend.trends
            // The last trend entry is the selected month, because fillExpensesTrend stops before
            // the month after it; the section shows only when that month's total is above zero,
            // with a null total counted as 0.0.
            if (trends != null && trends.isNotEmpty() && (trends[trends.size - 1].month_total() ?: 0.0) > 0.0) {
                items.add(MonthBillItem(4, expensesTrend))
            }
            // categoryTotals is empty when the month has no income rows, and then the income
            // section is left out.
            if (!incomeItem.categoryTotals.isNullOrEmpty()) {
                items.add(MonthBillItem(5, incomeItem))
            }
            // status.postValue is used because it may be called off the main thread; observers
            // fire after the list is complete.
            launchUI {
                status.postValue("success")
            }
        }
    }

    /**
     * Returns an empty UserInfo when no user is logged in. bookName is the month without its
     * leading zero (e.g. "03" to "3"). monthRound is "" for a start day of 1.
     */
    private fun userHeaderOf(year: String?, month: String?): MonthBillItem.UserInfo {
        val monthBillItemUser = MonthBillItem.UserInfo()
        val userInfo: JiZhangUserInfo? = UserManager.userInfo()
        if (userInfo != null) {
            monthBillItemUser.avatar = UserManager.getAvatar()
            monthBillItemUser.name = userInfo.nickname()
            monthBillItemUser.subtitleDays = ""
            monthBillItemUser.vip = UserManager.isVip()
            monthBillItemUser.bookName = DateUtils2.trimLeadingZero(month)
            monthBillItemUser.monthRound = getPeriodStart(year, month)
        }
        return monthBillItemUser
    }

    /**
     * Rolling the calendar back one month from day 01 gives the previous period; month 1 becomes
     * month 12 of the year before. Both months go through loadSurplusMap, so the surplus card can
     * set last month's surplus beside this month's figures.
     */
    private fun surplusOverviewOf(year: String?, month: String?): MonthBillItem.BudgetProgress {
        val cal = Calendar.getInstance()
        cal.time = DateUtils2.parseDateParts(year, month, "01")
        cal.add(Calendar.MONTH, -1)
        val lastYear = DateUtils2.formatYear(cal)
        val lastMonth = DateUtils2.formatMonth(cal)
        val surplusTotals = loadSurplusMap(year, month)
        val lastSurplusTotals = loadSurplusMap(lastYear, lastMonth)
        return buildSurplusItem(surplusTotals, lastSurplusTotals, year, month)
    }

    /**
     * Pie section: category shares from buildCategoryPie plus the four largest records.
     */
    private fun expensesPieOf(year: String?, month: String?): MonthBillItem.DateChartData {
        return buildExpensesPie(year, month)
    }

    /**
     * Daily expense chart section for the selected month.
     */
    private fun expenseItemOf(year: String?, month: String?): MonthBillItem.ChartFilter {
        return buildExpensesItem(year, month)
    }

    /**
     * Six-month expense trend plus the three categories that changed most from last month.
     */
    private fun expensesOverviewOf(year: String?, month: String?): MonthBillItem.MonthTrendSummary {
        return buildTrendOverview(year, month)
    }

    /**
     * Income category breakdown and its six-month income trend.
     */
    private fun incomeOverviewOf(year: String, month: String): MonthBillItem.MonthCategoryData {
        return buildIncomeOverview(year, month)
    }

    /**
     * Works out the six-month window (the selected month and the five before it) and the category
     * totals for the selected period. It then fills one MonthCategoryData through fillIncomeTrend
     * and fillIncomeCategories.
     */
    private fun buildIncomeOverview(
        year: String,
        month: String
    ): MonthBillItem.MonthCategoryData {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        // If "year-month" cannot be parsed, the window is anchored on the current date instead.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var startDate: Date
        try {
            startDate = simpleDateFormat.parse(year + "-" + month)
        } catch (e: ParseException) {
            e.printStackTrace()
            startDate = Date()
        }
        val ca = Calendar.getInstance()
        ca.time = startDate
        // Going back five months makes a six-month window including the selected month; for month
        // 3 it starts at month 10 of the previous year.
        ca.add(Calendar.MONTH, -5)

        val trendStartYear = DateUtils2.formatYear(ca)
        val trendStartMonth = DateUtils2.formatMonth(ca)
        val startDay = LedgerBookManager.getStartDay()
        val trendStartDayStr: String
        // Pads the start day to two digits for the query: 5 becomes "05", 15 stays "15".
        if (startDay < 10) {
            trendStartDayStr = "0$startDay"
        } else {
            trendStartDayStr = "$startDay"
        }

        // The period end is the first day of the month after the selected one, so month 12 ends at
        // month 1 of the next year.
        val calFirstDay = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
        val trendEndYear = DateUtils2.formatYear(calFirstDay.time)
        val trendEndMonth = DateUtils2.formatMonth(calFirstDay.time)
        // Income totals per category, from the selected month's start day up to the next month.
        // getLedgerDao returning null leaves data null, and the list below then stays empty.
        val data = getLedgerDao()?.getCategoryMonthTotalsInRange(
            year, month, trendEndYear, trendEndMonth, trendStartDayStr, "income", ledgerId, bookId
        )
        val accountCategoryDetails = ArrayList<CategoryMonthTotal>()
        if (data != null && data.size > 0) {
            for (groupIncomeCategory in data) {
                accountCategoryDetails.add(groupIncomeCategory.transToOld())
            }
        }

        // Daily income rows across the same six-month window, grouped into months by
        // fillIncomeTrend.
        val monthTrends = loadMonthTrends(year, month, "income")
        val monthBillItemTrend = MonthBillItem.MonthCategoryData()
        // The start-day string is passed in the end-day position as well.
        fillIncomeTrend(
            trendStartYear,
            trendStartMonth,
            trendStartDayStr,
            trendEndYear,
            trendEndMonth,
            trendStartDayStr,
            monthTrends,
            monthBillItemTrend
        )
        fillIncomeCategories(accountCategoryDetails, monthBillItemTrend, year, month)
        return monthBillItemTrend
    }

    /**
     * Turns the per-category income totals into at most five rows with shares. A first pass sums
     * total and finds the largest cTotal (topTotal). Each shown row gets average = cTotal / total
     * and averageLine = cTotal / topTotal, both rounded half-up to three places. Example: totals
     * 50, 30, 20 give total 100 and topTotal 50, so average 0.5, 0.3, 0.2 and averageLine 1.0,
     * 0.6, 0.4. With more than five categories, the fifth row and everything after it become one
     * combined row.
     */
    private fun fillIncomeCategories(
        accountCategoryDetails: ArrayList<CategoryMonthTotal>,
        monthBillItemTrend: MonthBillItem.MonthCategoryData,
        year: String,
        month: String
    ) {
        // Holds each category's cTotal while the first pass sums them.
        var categoryTotal: Double
        var total = 0.0
        var topTotal = 0.0
        var other: CategoryMonthTotal? = null
        val categoryTotals = ArrayList<CategoryMonthTotal>()
        for (categoryDetail in accountCategoryDetails) {
            categoryTotal = categoryDetail.cTotal
            if (categoryTotal > topTotal) {
                topTotal = categoryTotal
            }
            total += categoryTotal
        }
        //合计
        monthBillItemTrend.month = MoneyFormatter.twoDecimalFormat.format(total)

        // detailSize keeps the count from before the removal below, so the index 4 check later
        // still uses the original number of categories.
        val detailSize = accountCategoryDetails.size
        if (detailSize > 5) {
            //其他需要单独拿出来
            val index = accountCategoryDetails.indexOfFirst { it.category_name == "其它" }
            // indexOfFirst gives -1 when no category has that exact name; other then stays null
            // and the combined row only gathers the later rows.
            if (index != -1) {
                other = accountCategoryDetails.removeAt(index)
            }
        }


        // size is the last valid index; an empty list gives -1 and skips the loop, leaving
        // categoryTotals empty.
        val size = accountCategoryDetails.size - 1
        if (size >= 0) {
            var percent = 0.0
            for (index in 0..size) {
                val categoryDetail = accountCategoryDetails[index]

                // Only when the original list had more than five entries does the fifth row become
                // the combined row.
                if (index == 4 && detailSize > 5) {
                    //赋值其他 四舍五入
                    if (other != null) {
                        // The removed "其它" total is added into the fifth row before it is renamed.
                        categoryDetail.cTotal = categoryDetail.cTotal + other.cTotal
                    }

                    categoryDetail.category_name = "其他"
                    categoryDetail.category_icon_name = "other"

                    // The combined share is 1 minus the rounded shares of rows 0 to 3, so the five
                    // shares add to exactly 1. Example: 0.4, 0.2, 0.1, 0.1 leave 0.2.
                    val bigDecimal = BigDecimal(1)
                    categoryDetail.average = bigDecimal.subtract(java.math.BigDecimal(percent))
                        .setScale(3, java.math.BigDecimal.ROUND_HALF_UP)
                        .toDouble()
                    categoryDetail.averageLine = java.math.BigDecimal.valueOf(categoryDetail.cTotal)
                        .divide(
                            java.math.BigDecimal.valueOf(topTotal),
                            3,
                            java.math.BigDecimal.ROUND_HALF_UP
                        )
                        .toDouble()

                    categoryTotals.add(categoryDetail)
                } else if (index > 4) {
                    val get = categoryTotals[categoryTotals.size - 1]
                    get.cTotal = get.cTotal + categoryDetail.cTotal
                } else {
                    //占比保留三位小数
                    categoryDetail.average = java.math.BigDecimal.valueOf(categoryDetail.cTotal)
                        .divide(
                            java.math.BigDecimal.valueOf(total),
                            3,
                            java.math.BigDecimal.ROUND_HALF_UP
                        )
                        .toDouble()
                    categoryDetail.averageLine = java.math.BigDecimal.valueOf(categoryDetail.cTotal)
                        .divide(
                            java.math.BigDecimal.valueOf(topTotal),
                            3,
                            java.math.BigDecimal.ROUND_HALF_UP
                        )
                        .toDouble()
                    categoryTotals.add(categoryDetail)

                    // percent gathers only the rounded shares of rows 0 to 3, for the combined
                    // row's remainder.
                    percent += categoryDetail.average
                }


            }

        }
        // The caption text comes from LedgerBookManager for the selected period.
        monthBillItemTrend.dateTip = LedgerBookManager.getPeriodText(year, month)
        monthBillItemTrend.categoryTotals = categoryTotals
    }

    /**
     * Groups daily income rows into start-day cycles keyed "yyyyMM", then walks month by month
     * from the window start to the end month (not included), one entry per month. A row whose day
     * is before the start day belongs to the previous month's cycle. Example with start day 10: a
     * row on day 5 of month 3 goes to month 2, and one on day 5 of month 1 goes to month 12 of the
     * previous year. Missing year, month or day parts count as 1.
     */
    private fun fillIncomeTrend(
        trendStartYear: String,
        trendStartMonth: String,
        trendStartDayStr: String,
        trendEndYear: String,
        trendEndMonth: String,
        trendEndDay: String,
        monthTrends: List<GetMonthTrend>,
        monthBillItemTrend: MonthBillItem.MonthCategoryData
    ) {
        val trendsList = ArrayList<GetMonthTrend>()
        val map: MutableMap<String?, GetMonthTrend> = HashMap()
        val startDay = LedgerBookManager.getStartDay()
        for (monthTrend in monthTrends) {
            var year = monthTrend.year()?.toInt() ?: 1
            var month = monthTrend.month()?.toInt() ?: 1
            val day = monthTrend.day()?.toInt() ?: 1
            if (day < startDay) {
                month = month - 1
            }
            // Going back from month 1 gives 0, which is moved to month 12 of the year before.
            if (month == 0) {
                month = 12
                year = year.minus(1)
            }
            val total = monthTrend.month_total()
            // The empty-string concatenation leaves the key the same as the one written below,
            // e.g. year 2 digits form "…03" style "yyyyMM".
            val bucket = map[year.toString() + ""+(if (month<10)"0$month" else "$month")]
            var bucketTotal: Double? = null
            // When the key already has a bucket, the row's total is added to it; a null total on
            // either side leaves the merged total null.
            if (bucket != null) {
                val month_total = bucket.month_total()
                if (month_total != null) {
                    bucketTotal = total?.plus(month_total)
                }
            } else {
                bucketTotal = total
            }
            // Each merged bucket is stored as a new GetMonthTrend dated day "01" of its cycle
            // month, replacing the earlier one under the same key.
            val first = GetMonthTrend.CREATOR.create(
                bucketTotal,
                year.toString(),
                (if (month < 10) "0$month" else month.toString()),
                "01"
            )
            map[year.toString() + (if (month < 10) "0$month" else month.toString())] = first
        }
        // Both bounds are set to day 01 so the loop compares month starts; the !! expects
        // parseDateParts to return a date.
        val endMonthStart = DateUtils2.parseDateParts(trendEndYear, trendEndMonth, "01")!!
        var monthStart = DateUtils2.parseDateParts(trendStartYear, trendStartMonth, "01")!!
        // after is strict, so the end month is left out: a window from month 10 to end month 4
        // gives 10, 11, 12, 1, 2, 3.
        while (endMonthStart.after(monthStart)) {
            val year = DateUtils2.formatYear(monthStart.time)
            val month = DateUtils2.formatMonth(monthStart.time)
            val day = DateUtils2.formatDay(monthStart.time)
            // This key finds a bucket only if formatYear and formatMonth produce the same four-
            // and two-digit text used when buckets were stored.
            val bucket = map[year + month]
            if (bucket != null) {
                trendsList.add(bucket)
            } else {
                // Months with no rows still get an entry with total 0.0, so the chart always has
                // one point per month.
                val monthTrend = GetMonthTrend.CREATOR.create(0.0,year, month.toString(), day)!!
                trendsList.add(monthTrend)
            }
            // Steps one calendar month forward; Calendar handles the wrap from month 12 to month 1
            // of the next year.
            val calendar = Calendar.getInstance()
            calendar.time = monthStart
            calendar.add(Calendar.MONTH,1)
            monthStart = calendar.time
        }
        monthBillItemTrend.trends = trendsList
    }

    /**
     * Same six-month window as buildIncomeOverview, but for "expenses". It also asks
     * loadOverrunCategories for the three categories whose totals changed most between the
     * previous month and the selected one. The trend, caption and month labels all go into one
     * MonthTrendSummary.
     */
    private fun buildTrendOverview(
        year: String?,
        month: String?
    ): MonthBillItem.MonthTrendSummary {
        val cal = Calendar.getInstance()
        cal.time = DateUtils2.parseDateParts(year, month, "01")
        // The previous month, used both as the comparison period and for the lastMonth label.
        cal.add(Calendar.MONTH, -1)
        val lastYear = DateUtils2.formatYear(cal)
        val lastMonth = DateUtils2.formatMonth(cal)
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var startDate: Date
        try {
            startDate = simpleDateFormat.parse(year + "-" + month)
        } catch (e: ParseException) {
            e.printStackTrace()
            startDate = Date()
        }
        val ca = Calendar.getInstance()
        ca.time = startDate
        ca.add(Calendar.MONTH, -5)

        val trendStartYear = DateUtils2.formatYear(ca)
        val trendStartMonth = DateUtils2.formatMonth(ca)

        var trendStartDayStr = "01"
        val startDay = LedgerBookManager.getStartDay()
        // Two-digit start-day string, e.g. 7 to "07".
        if (startDay < 10) {
            trendStartDayStr = "0" + startDay
        } else {
            trendStartDayStr = "" + startDay
        }


        val trendEndDateTime = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
        val trendEndYear = DateUtils2.formatYear(trendEndDateTime.time)
        val trendEndMonth = DateUtils2.formatMonth(trendEndDateTime.time)

        val monthTrendList = loadMonthTrends(year, month, "expenses")

        // 3 is the most overrun categories kept by computeOverrunTop.
        val categoryMonthTotalSortBean = loadOverrunCategories(
            3,
                year, month, lastYear, lastMonth, "expenses", ledgerId, bookId
        )


        val monthBillItemTrend = MonthBillItem.MonthTrendSummary()
        fillExpensesTrend(
            trendStartYear,
            trendStartMonth,
            trendStartDayStr,
            trendEndYear,
            trendEndMonth,
            trendStartDayStr,
            monthTrendList,
            monthBillItemTrend,
            LedgerBookManager.getPeriodText(year ?: "", month ?: "")
        )
        fillOverrunSummary(
            month,
            lastMonth,
            categoryMonthTotalSortBean,
            monthBillItemTrend
        )
        return monthBillItemTrend
    }

    /**
     * Month labels lose their leading zero, e.g. "09" to "9"; overruns may hold up to three
     * entries.
     */
    private fun fillOverrunSummary(
        month: String?,
        lastMonth: String?,
        categoryMonthTotalSortBean: List<OverrunCategory>?,
        monthBillItemTrend: MonthBillItem.MonthTrendSummary
    ) {
        monthBillItemTrend.thisMonth = DateUtils2.removeFirstZero(month)
        monthBillItemTrend.lastMonth = DateUtils2.removeFirstZero(lastMonth)
        monthBillItemTrend.overruns = categoryMonthTotalSortBean
    }

    /**
     * Same cycle grouping and month-by-month padding as fillIncomeTrend, applied to expense rows;
     * it also stores the caption text, using "" when none is given.
     */
    private fun fillExpensesTrend(
        trendStartYear: String,
        trendStartMonth: String,
        trendStartDayStr: String,
        trendEndYear: String,
        trendEndMonth: String,
        trendEndDay: String,
        monthTrendList: List<GetMonthTrend>,
        monthBillItemTrend: MonthBillItem.MonthTrendSummary,
        dateTip: String?
    ) {
        val trendsList = ArrayList<GetMonthTrend>()
        val map: MutableMap<String?, GetMonthTrend> = HashMap()
        val startDay = LedgerBookManager.getStartDay()
        for (monthTrend in monthTrendList) {
            var year = monthTrend.year()?.toInt() ?: 1
            var month = monthTrend.month()?.toInt() ?: 1
            val day = monthTrend.day()?.toInt() ?: 1

            // A row before the start day counts toward the previous cycle month.
            if (day < startDay) {
                month = month - 1
            }
            // Month 0 after the shift wraps to month 12 of the previous year.
            if (month == 0) {
                month = 12
                year = year.minus(1)
            }
            val total = monthTrend.month_total()
            val bucket = map[year.toString() + ""+(if (month<10)"0$month" else "$month")]
            var bucketTotal: Double? = null
            // Adds to an existing bucket; a null on either side gives a null merged total.
            if (bucket != null) {
                val month_total = bucket.month_total()
                if (month_total != null) {
                    bucketTotal = total?.plus(month_total)
                }
            } else {
                bucketTotal = total
            }
            val first = GetMonthTrend.CREATOR.create(
                bucketTotal,
                year.toString(),
                (if (month < 10) "0$month" else month.toString()),
                "01"
            )
            map[year.toString() + (if (month < 10) "0$month" else month.toString())] = first
        }
        // The !! expects both window bounds to parse.
        val endMonthStart = DateUtils2.parseDateParts(trendEndYear, trendEndMonth, "01")!!
        var monthStart = DateUtils2.parseDateParts(trendStartYear, trendStartMonth, "01")!!
        // Strict after: the month after the selected one is not included, so the selected month is
        // the last entry.
        while (endMonthStart.after(monthStart)) {
            val year = DateUtils2.formatYear(monthStart.time)
            val month = DateUtils2.formatMonth(monthStart.time)
            val day = DateUtils2.formatDay(monthStart.time)
            val bucket = map[year + month]
            if (bucket != null) {
                trendsList.add(bucket)
            } else {
                // Zero entry for a month with no rows keeps the six points evenly spaced.
                val monthTrend = GetMonthTrend.CREATOR.create(0.0,year, month.toString(), day)!!
                trendsList.add(monthTrend)
            }
            val calendar = Calendar.getInstance()
            calendar.time = monthStart
            calendar.add(Calendar.MONTH,1)
            monthStart = calendar.time
        }
        monthBillItemTrend.trends = trendsList
        monthBillItemTrend.dateTip = dateTip ?: ""
    }

    /**
     * Queries daily trend rows of the given type from the start day of the month five months back
     * up to the first day of the month after the selected one. Unlike the single-month helpers,
     * the end always moves to the next month whatever the start day. The result is an empty list
     * when the DAO is null or returns nothing.
     */
    private fun loadMonthTrends(year: String?, month: String?, type: String): List<GetMonthTrend> {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        var startDate: Date
        try {
            // A parse failure falls back to the current date as the window anchor.
            startDate = simpleDateFormat.parse(year + "-" + month)
        } catch (e: ParseException) {
            e.printStackTrace()
            startDate = Date()
        }
        val ca = Calendar.getInstance()
        ca.time = startDate
        ca.add(Calendar.MONTH, -5)

        val monthTrendStartYear = DateUtils2.formatYear(ca)
        val monthTrendStartMonth = DateUtils2.formatMonth(ca)

        var trendStartDayStr = "01"
        val startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            trendStartDayStr = "0" + startDay
        } else {
            trendStartDayStr = "" + startDay
        }

        val trendsEndTime = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
        val y = DateUtils2.formatYear(trendsEndTime.time)
        val m = DateUtils2.formatMonth(trendsEndTime.time)
        val monthTrendList = getLedgerDao()?.getMonthTrend(
            monthTrendStartYear,
            monthTrendStartMonth,
            y,
            m,
            trendStartDayStr,
            type,
            ledgerId,
            bookId
        )
        val monthTrendArrayList = ArrayList<GetMonthTrend>()
        // Each DAO row is converted with transToOld into the GetMonthTrend shape the fill methods
        // read.
        if (monthTrendList != null && monthTrendList.size > 0) {
            for (monthTrend in monthTrendList) {
                monthTrendArrayList.add(monthTrend.transToOld())
            }
        }
        return monthTrendArrayList
    }

    /**
     * Gathers four values for the daily expense chart: the largest category total, the month's
     * total, the top single day and per-day category details. It builds a month WeekMonthYearBean
     * from day "1" and passes everything to buildChartData in "month" mode.
     */
    private fun buildExpensesItem(year: String?, month: String?): MonthBillItem.ChartFilter {

        // loadExpensesTotal returns the largest category total, not the month sum; it is passed as
        // maxTotal only to check for a non-zero value.
        val maxTypeTotalInRange = loadExpensesTotal(year, month, "expenses")

        val monthTypeTotalInRange = loadMonthTotal(year, month, "expenses")


        val oneDayTopByMonth = loadOneDayTop(year, month, "expenses")


        val categoryDetailList = loadCategoryDetails(year, month, "expenses")

        val date = DateUtils2.parseDateParts(year, month, "1")
        val dateBeans = WeekMonthYearBean.MONTH_CREATOR.create(
            date?.time,
            "1",
            month,
            year,
            null
        ) as WeekMonthYearBean
        val total = maxTypeTotalInRange
        val chartData2 = buildChartData(
            monthTypeTotalInRange,
            total,
            oneDayTopByMonth,
            categoryDetailList,
            "month",
            dateBeans
        )

        return buildExpensesTrendItem(chartData2, year, month)
    }

    /**
     * Has two paths. With both totals non-zero and details present, it indexes details by date (or
     * by yearMonth in "year" mode), works out an average per day, month or week, and fills one
     * ChartBean per date in the period. Otherwise periodLabel and balanceText are "0" and the
     * beans have only their date fields. topOfMonth is set on both paths.
     */
    private fun buildChartData(
        @NonNull monthTotal: Double?,
        @NonNull maxTotal: Double?,
        @NonNull oneDayTop: GetOneDayTopByMonth?,
        @NonNull categoryDetails: List<CategoryTotalDetail>?,
        formatType: String,
        dateBeans: WeekMonthYearBean
    ): ChartData2 {
        val chartData2 = ChartData2()
        chartData2.topOfMonth = oneDayTop
        // A null or 0.0 for either total, or null details, sends control to the zero-filled path
        // below.
        if (monthTotal != null && monthTotal != 0.0 && maxTotal != null && maxTotal != 0.0 && categoryDetails != null) {
            chartData2.chartBeans = ArrayList()
            chartData2.periodLabel = MoneyFormatter.twoDecimalFormat.format(monthTotal)
            val detailMap = HashMap<String, CategoryTotalDetail>()
            // In "year" mode details are keyed by yearMonth and in the other modes by date; a
            // second detail with the same key replaces the first.
            for (detail in categoryDetails) {
                if ("year" == formatType) {
                    detailMap[detail.yearMonth] = detail
                    continue
                }
                detailMap[detail.date] = detail
            }
            when (formatType) {
                "month" -> {
                    val date = dateBeans.date
                    // The divisor defaults to the days in the calendar month.
                    var days = DateUtils2.getMaxDayOfMonth(date)
                    val startDay = LedgerBookManager.getStartDay()
                    // With a custom start day, the divisor is the cycle length, or the days
                    // elapsed so far plus one while the selected cycle is still running.
                    if (startDay > 1) {
                        days = MonthCycleUtil.getMonthDays(DateUtils2.getLastDayOfMonthMillis(date), startDay)
                        if (MonthCycleUtil.isInCycle(date, startDay)) {
                            days = MonthCycleUtil.getElapsedDays(System.currentTimeMillis(), startDay) + 1
                        }
                    } else if (DateUtils2.isSameMonthAsNow(date) && DateUtils2.isSameYearAsNow(date)) {
                        days = DateUtils2.getDayOfMonth(System.currentTimeMillis())
                    }
                    //日均
                    val average = BigDecimal(monthTotal).divide(BigDecimal(days), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                    chartData2.balanceText = MoneyFormatter.twoDecimalFormat.format(average)
                    // timestamp holds the average with its fraction dropped, e.g. 30.67 becomes
                    // 30.
                    chartData2.timestamp = average.toLong()
                    // One bean per date from the start-day-aware month list; fillFrom receives
                    // null for dates with no detail.
                    for (item in dateBeans.monthList(LedgerBookManager.getStartDay())) {
                        val entry = ChartData2.ChartBean()
                        entry.monthY = item.showDate
                        entry.fillFrom(detailMap[item.date])
                        entry.day = item.day
                        entry.month = item.month
                        entry.year = item.year
                        chartData2.chartBeans.add(entry)
                    }
                }
                "year" -> {
                    // In the current year, the divisor is getMonthIndex of now plus one; other
                    // years use 12.
                    val months = if (DateUtils2.isSameYearAsNow(dateBeans.date)) {
                        DateUtils2.getMonthIndex(System.currentTimeMillis()) + 1
                    } else {
                        12
                    }
                    val average = BigDecimal(monthTotal).divide(BigDecimal(months), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                    chartData2.balanceText = MoneyFormatter.twoDecimalFormat.format(average)
                    chartData2.timestamp = average.toLong()
                    for (item in dateBeans.yearList()) {
                        val entry = ChartData2.ChartBean()
                        entry.yearY = item.showDate
                        entry.fillFrom(detailMap[item.date])
                        entry.day = item.day
                        entry.month = item.month
                        entry.year = item.year
                        chartData2.chartBeans.add(entry)
                    }
                }
                "week" -> {
                    // In the current week, getDayOfWeek minus one is used; a result of 0 is
                    // replaced by 7, so the divisor is never zero.
                    val passedDays = if (DateUtils2.isSameWeekAsNow(dateBeans.date)) {
                        DateUtils2.getDayOfWeek(System.currentTimeMillis()) - 1
                    } else {
                        7
                    }
                    val days = if (passedDays != 0) passedDays else 7
                    val average = BigDecimal(monthTotal).divide(BigDecimal(days), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                    chartData2.balanceText = MoneyFormatter.twoDecimalFormat.format(average)
                    chartData2.timestamp = average.toLong()
                    for (item in dateBeans.weekList()) {
                        val entry = ChartData2.ChartBean()
                        entry.weekY = item.showDate
                        entry.fillFrom(detailMap[item.date])
                        entry.day = item.day
                        entry.month = item.month
                        entry.year = item.year
                        chartData2.chartBeans.add(entry)
                    }
                }
            }
            return chartData2
        }
        // No-data path: beans carry only date fields, so the chart still shows every date in the
        // period.
        chartData2.chartBeans = ArrayList()
        chartData2.periodLabel = "0"
        chartData2.balanceText = "0"
        when (formatType) {
            "month" -> {
                for (item in dateBeans.monthList(LedgerBookManager.getStartDay())) {
                    val entry = ChartData2.ChartBean()
                    entry.monthY = item.showDate
                    entry.day = item.day
                    entry.month = item.month
                    entry.year = item.year
                    chartData2.chartBeans.add(entry)
                }
            }
            "year" -> {
                for (item in dateBeans.yearList()) {
                    val entry = ChartData2.ChartBean()
                    entry.yearY = item.showDate
                    entry.day = item.day
                    entry.month = item.month
                    entry.year = item.year
                    chartData2.chartBeans.add(entry)
                }
            }
            "week" -> {
                for (item in dateBeans.weekList()) {
                    val entry = ChartData2.ChartBean()
                    entry.weekY = item.showDate
                    entry.day = item.day
                    entry.month = item.month
                    entry.year = item.year
                    chartData2.chartBeans.add(entry)
                }
            }
        }
        return chartData2
    }

    /**
     * Copies periodLabel into note and balanceText into label. loadMonth reads note to decide
     * whether to show the chart.
     */
    private fun buildExpensesTrendItem(
        chartData2: ChartData2,
        year: String?,
        month: String?
    ): MonthBillItem.ChartFilter {
        val monthBillItemExpenses = MonthBillItem.ChartFilter()
        monthBillItemExpenses.range = chartData2
        monthBillItemExpenses.note = chartData2.periodLabel
        monthBillItemExpenses.label = chartData2.balanceText
        monthBillItemExpenses.dateTip =
            LedgerBookManager.getPeriodText(year?:"", month?:"")
        Log.e("zhaoming", "getMonthBillItemExpensesTrend $monthBillItemExpenses")
        return monthBillItemExpenses
    }
    /**
     * Per-day category totals of type s for the selected period; bookId is sent as a string here.
     */
    private fun loadCategoryDetails(
        year: String?,
        month: String?,
        s: String
    ): List<CategoryTotalDetail> {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId().toString()
        var trendsStartDayStr1 = ""
        val startDay = LedgerBookManager.getStartDay()
        // Two-digit start-day string for the query.
        if (startDay < 10) {
            trendsStartDayStr1 = "0$startDay"
        } else {
            trendsStartDayStr1 = "$startDay"
        }
        var trendEndYear: String? = ""
        var trendEndMonth: String? = ""
        // With a custom start day the end is the next month's first-day year and month; with start
        // day 1 it is the selected month itself.
        if (startDay > 1) {
            val calFirstDay = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            trendEndYear = DateUtils2.formatYear(calFirstDay.time)
            trendEndMonth = DateUtils2.formatMonth(calFirstDay.time)
        } else {
            trendEndYear = year
            trendEndMonth = month
        }
        val data = getLedgerDao()?.getCategoryTotalsInRangeByType(
            year,
            month,
            trendEndYear,
            trendEndMonth,
            trendsStartDayStr1,
            s,
            ledgerId,
            bookId
        )
        val categoryDetails: MutableList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        // A null DAO or no rows gives an empty list, which buildChartData accepts (not null) on
        // its data path.
        if (data != null && data.size > 0) {
            for (groupIncomeCategory in data) {
                categoryDetails.add(groupIncomeCategory.transToOld())
            }
        }
        return categoryDetails
    }
    /**
     * Reads the "surplus", "income" and "expenses" strings from the two maps, using "0.0" for any
     * that are missing or empty. It parses them to doubles and formats them again with two
     * decimals. title gets last month's surplus, id this month's surplus, subtitle income and
     * colorCode expenses; spent and budget keep expenses and income as numbers. footnote and
     * caption keep the year and month.
     */
    private fun buildSurplusItem(
        surplusTotals: Map<String, String>,
        lastSurplusTotals: Map<String, String>,
        year: String?,
        month: String?
    ): MonthBillItem.BudgetProgress {

        // Despite its name, this holds last month's surplus, not its expenses.
        var lastMonthExpensesStr = "0.0"
        // 合计余额本月
        var balance = "0.0"
        // 合计收入本月
        var income = "0.0"
        // 合计支出本月
        var expenses = "0.0"
        var lastMonthAmount = 0.0
        var thisMonthIncome = 0.0
        var thisMonthExpenses = 0.0
        var thisMonthAmount = 0.0
        // Starts with "0" in its four constructor fields; every value is set below.
        val monthBillItemBudget = MonthBillItem.BudgetProgress("0", "0", "0", "0")
        if (!TextUtils.isEmpty(lastSurplusTotals["surplus"])) {
            lastMonthExpensesStr = lastSurplusTotals["surplus"]!!
        }
        balance = if (!TextUtils.isEmpty(surplusTotals["surplus"])) {
            surplusTotals["surplus"]!!
        } else {
            "0.0"
        }
        income = if (!TextUtils.isEmpty(surplusTotals["income"])) {
            surplusTotals["income"]!!
        } else {
            "0.0"
        }
        expenses = if (!TextUtils.isEmpty(surplusTotals["expenses"])) {
            surplusTotals["expenses"]!!
        } else {
            "0.0"
        }
        lastMonthAmount = lastMonthExpensesStr.toDouble()
        thisMonthIncome = income.toDouble()
        thisMonthExpenses = expenses.toDouble()
        thisMonthAmount = balance.toDouble()



        monthBillItemBudget.title = MoneyFormatter.twoDecimalFormat.format(lastMonthAmount)
        monthBillItemBudget.id = MoneyFormatter.twoDecimalFormat.format(thisMonthAmount)

        monthBillItemBudget.subtitle =
            MoneyFormatter.twoDecimalFormat.format(thisMonthIncome)
        monthBillItemBudget.colorCode =
            MoneyFormatter.twoDecimalFormat.format(thisMonthExpenses)

        monthBillItemBudget.spent = thisMonthExpenses
        monthBillItemBudget.budget = thisMonthIncome

        monthBillItemBudget.footnote = year
        monthBillItemBudget.caption = month
        Log.e("zhaoming", "loadItemSurplus " + monthBillItemBudget)
        return monthBillItemBudget
    }

    /**
     * Builds a string map of income, expenses and surplus for one period, from the DAO's per-type
     * totals. Rows whose main type is "income" set income; any other type sets expenses. A later
     * row of the same kind replaces an earlier one. surplus = income - expenses in BigDecimal,
     * e.g. 5000 and 3200 give 1800. No rows gives an empty map, which buildSurplusItem reads as
     * zeros.
     */
    private fun loadSurplusMap(year: String?, month: String?): Map<String, String> {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        val startDay = LedgerBookManager.getStartDay()
        val startDayStr: String
        if (startDay < 10) {
            startDayStr = "0$startDay"
        } else {
            startDayStr = "$startDay"
        }
        val endYear: String?
        val endMonth: String?
        if (startDay > 1) {
            val endDate = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            endYear = DateUtils2.formatYear(endDate.time)
            endMonth = DateUtils2.formatMonth(endDate.time)
        } else {
            endYear = year
            endMonth = month
        }
        val data = getLedgerDao()?.getYearMonthTotalsByUser(
            year, month, startDayStr, endYear, endMonth, ledgerId, bookId
        )
        val map = HashMap<String, String>()
        var expenses = BigDecimal(0.0)
        var income = BigDecimal(0.0)
        if (data != null && data.size > 0) {
            val totals = ArrayList<YearMonthExpensesIncomeTotal>()
            for (total in data) {
                totals.add(total.transToOld())
            }
            var lastYear = ""
            var lastMonth = ""
            for (total in totals) {
                if ("income" == total.category_type_main()) {
                    // The !! expects every row to carry a total; BigDecimal(Double) keeps the
                    // double's exact value.
                    income = BigDecimal(total.total()!!)
                    map["income"] = MoneyFormatter.twoDecimalFormat.format(total.total())
                } else {
                    expenses = BigDecimal(total.total()!!)
                    map["expenses"] = MoneyFormatter.twoDecimalFormat.format(total.total())
                }
                // year and month end up as those of the last row read.
                lastYear = total.year()!!
                lastMonth = total.month()!!
            }
            // 结余 = 收入 - 支出
            map["surplus"] = MoneyFormatter.twoDecimalFormat.format(income.subtract(expenses))
            map["year"] = lastYear
            map["month"] = lastMonth
            map["uid"] = ledgerId
        }
        return map
    }

    /**
     * Runs two category-total queries with the same start day: the selected period, and the
     * previous month up to the selected month. computeOverrunTop then returns the count categories
     * that changed most. With start day 1, the selected query's end equals its start.
     */
    private fun loadOverrunCategories(
        count: Int,
        year: String?,
        month: String?,
        lastYear: String,
        lastMonth: String,
        type: String,
        uid: String,
        bookId: Int
    ): List<OverrunCategory> {
        var startDay = LedgerBookManager.getStartDay()
        var startDayStr = ""
        if (startDay < 10) {
            startDayStr = "0$startDay"
        } else {
            startDayStr = "$startDay"
        }

        var calLastEndDay: Date
        var lastEndYear: String? = ""
        var lastEndMonth: String? = ""
        if (startDay > 1) {
            calLastEndDay = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            lastEndYear = DateUtils2.formatYear(calLastEndDay.time)
            lastEndMonth = DateUtils2.formatMonth(calLastEndDay.time)
        } else {
            lastEndYear = year
            lastEndMonth = month
        }
        val data = getLedgerDao()?.getCategoryMonthTotalsInRange(year, month, lastEndYear, lastEndMonth, startDayStr, type, uid, bookId)
        // The previous period runs from lastYear/lastMonth to year/month, so it ends where the
        // selected period begins.
        val lastMonthData = getLedgerDao()?.getCategoryMonthTotalsInRange(lastYear, lastMonth, year, month, startDayStr, type, uid, bookId)

        val accountCategoryDetails = ArrayList<CategoryMonthTotal>()
        if (data != null && data.size > 0) {
            for (groupIncomeCategory in data) {
                accountCategoryDetails.add(groupIncomeCategory.transToOld())
            }
        }
        val lastAccountCategoryDetails = ArrayList<CategoryMonthTotal>()
        //上个月的
        if (lastMonthData != null && lastMonthData.size > 0) {
            for (groupIncomeCategory in lastMonthData) {
                lastAccountCategoryDetails.add(groupIncomeCategory.transToOld())
            }
        }
        val categoryMonthTotalSortBean =
            computeOverrunTop(count, accountCategoryDetails, lastAccountCategoryDetails)
        return categoryMonthTotalSortBean
    }

    /**
     * Keys categories by id. Each current category starts with overrun = its current total, and
     * previous totals are subtracted. A category found only last month gets the negative of that
     * total. Entries are sorted by absolute change, largest first; zero changes are dropped and
     * the first i are kept. Example: 500 now and 300 before gives 200; 0 now and 150 before gives
     * -150; 80 now only gives 80. The order is 200, -150, 80.
     */
    private fun computeOverrunTop(
        i: Int,
        accountCategoryDetails: ArrayList<CategoryMonthTotal>,
        lastAccountCategoryDetails: ArrayList<CategoryMonthTotal>
    ): List<OverrunCategory> {
        val categoryMonthTotalSortBeans = ArrayList<OverrunCategory>()
        val map = HashMap<String, OverrunCategory>()
        // A category id that appears twice in the current list keeps only its last row.
        for (categoryMonthTotalBean in accountCategoryDetails) {
            map[categoryMonthTotalBean.category_id] = OverrunCategory(
                categoryMonthTotalBean.category_id,
                categoryMonthTotalBean.category_name,
                categoryMonthTotalBean.category_icon_name,
                0.0,
                0.0,
                categoryMonthTotalBean.cTotal
            )
        }

        for (lastCategoryMonthTotalBean in lastAccountCategoryDetails) {
            // Each previous row with a matching id is subtracted; a repeated id in the previous
            // list is subtracted more than once.
            if (map.containsKey(lastCategoryMonthTotalBean.category_id)) {
                val get = map[lastCategoryMonthTotalBean.category_id]
                if (get != null) {
                    get.overrun = (get.overrun ?: 0.0) - lastCategoryMonthTotalBean.cTotal
                }
            } else {
                //上月有，本月没有的
                map[lastCategoryMonthTotalBean.category_id] = OverrunCategory(
                    lastCategoryMonthTotalBean.category_id,
                    lastCategoryMonthTotalBean.category_name,
                    lastCategoryMonthTotalBean.category_icon_name,
                    0.0,
                    0.0,
                    0.0 - lastCategoryMonthTotalBean.cTotal
                )
            }
        }




        // sortedWith is stable, so equal absolute changes keep the map's iteration order.
        val entries = map.entries.sortedWith(OverrunComparator())

        // A category spent equally in both months has overrun 0.0 and is dropped.
        val changedEntries = entries.filter { it.value.overrun != 0.0 }
        val categoryMonthTotalSort  = ArrayList<Map.Entry<String, OverrunCategory>>()

        changedEntries.forEach { entry ->
            categoryMonthTotalSort.add(entry)
        }
        // Keeps the first i entries of the sorted list; fewer are returned when fewer changed.
        categoryMonthTotalSort.forEach { entry ->
            if (categoryMonthTotalSortBeans.size < i) {
                categoryMonthTotalSortBeans.add(entry.value)
            }
        }

        return categoryMonthTotalSortBeans
    }
    /**
     * The single top day of the given type for the period; the result is null when the DAO is null
     * or finds no row.
     */
    private fun loadOneDayTop(
        year: String?,
        month: String?,
        expenses: String
    ): GetOneDayTopByMonth? {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        val oneDayTopByMonth: GetOneDayTopByMonth?
        var startDayStr = ""
        var trendEndYear: String? = ""
        var trendEndMonth: String? = ""
        var startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            startDayStr = "0$startDay"
        } else {
            startDayStr = "$startDay"
        }
        if (startDay > 1) {
            var calFirstDay =
                DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            trendEndYear = DateUtils2.formatYear(calFirstDay.time)
            trendEndMonth = DateUtils2.formatMonth(calFirstDay.time)
        } else {
            trendEndYear = year
            trendEndMonth = month
        }
        val maxDayLedgerInRange = getLedgerDao()
            ?.getTopByMonthGetDay(
                year,
                month,
                startDayStr,
                trendEndYear,
                trendEndMonth,
                expenses,
                ledgerId,
                bookId
            )


        oneDayTopByMonth = maxDayLedgerInRange?.transToOld()
        return oneDayTopByMonth
    }

    /**
     * Sum of all records of the given type for the period, with bookId sent as a string; the
     * result is null when the DAO is null.
     */
    private fun loadMonthTotal(year: String?, month: String?, type: String): Double? {
        val monthTypeTotalInRange: Double?
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        var s = bookId.toString()
        var trendsStartDayStr1 = ""
        var trendEndYear: String? = ""
        var trendEndMonth: String? = ""
        var startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            trendsStartDayStr1 = "0$startDay"
        } else {
            trendsStartDayStr1 = "$startDay"
        }

        if (startDay > 1) {
            var trendEndDateTime =
                DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            trendEndYear = DateUtils2.formatYear(trendEndDateTime.time)
            trendEndMonth = DateUtils2.formatMonth(trendEndDateTime.time)
        } else {
            trendEndYear = year
            trendEndMonth = month
        }
        monthTypeTotalInRange = getLedgerDao()?.sumTypeInRange(
            year, month, trendEndYear, trendEndMonth,
            trendsStartDayStr1, type, ledgerId, s
        )
        return monthTypeTotalInRange
    }

    /**
     * Despite its name, this returns maxCategoryTotalInRange for the given type over the period,
     * with the same start-day rules as the other single-period loaders.
     */
    private fun loadExpensesTotal(year: String?, month: String?, type: String): Double? {

        var maxTypeTotalInRange: Double? = null
        var ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()

        var s = bookId.toString()
        var trendsStartDayStr = ""
        var trendEndYear: String? = ""
        var trendEndMonth: String? = ""
        var startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            trendsStartDayStr = "0$startDay"
        } else {
            trendsStartDayStr = "$startDay"
        }


        if (startDay > 1) {
            var trendEndDateTime =
                DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            trendEndYear = DateUtils2.formatYear(trendEndDateTime.time)
            trendEndMonth = DateUtils2.formatMonth(trendEndDateTime.time)
        } else {
            trendEndYear = year
            trendEndMonth = month
        }

        maxTypeTotalInRange =
            getLedgerDao()?.maxCategoryTotalInRange(
                year,
                month,
                trendEndYear,
                trendEndMonth,
                trendsStartDayStr,
                type,
                ledgerId,
                s
            )
        return maxTypeTotalInRange
    }

    /**
     * Up to i of the top records of the given type for the period, converted with transToOld;
     * empty when the DAO is null or returns nothing.
     */
    private fun loadAccountCategoryDetails(
        i: Int,
        year: String?,
        month: String?,
        type: String
    ): MutableList<AccountCategoryDetail> {
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()

        var calLastEndDay: Date
        var lastEndYear: String? = ""
        var lastEndMonth: String? = ""
        var startDayStr = ""
        var startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            startDayStr = "0$startDay"
        } else {
            startDayStr = "$startDay"
        }
        if (startDay > 1) {
            calLastEndDay =
                DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            lastEndYear = DateUtils2.formatYear(calLastEndDay.time)
            lastEndMonth = DateUtils2.formatMonth(calLastEndDay.time)
        } else {
            lastEndYear = year
            lastEndMonth = month
        }
        val data =
            getLedgerDao()?.getTopRecordsInRangeByType(
                year, month, lastEndYear, lastEndMonth,
                startDayStr, type, i, ledgerId, bookId
            )
        val accountCategoryDetails: MutableList<AccountCategoryDetail> = ArrayList()
        if (data != null && data.size > 0) {
            for (groupCategory in data) {
                accountCategoryDetails.add(groupCategory.transToOld())
            }
        }

        return accountCategoryDetails
    }

    /**
     * Combines the category share list with the four top expense records into the pie section.
     */
    private fun buildExpensesPie(
        year: String?,
        month: String?
    ): MonthBillItem.DateChartData {

        val categoryTotals = buildCategoryPie(year, month, "expenses")

        val topRecords = loadAccountCategoryDetails(4, year, month, "expenses")
        return buildPieBill(categoryTotals, topRecords, year, month)
    }
    //获取账本支出（收入）分类饼图数据
    private fun buildCategoryPie(
        year: String?,
        month: String?,
        s: String?
    ): ChartData2 {
        // Category totals and the overall sum for one period. The first five categories each get
        // ratio = total / sum, rounded half-up to three places, and count keeps a running total of
        // those ratios. With more than six categories, the sixth becomes "其它" with ratio 1 -
        // count, and later ones add their totals into it. Exactly six categories are all shown on
        // their own. Example with eight: five named items, then "其它" holding rows 6 to 8.
        val ledgerId = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        var bookId2 = bookId.toString()
        var trendEndYear: String? = ""
        var trendEndMonth: String? = ""
        var startDayStr = ""
        var startDay = LedgerBookManager.getStartDay()
        if (startDay < 10) {
            startDayStr = "0$startDay"
        } else {
            startDayStr = "$startDay"
        }
        if (startDay > 1) {
            var trendEndDateTime =
                DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(year, month, "01"))
            trendEndYear = DateUtils2.formatYear(trendEndDateTime.time)
            trendEndMonth = DateUtils2.formatMonth(trendEndDateTime.time)
        } else {
            trendEndYear = year
            trendEndMonth = month
        }
        val maxLedgerInMonth =
            getLedgerDao()?.sumTypeInRange(
                year, month, trendEndYear, trendEndMonth,
                startDayStr, s, ledgerId, bookId2
            )

        val data =
            getLedgerDao()?.getCategoryTotalsInRangeByType(
                year, month, trendEndYear, trendEndMonth,
                startDayStr, s, ledgerId, bookId2
            )

        val categoryTotals = ChartData2()
        categoryTotals.topItems = ArrayList()

        if (data != null && data.size > 0) {
            var count = 0.00
            val topCategorieSize = 5
            for (groupTotal in data) {
                val monthBillChartItemAmount = ChartData2.AmountItem()
                //前5个分类单独显示，超过6个分类时第6项起合并为"其它"
                if (categoryTotals.topItems.size == topCategorieSize && data.size > topCategorieSize+1) {

                    monthBillChartItemAmount.name = "其它"
                    monthBillChartItemAmount.amount = groupTotal.total
                    var percent1 = BigDecimal(1)
                    val percent2 = BigDecimal(count)
                    // Rounding 1 - count to three places makes all six ratios add to 1, e.g. five
                    // shares summing to 0.85 leave 0.15.
                    monthBillChartItemAmount.ratio =
                        percent1.subtract(percent2).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                } else {
                    // Once six items exist, each later row adds its total to the last item and
                    // sets its rank string; the new AmountItem is then not added.
                    if (categoryTotals.topItems.size > topCategorieSize) {

                        categoryTotals.topItems[categoryTotals.topItems.size - 1].amount =
                            categoryTotals.topItems[categoryTotals.topItems.size - 1].amount+groupTotal.total!!
                        categoryTotals.topItems[categoryTotals.topItems.size - 1].rank = R.string.monthBillRankLast2

                    } else {
                        monthBillChartItemAmount.name = groupTotal.category_name
                        monthBillChartItemAmount.amount = groupTotal.total
                        monthBillChartItemAmount.ratio =
                            java.math.BigDecimal.valueOf(groupTotal.total!!)
                                .divide(
                                    java.math.BigDecimal.valueOf(maxLedgerInMonth!!),
                                    3,
                                    BigDecimal.ROUND_HALF_UP
                                ).toDouble()
                        var percent1 = BigDecimal(monthBillChartItemAmount.ratio)
                        count += percent1.toDouble()
                        if (categoryTotals.topItems.size == 0) {
                        } else if (categoryTotals.topItems.size == 1) {
                        } else if (categoryTotals.topItems.size == 2) {
                        } else if (categoryTotals.topItems.size == 3) {
                        } else if (categoryTotals.topItems.size == 4) {
                        }
                    }
                }
                // Caps the list at six entries; rows merged into "其它" are not added.
                if (categoryTotals.topItems.size<6) {
                    categoryTotals.topItems.add(monthBillChartItemAmount)
                }
            }
        }
        return categoryTotals
    }

    /**
     * details holds the top records, and loadMonth checks it to decide whether to show the pie.
     */
    private fun buildPieBill(
        categoryTotals: ChartData2,
        topRecords: List<AccountCategoryDetail>,
        year: String?,
        month: String?
    ): MonthBillItem.DateChartData {
        val monthBillItemExpenses = MonthBillItem.DateChartData()
        monthBillItemExpenses.details = topRecords
        monthBillItemExpenses.range = categoryTotals
        monthBillItemExpenses.dateTip =
            LedgerBookManager.getPeriodText(year?:"", month?:"")
        Log.e("zhaoming", "getMonthBillItemExpenses $monthBillItemExpenses")
        return monthBillItemExpenses
    }

    /**
     * Disposes the stored subscription, if any, when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (disposable != null) disposable!!.dispose()
    }



    /**
     * Returns "" for start day 1; otherwise the cycle range text from MonthCycleUtil for the month
     * starting on day 01, or null if that date cannot be built.
     */
    private fun getPeriodStart(year: String?, month: String?): String? {
        val startDay: Int = LedgerBookManager.getStartDay()
        if (startDay > 1) {
            val calStart = DateUtils2.parseDateParts(year, month, "01")

            if (calStart != null) {
                return MonthCycleUtil.formatCycleRange(calStart, startDay)
            }
            return null
        }
        return ""
    }


    /**
     * Created on first call and reused afterwards; the !! expects LedgerDataBase.getDataBase to
     * return a database.
     */
    private fun getLedgerDao(): LedgerDao? {
        if (ledgerDao == null) {
            ledgerDao = LedgerDataBase.getDataBase(AccountApp.getApp())!!.getCategoryDao()
        }
        return ledgerDao
    }

    /**
     * Returns placeholder items with the same tags 0 to 5 as loadMonth, each holding an empty
     * section object. It does not touch items. Only the user header is filled, with its subtitle
     * formatted from totalDays. The list is empty when no user is logged in.
     */
    fun buildDefaultItems(): List<MonthBillItem> {
        val dateBeans = ArrayList<MonthBillItem>()
        val userInfo: JiZhangUserInfo? = UserManager.userInfo()

        if (userInfo != null) {
            val totalDays = userInfo.totalDays
            val monthBillItemUser = MonthBillItem.UserInfo()
            monthBillItemUser.avatar = UserManager.getAvatar()
            monthBillItemUser.name = userInfo.nickname()
            monthBillItemUser.subtitleDays = getFormattedString(R.string.userMainSubTitle, totalDays)
            monthBillItemUser.vip = UserManager.isVipStatus()
            dateBeans.add(MonthBillItem(0, monthBillItemUser))


            val monthBillItemBudget = MonthBillItem.BudgetProgress()
            dateBeans.add(MonthBillItem(1, monthBillItemBudget))


            val monthBillItemExpenses = MonthBillItem.DateChartData()
            dateBeans.add(MonthBillItem(2, monthBillItemExpenses))


            val monthBillChartItemExpenses = MonthBillItem.ChartFilter()
            dateBeans.add(MonthBillItem(3, monthBillChartItemExpenses))

            val monthBillItemTrend = MonthBillItem.MonthTrendSummary()
            dateBeans.add(MonthBillItem(4, monthBillItemTrend))


            val monthBillItemIncome = MonthBillItem.MonthCategoryData()
            dateBeans.add(MonthBillItem(5, monthBillItemIncome))

            return dateBeans
        }
        return dateBeans
    }

    /**
     * Orders map entries by the absolute value of their OverrunCategory overrun, largest first,
     * because o2's value is passed before o1's. Example: 200, -150 and 80 sort as 200, -150, 80.
     * Both arguments are cast to Map.Entry with an OverrunCategory value.
     */
    internal class OverrunComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                Math.abs(((o2 as Map.Entry<*,*>).value as OverrunCategory).overrun),
                Math.abs(((o1 as Map.Entry<*,*>).value as OverrunCategory).overrun)
            )
        }
    }
}
