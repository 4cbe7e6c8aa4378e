/*
 * Builds the list of cards for a one-month bill report. loadData starts seven RxJava streams, one
 * per card, and each works out its own query range from the selected year and month and the
 * configured cycle start day. The streams are zipped, so one emission hands all seven results to
 * the combiner. The combiner orders the cards by type 0 to 6 and drops the spending, trend,
 * comparison and income cards when their data is empty. The resulting list replaces items, and
 * statusLiveData reports success or failure; each new loadData call disposes the previous
 * subscription first.
 */
package com.fennovo.jizhang.module.bill.month2

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetailModel
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.bean.GetMonthTrend
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.functions.Function7
import logging.core.Logger
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs

/**
 * Holds one report subscription at a time in disposable. items, the list the UI binds to, is only
 * replaced as a whole, after all seven cards have been built.
 */
class MonthBillViewModel(application: Application) : BaseViewModel(application) {
    private val logTag: String = "MonthBillViewModel"

    /**
     * Most queries go through this repository. Several load methods below fetch the same
     * repository again from the application component instead of using this field.
     */
    private val iDetailRepo: DetailRepository = AccountApp.accountComponent(application).detailRepo

    /**
     * Refilled in the success callback of loadData: it is cleared, then every card is added in
     * type order.
     */
    val items: ObservableArrayList<MonthBillItem> = ObservableArrayList()
    /**
     * Receives "success" or "failed" once per loadData emission or error. It is set through
     * postValue, so the value can be posted from whatever thread runs the callback.
     */
    val statusLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Handle of the latest loadData subscription. It is disposed before each new load and again in
     * onCleared.
     */
    private var disposable: Disposable? = null

    //<editor-fold defaultstate="collapsed" desc=" 用户信息 ">
    private fun loadUserInfoItem(year: String, month: String): Observable<MonthBillItem.UserInfo> {
        // Emits one UserInfo and never completes. Because zip pairs one item from each source,
        // this single emission is all the combiner needs. With no logged-in user, the item is
        // still emitted with its fields left at their defaults.
        return Observable.create { e ->

            val itemUserInfo = MonthBillItem.UserInfo()
            val userInfo = UserManager.userInfo()
            if (userInfo != null) {
                val subtitleDays: String = userInfo.totalDays
                itemUserInfo.avatar = UserManager.avatar()
                itemUserInfo.name = userInfo.nickname()
                itemUserInfo.subtitleDays = subtitleDays
                itemUserInfo.vip = UserManager.isVip()
                // The month string passes through DateUtils2.trimLeadingZero and is used as
                // bookName; monthRound carries the cycle range text, or an empty string for cycles
                // that start on day 1.
                itemUserInfo.bookName = DateUtils2.trimLeadingZero(month)
                itemUserInfo.monthRound = formatCycleStart(year, month)
            }

            Logger.tag(logTag).log("loadItemUserInfo $itemUserInfo")
            Log.e("jihongwen", "loadItemUserInfo $itemUserInfo")
            e.onNext(itemUserInfo)
        }
    }

    /**
     * Gives an empty string when cycles start on day 1. When they start later, it gives the text
     * from MonthCycleUtil.formatCycleRange for the first of the selected month and the start day.
     * It gives null only when that first-of-month date cannot be built.
     */
    private fun formatCycleStart(year: String, month: String): String? {
        val startDay = ReportPeriod.getStartDay()
        if (startDay > 1) {
            val parsedDate = DateUtils2.getDate(year, month, "01")
            return if (parsedDate != null) {
                MonthCycleUtil.formatCycleRange(parsedDate, startDay)
            } else {
                null
            }
        } else {
            return ""
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" 月度消费概括 ">
    //本月余额
    private fun loadSurplusItem(year: String, month: String): Observable<MonthBillItem.BudgetProgress> {
        // The previous month is found by setting the calendar to the first of the selected month
        // and stepping back one month, so month 01 rolls back to month 12 of the year before.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = DateUtils2.getDate(year, month, "01") //设置月

        calendar.add(Calendar.MONTH, -1) //取上一月

        val beforeYear = DateUtils2.formatYear(calendar)
        val beforeMonth = DateUtils2.formatMonth(calendar)

        /**本月数据*/
        val thisMonthObservable = loadYearMonthMap(year, month)
        /**上个月数据*/
        val lastMonthObservable = loadYearMonthMap(beforeYear, beforeMonth)

        Log.e("jihongwen", "loadItemSurplus")

        // Both summaries are zipped, so the card waits for both queries and fails if either of
        // them fails.
        return zipSurplusItem(thisMonthObservable, lastMonthObservable, year, month)
    }

    private fun zipSurplusItem(
            thisMonth: Observable<Map<String, String>>,
            lastMonth: Observable<Map<String, String>>,
            year: String,
            month: String
    ): Observable<MonthBillItem.BudgetProgress> {
        return Observable.zip(thisMonth, lastMonth, BiFunction { this_: Map<String, String>, last: Map<String, String> ->
            buildSurplusItem(this_, last, year, month)
        })
    }

    @Suppress("SpellCheckingInspection")
    private fun buildSurplusItem(
            this_: Map<String, String>,
            last: Map<String, String>,
            year: String?,
            month: String?,
    ): MonthBillItem.BudgetProgress {
        // Starts with "0" in all four text fields, and each one is overwritten below with a
        // two-decimal amount.
        val itemSurplus = MonthBillItem.BudgetProgress("0", "0", "0", "0")

        var beforeSurplusStr = last["surplus"]
        if (TextUtils.isEmpty(beforeSurplusStr)) beforeSurplusStr = "0.0"

        val surplusStr = this_["surplus"]
        val incomeStr = this_["income"]
        var expensesStr = this_["expenses"]

        val surplus = if (TextUtils.isEmpty(surplusStr)) "0.0" else surplusStr
        val income = if (TextUtils.isEmpty(incomeStr)) "0.0" else incomeStr
        expensesStr = if (TextUtils.isEmpty(expensesStr)) "0.0" else expensesStr

        val beforeSurplus = beforeSurplusStr?.toDouble()
        val surplusAmount = surplus?.toDouble()
        val incomeAmount = income?.toDouble()
        val expensesAmount = expensesStr?.toDouble()

        // The generic fields are reused: title holds last month's surplus, id this month's
        // surplus, subtitle the income and colorCode the expenses, each formatted to two decimals.
        itemSurplus.title = MoneyFormatter.twoDecimalFormat.format(beforeSurplus)
        itemSurplus.id = MoneyFormatter.twoDecimalFormat.format(surplusAmount)
        itemSurplus.subtitle = MoneyFormatter.twoDecimalFormat.format(incomeAmount)
        itemSurplus.colorCode = MoneyFormatter.twoDecimalFormat.format(expensesAmount)

        //spent 为支出，budget 为收入
        itemSurplus.spent = expensesAmount
        itemSurplus.budget = incomeAmount

        //caption=本月   footnote=年份
        itemSurplus.footnote = year
        itemSurplus.caption = month

        Log.e("jihongwen", "loadItemSurplus $itemSurplus")

        return itemSurplus
    }

    //月度消费
    private fun loadExpensesItem(year: String, month: String): Observable<MonthBillItem.DateChartData> {
        // Fetches the category chart for the cycle and the four largest expense records in it.
        val pieObservable = loadExpensesChart(year, month, "expenses")
        val topDetailObservable = loadTopDetails(4, year, month, "expenses")
        return zipPieExpenses(pieObservable, topDetailObservable, year, month)
    }

    private fun zipPieExpenses(
            pieObservable: Observable<ChartData2>,
            topDetailObservable: Observable<List<AccountCategoryDetail>>,
            year: String,
            month: String,
    ): Observable<MonthBillItem.DateChartData> {
        return Observable.zip<ChartData2, List<AccountCategoryDetail>, MonthBillItem.DateChartData>(pieObservable, topDetailObservable, BiFunction { pie: ChartData2, details ->
            buildExpensesItem(pie, details, year, month)
        })
    }

    /**
     * Both inputs go straight into the card. The combiner later shows the card only if details is
     * non-empty.
     */
    private fun buildExpensesItem(pie: ChartData2, details: List<AccountCategoryDetail>, year: String?, month: String?): MonthBillItem.DateChartData {
        val itemExpenses = MonthBillItem.DateChartData()
        itemExpenses.details = details
        itemExpenses.range = pie

        // A null year or month falls back to an empty string before the period text is built.
        itemExpenses.dateTip = ReportPeriod.buildPeriodText(year ?: "", month ?: "")

        Log.e("jihongwen", "getMonthBillItemExpenses $itemExpenses")

        return itemExpenses
    }

    //月度开支走势
    private fun loadExpensesTrend(year: String, month: String): Observable<MonthBillItem.ChartFilter> {
        // monthAmountObs and monthDetailObservable issue the same getTotal query. The first
        // becomes totalAmount, which is used only in the empty-data check; the second is the
        // amount that is shown and averaged.
        val monthAmountObs = loadMonthTotal(year, month, "expenses")

        val monthDetailObservable = loadMonthExpenseSum(year, month, "expenses")
        val maxSpentObservable = loadOneDayTop(year, month, "expenses")
        val dailyAmountObservable = loadCategoryTotals(year, month, "expenses")

        return zipExpensesTrend(monthDetailObservable, monthAmountObs, maxSpentObservable, dailyAmountObservable, year, month)
    }

    private fun zipExpensesTrend(
            monthDetailObservable: Observable<Double>,
            monthAmountObs: Observable<Double>,
            maxSpentObservable: Observable<GetOneDayTopByMonth>,
            dailyAmountObservable: Observable<List<CategoryTotalDetail>>,
            year: String,
            month: String,
    ): Observable<MonthBillItem.ChartFilter> {
        // The Function4 parameters bind by position: monthDetailObservable feeds monthDetail and
        // monthAmountObs feeds totalAmount. Swapping the two source arguments swaps their roles.
        return Observable.zip<Double, Double, GetOneDayTopByMonth, List<CategoryTotalDetail>, MonthBillItem.ChartFilter>(monthDetailObservable, monthAmountObs, maxSpentObservable, dailyAmountObservable,
                Function4 { monthDetail: Double, totalAmount: Double, maxSpent: GetOneDayTopByMonth, dailyAmount: List<CategoryTotalDetail> ->
                    val monthStart = DateUtils2.getDate(year, month, "1")
                    // A month bean for the selected month is built with day "1". The cast below
                    // throws a ClassCastException if the creator returns any other type, and that
                    // fails the whole report.
                    val model: AccountDetailModel.GetAllMonthsFromFirstToNowModel = WeekMonthYearBean.MONTH_CREATOR.create(monthStart?.time, "1", month, year, null)
                    val chartDataBean = buildChartBean(monthDetail, totalAmount, maxSpent, dailyAmount, "month", model as WeekMonthYearBean)
                    buildExpensesTrendItem(chartDataBean, year, month)
                })
    }

    /**
     * label takes the chart's daily average text and note takes its cycle total text. note is "0"
     * when there was no spending, and the combiner then leaves this card out.
     */
    private fun buildExpensesTrendItem(chartDataBean: ChartData2, year: String?, month: String?): MonthBillItem.ChartFilter {
        val itemExpensesTrend = MonthBillItem.ChartFilter()
        itemExpensesTrend.range = chartDataBean
        itemExpensesTrend.label = chartDataBean.balanceText
        itemExpensesTrend.note = chartDataBean.periodLabel

        itemExpensesTrend.dateTip = ReportPeriod.buildPeriodText(year ?: "", month ?: "")

        Log.e("jihongwen", "getMonthBillItemExpensesTrend $itemExpensesTrend")

        return itemExpensesTrend
    }

    //月度开支超支
    private fun loadExpensesCompare(year: String, month: String): Observable<MonthBillItem.MonthTrendSummary> {
        // prevYear and prevMonth name the month before the selected one. They are the start of
        // last month's category query in the overrun comparison.
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils2.getDate(year, month, "01")
        calendar.add(Calendar.MONTH, -1)

        val prevYear = DateUtils2.formatYear(calendar)
        val prevMonth = DateUtils2.formatMonth(calendar)

        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        // A string that fails to parse falls back to the current time, so the six-month window is
        // then anchored on the current month instead.
        val format = SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault())

        //当前日期
        val parse = try {
            format.parse("$year-$month")
        } catch (e: ParseException) {
            e.printStackTrace()
            Date()
        }
        //获取前6个月日期
        val trendStartCalendar = Calendar.getInstance()
        trendStartCalendar.time = parse as Date
        // Going back five months gives a window of six months that ends with the selected month.
        trendStartCalendar.add(Calendar.MONTH, -5)
        val monthTrendDate = DateUtils2.formatYear(trendStartCalendar)
        val monthTrendMonth = DateUtils2.formatMonth(trendStartCalendar)
        val monthTrendDay = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (monthTrendDay < 10) "0$monthTrendDay" else "$monthTrendDay"
        //结束月份（下个月）
        val nextMonthStart = DateUtils2.firstDayOfNextMonth(DateUtils2.getDate(year, month, "01"))
        val monthTrendEndDate = DateUtils2.formatYear(nextMonthStart.time)
        val monthTrendEndMonth = DateUtils2.formatMonth(nextMonthStart.time)

        //近6个月的支出走势
        val expenseCompareObs = loadMonthTrend(year, month, "expenses")
        //与上个月相比的分类超支
        val expenseOverrunObs = loadOverrunCategories(3, year, month, prevYear, prevMonth, "expenses", uid, bid)

        // The bounds computed here go to the zip only for the month walk in
        // fillExpensesTrendMonths; loadMonthTrend computes the same range again for its query.
        return zipExpensesCompare(expenseCompareObs, expenseOverrunObs, monthTrendDate, monthTrendMonth, dayStr,
                monthTrendEndDate, monthTrendEndMonth, dayStr, year, month, prevMonth)
    }

    private fun zipExpensesCompare(
            expenseCompareObs: Observable<List<GetMonthTrend>>,
            expenseOverrunObs: Observable<List<OverrunCategory>>,
            monthTrendDate: String?,
            monthTrendMonth: String?,
            dayStr: String?,
            monthTrendEndDate: String?,
            monthTrendEndMonth: String?,
            dayEndStr: String?,
            year: String,
            month: String,
            prevMonth: String,
    ): Observable<MonthBillItem.MonthTrendSummary> {
        return Observable.zip<List<GetMonthTrend>, List<OverrunCategory>, MonthBillItem.MonthTrendSummary>(expenseCompareObs, expenseOverrunObs,
                BiFunction { trends: List<GetMonthTrend>, overruns: List<OverrunCategory> ->
                    val itemExpensesCompare = MonthBillItem.MonthTrendSummary()

                    val periodText = ReportPeriod.buildPeriodText(year, month)
                    fillExpensesTrendMonths(monthTrendDate, monthTrendMonth, dayStr,
                            monthTrendEndDate, monthTrendEndMonth, dayEndStr, trends, itemExpensesCompare, periodText)
                    fillExpensesCompareMonths(month, prevMonth, overruns, itemExpensesCompare)
                    Log.e("jihongwen", "loadItemExpensesCompareObservable $itemExpensesCompare")

                    return@BiFunction itemExpensesCompare
                })
    }

    /**
     * Turns query rows into exactly one entry per month of the window. Rows that fall into the
     * same billing cycle are summed, and months with no rows are filled with zero.
     */
    private fun fillExpensesTrendMonths(
            monthTrendDate: String?, monthTrendMonth: String?, dayStr: String?,
            monthTrendEndDate: String?, monthTrendEndMonth: String?, dayEndStr: String?,
            trends: List<GetMonthTrend>, itemExpenses: MonthBillItem.MonthTrendSummary,
            periodText: String,
    ) {

        val beans = ArrayList<GetMonthTrend>()
        val tempMap = HashMap<String, GetMonthTrend>()
        val startDay = ReportPeriod.getStartDay()

        run {
            // Each row is moved to the cycle it belongs to, and a day before the start day belongs
            // to the previous month's cycle. Example: with start day 10, a row on day 5 of month 3
            // goes to month 2, and day 5 of month 1 goes to month 12 of the year before. Missing
            // year, month or day parts default to 1; parts that are not numeric make toInt throw.
            trends.forEach { item ->
                var year = item.year()?.toInt() ?: 1
                var month = item.month()?.toInt() ?: 1
                val day = item.day()?.toInt() ?: 1
                if (day < startDay) {
                    month -= 1
                }
                if (month == 0) {
                    month = 12
                    year -= 1
                }
                val date = if (month < 10) "0$month" else "$month";
                // Keys are the year followed by a two-digit month. The walk below looks entries up
                // by DateUtils2.formatYear plus DateUtils2.formatMonth, so both must give this same form, or
                // every month falls back to zero.
                val cacheBean = tempMap[year.toString() + date];
                // When two rows land on the same key, their totals are added. If either total is
                // null, the merged total becomes null.
                var total: Double? = item.month_total()
                if (cacheBean != null) {
                    val cacheTotal = cacheBean.month_total()
                    val itemTotal = item.month_total()
                    total = if (cacheTotal != null && itemTotal != null) itemTotal + cacheTotal else null
                }
                // Stored entries always carry day "01", whatever day the row had.
                tempMap[year.toString() + date] = GetMonthTrend.CREATOR.create(total, year.toString(), date, "01")
            }
        }

        // Both bounds are the first day of their month. A null from DateUtils2.getDate throws here.
        var startTime = DateUtils2.getDate(monthTrendDate, monthTrendMonth, "01")!!
        val endTime = DateUtils2.getDate(monthTrendEndDate, monthTrendEndMonth, "01")!!
        // The loop runs while the end bound is after the cursor, so the end month itself is left
        // out. Example: selected month 8 walks months 3 to 8, giving six entries, and the last one
        // is the selected month.
        while (endTime.after(startTime)) {
            val date = DateUtils2.formatYear(startTime.time);
            val month = DateUtils2.formatMonth(startTime.time);
            val day = DateUtils2.formatDay(startTime.time);
            // A month with no rows gets a zero-total entry, dated with the cursor's own year,
            // month and day.
            val bean = tempMap[date + month] ?: GetMonthTrend.CREATOR.create(0.0, date, month, day);
            beans.add(bean);

            // A fresh Calendar is used on each step to move the cursor forward by one month.
            val calendar = Calendar.getInstance();
            calendar.time = startTime;
            calendar.add(Calendar.MONTH, 1);
            startTime = calendar.time;
        }

        // The last entry of trends is the selected month. The combiner reads that entry to decide
        // whether the comparison card is shown.
        itemExpenses.trends = beans
        itemExpenses.dateTip = periodText
    }

    /**
     * Stores both month labels, passed through DateUtils2.trimLeadingZero, and the overrun list in
     * its existing order.
     */
    private fun fillExpensesCompareMonths(month: String?, prevMonth: String?, overruns: List<OverrunCategory>, itemExpenses: MonthBillItem.MonthTrendSummary) {
        itemExpenses.thisMonth = DateUtils2.trimLeadingZero(month)
        itemExpenses.lastMonth = DateUtils2.trimLeadingZero(prevMonth)
        itemExpenses.overruns = overruns
    }

    /**
     * Computes, for each category, this cycle's total minus last cycle's total, and returns up to
     * topCount non-zero differences, largest magnitude first. Example: A at 300 now and 200 before
     * gives 100, C only now at 80 gives 80, and B only before at 50 gives -50. The order is A, C,
     * B, and topCount 3 keeps all three.
     */
    private fun buildOverrunCategories(topCount: Int, thisMonth: List<CategoryMonthTotal>, prevMonth: List<CategoryMonthTotal>): List<OverrunCategory> {
        val beans = java.util.ArrayList<OverrunCategory>()
        val tempBeans = HashMap<String, OverrunCategory>()

        // Current-month categories are entered first, with their total as the sixth constructor
        // value; the steps below read and update that value as overrun. If thisMonth holds a
        // category id twice, only its last row is kept.
        thisMonth.forEach { totalThis: CategoryMonthTotal ->
            tempBeans[totalThis.category_id] = OverrunCategory(totalThis.category_id, totalThis.category_name, totalThis.category_icon_name, 0.0, 0.0, totalThis.cTotal)
        }

        prevMonth.forEach { totalPrev: CategoryMonthTotal ->
            if (tempBeans.containsKey(totalPrev.category_id)) {
                // A category that appears in both months ends up with its current total minus last
                // month's total.
                tempBeans[totalPrev.category_id]?.let { bean: OverrunCategory -> bean.overrun = (bean.overrun ?: 0.0) - totalPrev.cTotal }
            } else {
                // A category spent on only last month becomes a negative overrun.
                tempBeans[totalPrev.category_id] = OverrunCategory(totalPrev.category_id, totalPrev.category_name, totalPrev.category_icon_name, 0.0, 0.0, 0 - totalPrev.cTotal)
            }
        }

        // Sorting happens before the filter and the cap, so the cap keeps the largest changes.
        val sortedList: List<MutableMap.MutableEntry<String, OverrunCategory>> = tempBeans.entries.sortedWith(OverrunComparator())

        // Categories whose totals are exactly equal in both months are dropped.
        val newList: List<MutableMap.MutableEntry<String, OverrunCategory>> = sortedList.filter { bean ->
            bean.value.overrun != 0.0
        }

        //限制数量,已经排序,直接拿前 topCount 个
        newList.forEach { bean ->
            if (beans.size < topCount)
                beans.add(bean.value)
        }

        return beans
    }

    //月度收入
    private fun loadIncomeItem(year: String, month: String): Observable<MonthBillItem.MonthCategoryData> {
        // The income card combines the selected cycle's income per category with the six-month
        // income trend.
        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        val format = SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault())

        //当前日期
        val parse = try {
            format.parse("$year-$month")
        } catch (e: ParseException) {
            e.printStackTrace()
            java.util.Date()
        }
        //获取前6个月日期
        val trendStartCalendar = Calendar.getInstance()
        trendStartCalendar.time = parse as Date
        trendStartCalendar.add(Calendar.MONTH, -5)

        val beginYear = DateUtils2.formatYear(trendStartCalendar)
        val beginMonth = DateUtils2.formatMonth(trendStartCalendar)
        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        //结束月份（下个月）
        val nextMonthStart = DateUtils2.firstDayOfNextMonth(DateUtils2.getDate(year, month, "01"))
        val monthTrendEndDate = DateUtils2.formatYear(nextMonthStart.time)
        val monthTrendEndMonth = DateUtils2.formatMonth(nextMonthStart.time)

        // Here the category query always ends at the month after the selected one, whatever the
        // start day. The other per-cycle queries reuse the selected month as the end when the
        // start day is 1.
        val incomeCategoryObs = iDetailRepo.categoryMonthTotals(year, month, monthTrendEndDate, monthTrendEndMonth, dayStr,
                "income", uid, bid)

        val incomeMonthObs = loadMonthTrend(year, month, "income")

        // beginYear and beginMonth, five months back, are passed on only for the month walk in
        // fillIncomeMonths.
        return zipIncomeItem(incomeCategoryObs, incomeMonthObs, beginYear, beginMonth, dayStr,
                monthTrendEndDate, monthTrendEndMonth, dayStr, year, month)
    }

    private fun zipIncomeItem(
            incomeCategoryObs: Observable<MutableList<CategoryMonthTotal>>,
            incomeMonthObs: Observable<List<GetMonthTrend>>,
            beginYear: String?,
            beginMonth: String?,
            dayStr: String?,
            endYear: String?,
            endMonth: String?,
            dayEndStr: String?,
            year: String,
            month: String,
    ): Observable<MonthBillItem.MonthCategoryData> {

        return Observable.zip<MutableList<CategoryMonthTotal>, List<GetMonthTrend>, MonthBillItem.MonthCategoryData>(incomeCategoryObs, incomeMonthObs,
                BiFunction { categoryTotals: MutableList<CategoryMonthTotal>, monthTrends: List<GetMonthTrend> ->
                    val itemIncome = MonthBillItem.MonthCategoryData()

                    // The trend list is filled first, then the category list, both into the same
                    // item.
                    fillIncomeMonths(beginYear, beginMonth, dayStr, endYear, endMonth, dayEndStr, monthTrends, itemIncome)
                    fillIncomeCategories(categoryTotals, itemIncome, year, month)
                    Log.e("jihongwen", "loadItemIncomeObservable $itemIncome")
                    return@BiFunction itemIncome
                })
    }

    /**
     * Uses the same month grouping and six-month walk as fillExpensesTrendMonths, but sets no
     * period text here; fillIncomeCategories sets it.
     */
    private fun fillIncomeMonths(
            monthTrendDate: String?, monthTrendMonth: String?, monthTrendDay: String?,
            monthTrendEndDate: String?, monthTrendEndMonth: String?, monthTrendEndDay: String?,
            trends: List<GetMonthTrend>, report: MonthBillItem.MonthCategoryData) {

        val beans = ArrayList<GetMonthTrend>()
        val tempMap = HashMap<String, GetMonthTrend>()
        val startDay = ReportPeriod.getStartDay()

        run {
            trends.forEach { item ->
                var year = item.year()?.toInt() ?: 1
                var month = item.month()?.toInt() ?: 1
                val day = item.day()?.toInt() ?: 1
                if (day < startDay) {
                    month -= 1
                }
                if (month == 0) {
                    month = 12
                    year -= 1
                }
                val date = if (month < 10) "0$month" else "$month";
                val cacheBean = tempMap[year.toString() + date];
                var total: Double? = item.month_total()
                if (cacheBean != null) {
                    val cacheTotal = cacheBean.month_total()
                    val itemTotal = item.month_total()
                    total = if (cacheTotal != null && itemTotal != null) itemTotal + cacheTotal else null
                }
                tempMap[year.toString() + date] = GetMonthTrend.CREATOR.create(total, year.toString(), date, "01")
            }
        }

        // Both bounds are the first day of a month, and a null from DateUtils2.getDate throws at
        // the !!.
        var startTime = DateUtils2.getDate(monthTrendDate, monthTrendMonth, "01")!!
        val endTime = DateUtils2.getDate(monthTrendEndDate, monthTrendEndMonth, "01")!!
        // Walks from five months back up to the month after the selected one, without including
        // that last month.
        while (endTime.after(startTime)) {
            val date = DateUtils2.formatYear(startTime.time);
            val month = DateUtils2.formatMonth(startTime.time);
            val day = DateUtils2.formatDay(startTime.time);
            val bean = tempMap[date + month] ?: GetMonthTrend.CREATOR.create(0.0, date, month, day);
            beans.add(bean);

            val calendar = Calendar.getInstance();
            calendar.time = startTime;
            calendar.add(Calendar.MONTH, 1);
            startTime = calendar.time;
        }

        report.trends = beans
    }

    /**
     * Builds at most five income rows. total and maxTotal are taken over all categories first;
     * each row then gets its share of total and its ratio to the largest single category.
     */
    private fun fillIncomeCategories(categoryTotals: MutableList<CategoryMonthTotal>, trend: MonthBillItem.MonthCategoryData, year: String?, month: String?) {
        val incomeList = java.util.ArrayList<CategoryMonthTotal>()

        // total sums every category before anything is removed, so the removed 其它 row still counts
        // toward it.
        var total: Double = 0.0
        var maxTotal: Double = 0.0
        categoryTotals.forEach { bean ->
            if (bean.cTotal > maxTotal) maxTotal = bean.cTotal
            total += bean.cTotal
        }

        // The card's month text is the overall income total, formatted with two decimals.
        trend.month = MoneyFormatter.twoDecimalFormat.format(total)

        // size is read before the 其它 row is removed, so the index checks below use the original
        // count.
        val size = categoryTotals.size
        var others: CategoryMonthTotal? = null
        // The existing 其它 row is pulled out only when there are more than five categories, so that
        // it can be folded into the fifth row. If there is no such row, others stays null and the
        // fifth row is still renamed.
        if (size > 5) {
            val index: Int = categoryTotals.indexOfFirst { bean ->
                bean.category_name == "其它"
            }
            if (index != -1) {
                others = categoryTotals.removeAt(index)
            }
        }
        var average = 0.0
        // Example with seven categories, one of them 其它: that row is removed, leaving six. Rows 0
        // to 3 get their own shares, row 4 absorbs 其它 and becomes the merged row, and row 5 adds
        // its total to row 4. With five or fewer categories, every row takes the plain branch.
        categoryTotals.forEachIndexed { index, categoryMonthTotal: CategoryMonthTotal ->
            if (index == 4 && size > 5) {
                // 第5项合并被移出的“其它”分类
                others?.let { categoryMonthTotal.cTotal = categoryMonthTotal.cTotal + it.cTotal }

                categoryMonthTotal.category_name = "其他"
                categoryMonthTotal.category_icon_name = "other"
                // The merged slot's share is one minus the sum of the first four rounded shares,
                // so the shown shares add up to exactly 1. Example: 0.400, 0.250, 0.150 and 0.100
                // sum to 0.900, leaving 0.100.
                categoryMonthTotal.average = BigDecimal(1).subtract(BigDecimal(average)).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                // averageLine is the row's total divided by the largest single total, to three
                // decimals. It is taken at this point, before any later rows add to this row.
                categoryMonthTotal.averageLine = BigDecimal.valueOf(categoryMonthTotal.cTotal)
                        .divide(BigDecimal.valueOf(maxTotal), 3, BigDecimal.ROUND_HALF_UP).toDouble()

                incomeList.add(categoryMonthTotal)
            } else if (index > 4) {
                // Rows past index 4 only add their total to the merged row; its share and
                // averageLine are not computed again.
                val lastMonthTotal = incomeList[incomeList.size - 1]
                lastMonthTotal.cTotal = lastMonthTotal.cTotal + categoryMonthTotal.cTotal
            } else {
                // A plain row gets its share of total and its ratio to maxTotal, both rounded half
                // up to three decimals. Example: 250 of a 1000 total with a 400 maximum gives
                // 0.250 and 0.625. Their shares build up in average, which the merged row
                // subtracts from 1.
                categoryMonthTotal.average = BigDecimal.valueOf(categoryMonthTotal.cTotal)
                        .divide(BigDecimal.valueOf(total), 3, BigDecimal.ROUND_HALF_UP).toDouble()

                categoryMonthTotal.averageLine = BigDecimal.valueOf(categoryMonthTotal.cTotal)
                        .divide(BigDecimal.valueOf(maxTotal), 3, BigDecimal.ROUND_HALF_UP).toDouble()

                incomeList.add(categoryMonthTotal)
                average += categoryMonthTotal.average
            }
        }

        trend.dateTip = ReportPeriod.buildPeriodText(year ?: "", month ?: "")
        // Only incomeList is exposed, and the combiner hides the income card when it is empty.
        trend.categoryTotals = incomeList
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc=" 通用 ">
    private class OverrunComparator<T> : Comparator<T> {
        /**
         * Orders map entries by absolute overrun, largest first, because o2 is compared against
         * o1. A null overrun makes the as Double cast throw.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues(abs((o2 as MutableMap.MutableEntry<String, OverrunCategory>).value.overrun as Double), abs((o1 as MutableMap.MutableEntry<String, OverrunCategory>).value.overrun as Double))
        }
    }

    /**月度走势图数据*/
    private fun loadMonthTrend(year: String, month: String, categoryType: String): Observable<List<GetMonthTrend>> {
        // Builds the six-month window from the selected month and asks the repository for the
        // period totals of categoryType. The cycle start day string serves as both the start day
        // and the end day.
        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        val format = SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault())

        //当前日期
        val parse = try {
            format.parse("$year-$month")
        } catch (e: ParseException) {
            e.printStackTrace()
            java.util.Date()
        }
        //获取前6个月日期
        val trendStartCalendar = Calendar.getInstance()
        trendStartCalendar.time = parse as Date
        trendStartCalendar.add(Calendar.MONTH, -5)

        val monthTrendDate = DateUtils2.formatYear(trendStartCalendar)
        val monthTrendMonth = DateUtils2.formatMonth(trendStartCalendar)
        val monthTrendDay = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (monthTrendDay < 10) "0$monthTrendDay" else "$monthTrendDay"

        //结束月份（下个月）
        val nextMonthStart = DateUtils2.firstDayOfNextMonth(DateUtils2.getDate(year, month, "01"))
        val monthTrendEndDate = DateUtils2.formatYear(nextMonthStart.time)
        val monthTrendEndMonth = DateUtils2.formatMonth(nextMonthStart.time)

        return iDetailRepo.getMonthTrend(monthTrendDate, monthTrendMonth, dayStr,
                monthTrendEndDate, monthTrendEndMonth, dayStr,
                categoryType,
                uid, bid)
    }

    /**周期内合计（用于日均）*/
    private fun loadMonthExpenseSum(year: String, month: String, categoryType: String): Observable<Double> {
        // Sums categoryType over the cycle that starts in the selected month on the start day. The
        // trend card averages this amount per day.
        val bid = TallyDefaults.defaultId()
        val uid = UserManager.uid()
        val roomRepo = AccountApp.accountComponent(AccountApp.getApp()).detailRepo

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        // With a start day after 1, the cycle runs into the next month, so the end is the month
        // after the selected one; selected month 12 ends at month 01 of the following year. With
        // start day 1, the end year and month equal the selected ones.
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return roomRepo.getTotal(year, month,
                cycleStartDate_y!!, cycleStartDate_m!!,
                dayStr,
                categoryType,
                uid, bid)
    }

    /**月度统计*/
    private fun loadMonthTotal(year: String, month: String, categoryType: String): Observable<Double> {
        // Issues the same range and the same getTotal call as loadMonthExpenseSum. In
        // zipExpensesTrend its result is only checked for null or zero.
        val bid = TallyDefaults.defaultId()
        val uid = UserManager.uid()
        val roomRepo = AccountApp.accountComponent(AccountApp.getApp()).detailRepo

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return roomRepo.getTotal(year, month,
                cycleStartDate_y!!, cycleStartDate_m!!,
                dayStr,
                categoryType,
                uid, bid)
    }

    /**最大单日支出*/
    private fun loadOneDayTop(year: String, month: String, categoryType: String): Observable<GetOneDayTopByMonth> {
        // Asks for the single day with the highest categoryType total in the cycle. This
        // repository call takes uid and bid first, unlike the other calls here.
        val bid = TallyDefaults.defaultId()
        val uid = UserManager.uid()
        val roomRepo = AccountApp.accountComponent(AccountApp.getApp()).detailRepo


        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return roomRepo.getOneDayTopByMonth(uid, bid,
                year, month,
                cycleStartDate_y!!, cycleStartDate_m!!,
                dayStr,
                categoryType)
    }

    /**日消费明细*/
    private fun loadCategoryTotals(year: String, month: String, categoryType: String): Observable<List<CategoryTotalDetail>> {
        // Per-day totals for the cycle. buildChartBean keys them by date to fill the month chart.
        val bid = TallyDefaults.defaultId()
        val uid = UserManager.uid()
        val roomRepo = AccountApp.accountComponent(AccountApp.getApp()).detailRepo

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return roomRepo.getDailyCategoryTotals(year, month,
                cycleStartDate_y!!, cycleStartDate_m!!,
                dayStr,
                categoryType,
                uid, bid)
    }

    /**图表（饼图）*/
    private fun loadExpensesChart(year: String, month: String, categoryType: String): Observable<ChartData2> {
        // Zips the cycle total with the per-category totals into chart data. Each slice holds a
        // name, an amount and its ratio to the total.
        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        // Both queries use the same cycle range, and t, the cycle total, is the divisor for every
        // ratio; a zero total makes the BigDecimal division throw.
        return Observable.zip(iDetailRepo.getTotal(year, month, cycleStartDate_y!!, cycleStartDate_m!!, dayStr, categoryType, uid, bid), iDetailRepo.getRangeCategoryTotals(year, month, cycleStartDate_y!!, cycleStartDate_m!!, dayStr, categoryType, uid, bid), BiFunction { t: Double, details: List<CategoryTotalDetail> ->
            val chartBean = ChartData2()
            chartBean.topItems = java.util.ArrayList()

            var average = 0.0
            for (model in details) {
                val item = ChartData2.AmountItem()
                // With more than six categories, the sixth slice is named 其它 and its ratio is
                // whatever the five named ratios leave of 1. Every further category adds its
                // amount to that slice and is skipped. Example: with eight categories whose first
                // five ratios sum to 0.850, the 其它 slice gets 0.150 and holds categories six to
                // eight. With six or fewer, every category gets its own slice.
                if (chartBean.topItems.size == 5 && details.size > 6) {//第5项后的item 归为其他
                    item.name = "其它"
                    item.amount = model.total()
                    item.ratio = BigDecimal(1).subtract(BigDecimal(average)).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                } else if (chartBean.topItems.size > 5) {
                    val amountItem = chartBean.topItems[chartBean.topItems.size - 1]
                    // The rank of the merged slice is set to a drawable resource each time another
                    // category is folded into it.
                    amountItem.amount = amountItem.amount + model.total()!!
                    amountItem.rank = com.fennovo.jizhang.R.drawable.shape_item_expenses_pop_item_bg
                    continue
                } else {
                    item.name = model.category_name()
                    item.amount = model.total()!!
                    // A slice ratio is its amount over the cycle total, to three decimals, rounded
                    // half up; 120 of 400 gives 0.300.
                    item.ratio = BigDecimal.valueOf(model.total()!!).divide(BigDecimal.valueOf(t), 3, BigDecimal.ROUND_HALF_UP).toDouble()

                    average += item.ratio
                }

                chartBean.topItems.add(item);
            }

            chartBean
        })
    }

    /**前N*/
    private fun loadTopDetails(topCount: Int, year: String, month: String, categoryType: String): Observable<List<AccountCategoryDetail>> {
        // Returns the top topCount records of categoryType in the cycle; loadExpensesItem asks for
        // four.
        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return iDetailRepo.getTopDetail(topCount, year, month, cycleStartDate_y!!, cycleStartDate_m!!, dayStr, categoryType, uid, bid)
    }

    /**构建图表数据*/
    private fun buildChartBean(monthDetail: Double?, amount: Double?, maxSpent: GetOneDayTopByMonth?, dailyAmounts: List<CategoryTotalDetail>?, dateType: String?, model: WeekMonthYearBean): ChartData2 {
        // Builds the trend chart for a month, year or week bean. monthDetail is the amount that is
        // shown and averaged; amount only takes part in the empty check.
        val chartBean = ChartData2()

        chartBean.topOfMonth = maxSpent

        // Without data, the labels are "0" and the chart still gets one empty bean per axis slot.
        // An unknown dateType returns with an empty bean list.
        if (monthDetail == null || monthDetail == 0.0 || amount == null || amount == 0.0 || dailyAmounts == null) {
            chartBean.chartBeans = java.util.ArrayList()
            // periodLabel "0" becomes the trend card's note, which the combiner treats as no data,
            // so the card is left out.
            chartBean.periodLabel = "0"
            chartBean.balanceText = "0"

            when (dateType) {
                "month" -> {//月
                    for (m in model.monthList(ReportPeriod.getStartDay())) {
                        val bean = ChartData2.ChartBean()
                        bean.monthY = m.showDate
                        bean.day = m.day
                        bean.month = m.month
                        bean.year = m.year
                        chartBean.chartBeans.add(bean)
                    }
                    return chartBean
                }

                "year" -> {//年
                    for (m in model.yearList()) {
                        val bean = ChartData2.ChartBean()
                        bean.yearY = m.showDate
                        bean.day = m.day
                        bean.month = m.month
                        bean.year = m.year
                        chartBean.chartBeans.add(bean)
                    }
                    return chartBean
                }
                "week" -> {//周
                    for (weekBean in model.weekList()) {
                        val bean = ChartData2.ChartBean()
                        bean.weekY = weekBean.showDate
                        bean.day = weekBean.day
                        bean.month = weekBean.month
                        bean.year = weekBean.year
                        chartBean.chartBeans.add(bean)
                    }
                    return chartBean
                }
            }
            return chartBean
        }

        chartBean.chartBeans = java.util.ArrayList()
        chartBean.periodLabel = MoneyFormatter.twoDecimalFormat.format(monthDetail)

        //汇总
        val tempMap = HashMap<String, CategoryTotalDetail>()
        // Year charts key rows by yearMonth and the others by date. A later row with the same key
        // replaces an earlier one.
        for (c in dailyAmounts) {
            if (dateType == "year") { //年形式key为月份
                tempMap[c.yearMonth] = c
            } else {
                tempMap[c.date] = c
            }
        }

        when (dateType) {
            "month" -> {//月
                // The number of days to average over starts as the calendar length of the month.
                // It becomes the cycle length when the start day is after 1, and the days elapsed
                // so far when the selected month or cycle is the current one.
                var daysCount = DateUtils2.getMaxDayOfMonth(model.date)
                val day = ReportPeriod.getStartDay()
                //月周期起始日
                if (day > 1) {
                    val monthLastETime = DateUtils2.getLastDayOfMonthMillis(model.date)
                    daysCount = MonthCycleUtil.getMonthDays(monthLastETime, day)

                    // 如果选月是当前账期所在月，就计算天数
                    val firstDayOfCurrent = MonthCycleUtil.isInCycle(model.date, day)
                    if (firstDayOfCurrent) {// 当前账期日数
                        val daysCount2 = MonthCycleUtil.getElapsedDays(System.currentTimeMillis(), day)
                        daysCount = daysCount2 + 1
                    }
                } else {
                    // 当前月份的日均只按已过天数（含当天）计算
                    val isCurrentMonth = DateUtils2.isSameMonthAsNow(model.date) && DateUtils2.isSameYearAsNow(model.date)
                    if (isCurrentMonth) {
                        daysCount = DateUtils2.getDayOfMonth(System.currentTimeMillis())
                    }
                }

                // Example: 310 spent over 31 days gives 10.00, while on day 10 of the current
                // month the same 310 gives 31.00.
                val balanceLabel: Double = BigDecimal(monthDetail!!).divide(BigDecimal(daysCount), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                chartBean.balanceText = MoneyFormatter.twoDecimalFormat.format(balanceLabel)
                // timestamp gets the average cut down to a whole number, so 10.75 becomes 10.
                chartBean.timestamp = balanceLabel.toLong()

                for (m in model.monthList(ReportPeriod.getStartDay())) {
                    val bean = ChartData2.ChartBean()
                    bean.monthY = m.showDate
                    // Each axis day is filled from the row with the same date key, or from null
                    // when that day has no row.
                    bean.fillFrom(tempMap[m.date])
                    bean.day = m.day
                    bean.month = m.month
                    bean.year = m.year
                    chartBean.chartBeans.add(bean)
                }

            }

            "year" -> {//年
                // 年度月均：本年按已过月份数（monthIndex 从0起，+1）计算，非本年按 12 个月
                val monthCount = if (DateUtils2.isSameYearAsNow(model.date)) {
                    DateUtils2.getMonthIndex(System.currentTimeMillis()) + 1
                } else 12
                // Example: 1200 in the current year with month index 2 divides by 3 and gives
                // 400.00.
                val balanceLabel: Double = BigDecimal(monthDetail!!).divide(BigDecimal(monthCount), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                chartBean.balanceText = MoneyFormatter.twoDecimalFormat.format(balanceLabel)
                chartBean.timestamp = balanceLabel.toLong()

                for (m in model.yearList()) {
                    val bean = ChartData2.ChartBean()
                    bean.yearY = m.showDate
                    bean.fillFrom(tempMap[m.date])
                    bean.day = m.day
                    bean.month = m.month
                    bean.year = m.year
                    chartBean.chartBeans.add(bean)
                }
            }

            "week" -> {//周
                // The current week divides by getDayOfWeek minus one, and a result of 0 is
                // replaced by 7 below; past weeks always use 7.
                val daysCount = if (DateUtils2.isSameWeekAsNow(model.date)) DateUtils2.getDayOfWeek(System.currentTimeMillis()) - 1 else 7

                val balanceLabel: Double = BigDecimal(monthDetail!!).divide(BigDecimal(if (daysCount == 0) 7 else daysCount), 2, BigDecimal.ROUND_HALF_UP).toDouble()
                chartBean.balanceText = MoneyFormatter.twoDecimalFormat.format(balanceLabel)
                chartBean.timestamp = balanceLabel.toLong()

                for (m in model.weekList()) {
                    val bean = ChartData2.ChartBean()
                    bean.weekY = m.showDate
                    bean.fillFrom(tempMap[m.date])
                    bean.day = m.day
                    bean.month = m.month
                    bean.year = m.year
                    chartBean.chartBeans.add(bean)
                }

            }
        }

        return chartBean
    }

    //状况
    private fun loadYearMonthMap(year: String, month: String): Observable<Map<String, String>> {
        // Fetches the cycle summary as a string map; buildSurplusItem reads its "income",
        // "expenses" and "surplus" entries.
        val uid: String = UserManager.uid()
        val bid: String = TallyDefaults.defaultId()

        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return iDetailRepo.getYearMonthSummary(year, month, cycleStartDate_y!!, cycleStartDate_m!!, dayStr, uid, bid)
    }

    //超支
    private fun loadOverrunCategories(topCount: Int, year: String, month: String, prevYear: String, prevMonth: String, categoryType: String, uid: String, bid: String): Observable<List<OverrunCategory>> {
        // This month's categories run from the selected month to the cycle end. Last month's run
        // from prevYear and prevMonth up to the selected month. Both queries use the same start
        // day string.
        val day = ReportPeriod.getStartDay()
        //月周期起始日
        val dayStr = if (day < 10) "0$day" else "$day"

        /**获取结束月份*/
        var cycleStartDate_y: String? = null//周期结束年月
        var cycleStartDate_m: String? = null
        if (day > 1) {
            val cDate = DateUtils2.getDate(year, month, "01")
            val cycleNextDate = DateUtils2.firstDayOfNextMonth(cDate)
            cycleStartDate_y = DateUtils2.formatYear(cycleNextDate.time)
            cycleStartDate_m = DateUtils2.formatMonth(cycleNextDate.time)
        } else {
            cycleStartDate_y = year
            cycleStartDate_m = month
        }

        return Observable.zip(iDetailRepo.categoryMonthTotals(year, month, cycleStartDate_y!!, cycleStartDate_m!!, dayStr, categoryType, uid, bid),
                iDetailRepo.categoryMonthTotals(prevYear, prevMonth, year, month, dayStr, categoryType, uid, bid),
                BiFunction { this_: List<CategoryMonthTotal>, last: List<CategoryMonthTotal> ->
                    buildOverrunCategories(topCount, this_, last)
                })
    }
    //</editor-fold>


    private val achievementSource = ObservableOnSubscribe<MonthBillItem.MonthSummaryText> { e ->
        val itemAchievement = MonthBillItem.MonthSummaryText()
        // Like the user-info source, this emits exactly one item and never completes. Without a
        // user, the fields stay at their defaults.
        val userInfo = UserManager.userInfo()
        if (userInfo != null) {
            // totalDays, totalTally and signDays go into value, caption and unit.
            itemAchievement.value = userInfo.totalDays
            itemAchievement.caption = userInfo.totalTally
            itemAchievement.unit = userInfo.signDays
        }
        Log.e("jihongwen", "loadItemAchievement $itemAchievement")
        e.onNext(itemAchievement)
    }

    private fun loadAchievement(): Observable<MonthBillItem.MonthSummaryText> {
        return Observable.create(achievementSource)
    }

    /**
     * Runs once all seven sources have emitted. User info (0), surplus (1) and achievement (6) are
     * always added; the other cards are added only when they have data.
     */
    private val combiner = Function7 { itemUserInfo: MonthBillItem.UserInfo, itemSurplus: MonthBillItem.BudgetProgress, itemExpenses: MonthBillItem.DateChartData, itemExpensesTrend: MonthBillItem.ChartFilter, itemExpensesCompare: MonthBillItem.MonthTrendSummary, itemIncome: MonthBillItem.MonthCategoryData, itemAchievement: MonthBillItem.MonthSummaryText ->
        val ret = ArrayList<MonthBillItem>()
        ret.add(MonthBillItem(type = 0, payload = itemUserInfo))
        ret.add(MonthBillItem(type = 1, payload = itemSurplus))
        if (!itemExpenses.details.isNullOrEmpty()) {
            ret.add(MonthBillItem(type = 2, payload = itemExpenses))
        }
        if (itemExpensesTrend.note != null && itemExpensesTrend.note != "0" && itemExpensesTrend.note != "") {
            ret.add(MonthBillItem(type = 3, payload = itemExpensesTrend))
        }
        // Card 4 appears only when the last trend entry, which is the selected month, has a total
        // above zero. A null total counts as 0.
        if (!itemExpensesCompare.trends.isNullOrEmpty() && itemExpensesCompare.trends!![itemExpensesCompare.trends!!.size - 1].month_total() ?: 0.0 > 0) {
            ret.add(MonthBillItem(type = 4, payload = itemExpensesCompare))
        }
        if (!itemIncome.categoryTotals.isNullOrEmpty()) {
            ret.add(MonthBillItem(type = 5, payload = itemIncome))
        }
        ret.add(MonthBillItem(type = 6, payload = itemAchievement))
        Log.e("jihongwen", "loadDetail item Function7 $ret")
        return@Function7 ret
    }

    /**
     * Any previous load is disposed first, so results for an earlier month cannot arrive after a
     * newer request. No scheduler is set here, so the work runs on the threads the repository
     * observables use, or on the caller's thread for the two Observable.create sources.
     */
    fun loadData(year: String, month: String) {
        disposable?.dispose()
        disposable = Observable.zip(loadUserInfoItem(year, month),
                loadSurplusItem(year, month),
                loadExpensesItem(year, month),
                loadExpensesTrend(year, month),
                loadExpensesCompare(year, month),
                loadIncomeItem(year, month),
                loadAchievement(), combiner)
                .subscribe(Consumer { items ->
                    this.items.clear()
                    // Items are replaced only on success; on failure, the previous list stays as
                    // it was.
                    this.items.addAll(items)
                    this.statusLiveData.postValue("success")

                    Logger.tag(logTag).log("loadDetail item all $items")
                    Log.e("jihongwen", "loadDetail item all $items")
                }, Consumer { throwable: Throwable ->
                    Logger.tag(logTag).log("loadDetail item all ${throwable.message}")
                    Log.e("jihongwen", "loadDetail item all ${throwable.message}")
                    // An error from any of the seven sources or builders ends up here, and only
                    // its message is logged.
                    this.statusLiveData.postValue("failed")
                })
        Log.e("jihongwen", "loadData")
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending queries from writing to items after the ViewModel is gone.
        this.disposable?.dispose()
    }

    /**
     * Placeholder cards of all seven types, for display before loadData succeeds; with no user,
     * the list is empty. Unlike loadUserInfoItem, this sets neither bookName nor monthRound.
     */
    fun getDefaultItems(): List<MonthBillItem> {
        val ret = mutableListOf<MonthBillItem>()

        val userInfo = UserManager.userInfo()
        if (userInfo != null) {
            val subtitleDays: String = userInfo.totalDays
            val itemUserInfo = MonthBillItem.UserInfo()
            itemUserInfo.avatar = UserManager.avatar()
            itemUserInfo.name = userInfo.nickname()
            itemUserInfo.subtitleDays = subtitleDays
            itemUserInfo.vip = UserManager.isVip()

            ret.add(MonthBillItem(0, itemUserInfo))
            ret.add(MonthBillItem(1, MonthBillItem.BudgetProgress()))
            ret.add(MonthBillItem(2, MonthBillItem.DateChartData()))
            ret.add(MonthBillItem(3, MonthBillItem.ChartFilter()))
            ret.add(MonthBillItem(4, MonthBillItem.MonthTrendSummary()))
            ret.add(MonthBillItem(5, MonthBillItem.MonthCategoryData()))
            ret.add(MonthBillItem(6, MonthBillItem.MonthSummaryText("0", "0", "0")))
        }

        return ret
    }
}
