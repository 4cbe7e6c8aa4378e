/*
 * Builds the chart and breakdown data for a ledger book's statistics screen from local database
 * queries. The two public refresh methods work inside launchIO. Each calls a set of loaders, and
 * each loader picks a week, month or year query from dateType and the book's month start day, then
 * hands its rows to buildChartDetail. That method turns the totals into per-day or per-month bars,
 * a top-category summary, a per-member split, an optional per-label split with pie slices, and
 * category rows that are marked when they grew against the previous period. The finished
 * ChartData2 is stored in chartDetail before "update_views" is posted on updateState.
 */
package com.fennovo.jizhang.ledger.chart

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryTotalDetail
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Holds no period state of its own. Every refresh takes the period bean, the type or id and
 * dateType as arguments, so each call rebuilds the whole chart from the database and replaces the
 * previous one.
 */
class LedgerChartDetailsViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Cached category DAO. It stays null until getLedgerCategoryDao first finds a database, so
     * read it only through that getter.
     */
    private var ledgerCategoryDao: LedgerDao? = null
    /**
     * Label DAO, resolved once in init. If the database is null it stays null, loadAccountLabels
     * then returns null, and refreshCategoryDetails treats that as a book without labels.
     */
    private val labelDao: LedgerBookCategoryDao?
    val updateState = MutableLiveData<String>()
    /**
     * Latest chart built by either refresh method. Each refresh replaces it whole with a new
     * ChartData2 and never patches the old one.
     */
    val chartDetail = ObservableField<ChartData2>()
    /**
     * Matches a '#', then one to four characters other than '#', then one whitespace character,
     * e.g. "#food " inside "#food lunch". extractRemarkTag only uses the match to decide whether a
     * remark carries a tag at all.
     */
    private val remarkPattern: Pattern = Pattern.compile("[#]([^#]{1,4})[\\s]")

    init {
        val context: Context = AccountApp.getApp().applicationContext
        val ledgerDataBase: LedgerDataBase? = LedgerDataBase.getDataBase(context)
        labelDao = ledgerDataBase?.getBookMemberDao()
    }

    /**
     * Returns the cached DAO, or builds it from the application database. When the database is
     * null nothing is cached, so the next call tries again, and the current caller gets null and
     * skips its query.
     */
    private fun getLedgerCategoryDao(): LedgerDao? {
        if (ledgerCategoryDao == null) {
            val context: Context = AccountApp.getApp().applicationContext
            val ledgerDataBase: LedgerDataBase? = LedgerDataBase.getDataBase(context)
            ledgerCategoryDao = ledgerDataBase?.getCategoryDao()
        }
        return ledgerCategoryDao
    }

    /**
     * Loads per-day totals (week, month) or per-month totals (year) of one category type for the
     * chosen period; refreshChart uses them to fill the chart bars. An unmatched dateType or a
     * null DAO gives an empty list, never null.
     */
    private fun loadCategoryDetails(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        // Book id is passed to these queries as text, while loadAccountLabels passes it as an Int.
        val bookId: String = LedgerBookManager.getBookId().toString()
        // Only the three LedgerChartFragment period constants select a query; any other dateType
        // falls through to null.
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            // week() must be non-null for a week request, or the !! throws inside the background
            // block.
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            dao?.getDailyTotalsByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            // Day of the month on which the book's accounting month begins; 1 means the plain
            // calendar month, and only values above 1 move the range end.
            val startDay: Int = LedgerBookManager.getStartDay()
            // Zero-padded to two characters so it can stand as the day part of a date: 5 becomes
            // "05", 15 stays "15".
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            // a month cycle that starts after the 1st ends in the following month
            if (startDay > 1) {
                // End year and month are read from the date that DateUtils2.firstDayOfNextMonth
                // returns for the 1st of the chosen month, not computed by adding one to the month
                // string.
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            // This query takes the start day before the end year and month, whereas the range
            // queries in the other loaders take it after them; keep each call matched to its own
            // DAO signature.
            dao?.getDailyTotalsInRangeByType(
                year, month, startDayStr,
                endYear, endMonth, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            dao?.getMonthlyTypeTotals(year, categoryType, userId, bookId)
        } else {
            null
        }

        // Each row is converted with transToOld, so buildChartDetail works on one row type
        // whichever query produced it.
        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Assembles the ChartData2 for one period from rows that are already loaded. totalExpense
     * divides the averages, the top-summary, member and pie ratios, and the category and label
     * percents. totalIncome divides the ratios of label and category rows, and totalTimes divides
     * the member percent. accountLabels is changed in place: it may gain an entry, it is sorted,
     * and the account fields of its entries grow. The other lists are only read.
     */
    private fun buildChartDetail(
        totalExpense: Double,
        totalIncome: Double,
        previousCategoryTotals: MutableList<CategoryTotalDetail>?,
        categoryTotals: MutableList<CategoryTotalDetail>?,
        categoryTotalDetails: MutableList<CategoryTotalDetail>?,
        accountLabels: ArrayList<LedgerAccountLabelEntity>?,
        dateType: String?,
        weekMonthYearBean: WeekMonthYearBean,
        categoryTotalDetailList: MutableList<CategoryTotalDetail>?,
        isSubCategory: Boolean,
        totalTimes: Double
    ): ChartData2 {
        val chartData: ChartData2 = ChartData2()
        // A zero in either total or any null list gives the empty chart. It has placeholder texts,
        // one blank bar slot per day or month so the axis still spans the period, and no
        // breakdowns. Because both totals are checked here, the later divisions by totalExpense
        // and totalIncome never see zero.
        if (totalExpense == 0.0 || totalIncome == 0.0 || categoryTotalDetails == null || categoryTotals == null || categoryTotalDetailList == null) {
            // Placeholder texts shown when there is nothing to chart; the non-empty path
            // overwrites each of them with a formatted amount.
            chartData.chartBeans = ArrayList<ChartData2.ChartBean>()
            chartData.periodLabel = "0.00"
            chartData.balanceText = "0.00"
            chartData.categoryName = "0"
            var chartBean: ChartData2.ChartBean
            // The slot lists come from the same bean methods the non-empty path uses, so the axis
            // length is the same either way for a given period.
            if (dateType == "week") {
                weekMonthYearBean.getDate()
                for (weekObj in weekMonthYearBean.weekList()) {
                    chartBean = ChartData2.ChartBean()
                    chartBean.weekY = weekObj.showDate
                    chartBean.day = weekObj.day
                    chartBean.month = weekObj.month
                    chartBean.year = weekObj.year
                    chartData.chartBeans.add(chartBean)
                }
            } else if (dateType == "month") {
                val monthyDate = weekMonthYearBean.getDate()
                // With a start day after the 1st, the subtitle shows the cycle range from
                // MonthCycleUtil; otherwise it is set to an empty string.
                val startDay: Int = LedgerBookManager.getStartDay()
                var periodLabel: String = ""
                if (startDay > 1) {
                    periodLabel = MonthCycleUtil.formatCycleRange(monthyDate, startDay)
                }
                chartData.subtitle = periodLabel
                // The start day is passed so the slot list follows the accounting cycle rather
                // than the calendar month.
                for (monthObj in weekMonthYearBean.monthList(LedgerBookManager.getStartDay())) {
                    chartBean = ChartData2.ChartBean()
                    chartBean.monthY = monthObj.showDate
                    chartBean.day = monthObj.day
                    chartBean.month = monthObj.month
                    chartBean.year = monthObj.year
                    chartData.chartBeans.add(chartBean)
                }
            } else if (dateType == "year") {
                weekMonthYearBean.getDate()
                for (yearObj in weekMonthYearBean.yearList()) {
                    chartBean = ChartData2.ChartBean()
                    chartBean.yearY = yearObj.showDate
                    chartBean.day = yearObj.day
                    chartBean.month = yearObj.month
                    chartBean.year = yearObj.year
                    chartData.chartBeans.add(chartBean)
                }
            }
            // buildListItems gets true here, whereas the non-empty path passes
            // LedgerChartFragment.showAllItems.
            chartData.dayItems = ArrayList<ChartData2.DayItem>()
            chartData.buildListItems(isSubCategory, true)
            return chartData
        }
        chartData.chartBeans = ArrayList<ChartData2.ChartBean>()
        // periodLabel shows the first total with two decimals. dateText starts at 0.00 and is
        // overwritten with the tallest bar once the bars are built.
        chartData.periodLabel = MoneyFormatter.twoDecimalFormat.format(totalExpense)
        MoneyFormatter.twoDecimalFormat.format(totalIncome)
        chartData.dateText = MoneyFormatter.twoDecimalFormat.format(0.0)
        chartData.categoryName = "0"
        // Indexes the bar rows by the key the slot lists use: year-month for a year chart, the
        // full date otherwise. Two rows with the same key keep only the later one, since put
        // replaces the earlier value.
        val detailMap: MutableMap<String, CategoryTotalDetail> = HashMap<String, CategoryTotalDetail>()
        for (detail in categoryTotalDetails) {
            var key: String
            if (dateType == "year") {
                key = detail.getYearMonth()
            } else {
                key = detail.getDate()
            }
            detailMap.put(key, detail)
        }
        // maxAmount tracks the tallest bar. A bar with a null amount counts as 0, so a period
        // without records leaves it at 0.0.
        var maxAmount = 0.0
        var averageAmount = 0.0
        var chartBean: ChartData2.ChartBean
        if (dateType == "week") {
            // For the current week the average divides by getDayOfWeek for now minus one; for any
            // other week it divides by 7. Example: getDayOfWeek returning 4 gives 3 days, and a
            // total of 90 then averages 30.00.
            val isCurrentWeek: Boolean = DateUtils2.isSameWeekAsNow(weekMonthYearBean.getDate())
            var daysInWeek: Int =
                if (isCurrentWeek) (DateUtils2.getDayOfWeek(java.lang.System.currentTimeMillis()) - 1) else 7
            // A result of 0 from the subtraction is counted as a full week, which also keeps the
            // division below away from zero.
            if (daysInWeek == 0) {
                daysInWeek = 7
            }
            // BigDecimal division at scale 2 with rounding mode 4, which is half up. The int day
            // count is wrapped in BigDecimal to serve as the divisor.
            val averageBalanceStr: Double =
                BigDecimal(totalExpense).divide(BigDecimal(daysInWeek), 2, 4).toDouble()
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(averageBalanceStr)
            // timestamp receives the average truncated toward zero by toLong, e.g. 30.67 becomes
            // 30.
            chartData.timestamp = averageBalanceStr.toLong()
            for (weekObj in weekMonthYearBean.weekList()) {
                chartBean = ChartData2.ChartBean()
                chartBean.weekY = weekObj.showDate
                // A slot without a row in detailMap passes null to fillFrom.
                chartBean.fillFrom(detailMap.get(weekObj.date))
                chartBean.day = weekObj.day
                chartBean.month = weekObj.month
                chartBean.year = weekObj.year
                chartData.chartBeans.add(chartBean)
                if (maxAmount < (chartBean.amount ?: 0.toDouble())) {
                    maxAmount = (chartBean.amount ?: 0.toDouble())
                }
            }
        } else if (dateType == "month") {
            val monthDate = weekMonthYearBean.getDate()
            // Divisor for the monthly average, chosen in three cases. A calendar month other than
            // the current one uses its full length, and the current calendar month uses today's
            // day of month. With a start day after the 1st, the cycle length from MonthCycleUtil
            // is used instead, replaced by the elapsed days plus one when the bean's date falls in
            // the running cycle. Example: on the 10th of the current calendar month, a total of
            // 250 averages 25.00.
            var daysInMonth: Int = DateUtils2.getMaxDayOfMonth(monthDate)
            val startDay: Int = LedgerBookManager.getStartDay()
            if (startDay > 1) {
                daysInMonth = MonthCycleUtil.getMonthDays(monthDate.getTime(), startDay)
                if (MonthCycleUtil.isInCycle(monthDate, startDay)) {
                    val todayCycle: Int =
                        MonthCycleUtil.getElapsedDays(java.lang.System.currentTimeMillis(), startDay)
                    // Adding one keeps this divisor at least 1 whenever getElapsedDays returns 0
                    // or more.
                    daysInMonth = todayCycle + 1
                }
            } else if (DateUtils2.isSameMonthAsNow(monthDate) && DateUtils2.isSameYearAsNow(monthDate)) {
                daysInMonth = DateUtils2.getDayOfMonth(java.lang.System.currentTimeMillis())
            }
            var periodLabel: String = ""
            if (startDay > 1) {
                periodLabel = MonthCycleUtil.formatCycleRange(monthDate, startDay)
            }
            chartData.subtitle = periodLabel
            // Same scale 2, half-up division as the week path; the two-decimal result is then
            // formatted with flexDecimalFormat for display.
            averageAmount = BigDecimal(totalExpense).divide(BigDecimal(daysInMonth), 2, 4).toDouble()
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(averageAmount)
            chartData.timestamp = averageAmount.toLong()
            for (monthObj in weekMonthYearBean.monthList(LedgerBookManager.getStartDay())) {
                chartBean = ChartData2.ChartBean()
                chartBean.monthY = monthObj.showDate
                chartBean.fillFrom(detailMap.get(monthObj.date))
                chartBean.day = monthObj.day
                chartBean.month = monthObj.month
                chartBean.year = monthObj.year
                chartData.chartBeans.add(chartBean)
                if (maxAmount < (chartBean.amount ?: 0.toDouble())) {
                    maxAmount = (chartBean.amount ?: 0.toDouble())
                }
            }
        } else if (dateType == "year") {
            // For the current year the divisor is the month index of now plus one; any other year
            // uses 12. Example: an index of 2 gives 3 months, and a total of 300 averages 100.00.
            val isCurrentYear: Boolean = DateUtils2.isSameYearAsNow(weekMonthYearBean.getDate())
            val monthsInYear: Int =
                if (isCurrentYear) (DateUtils2.getMonthIndex(java.lang.System.currentTimeMillis()) + 1) else 12
            averageAmount =
                BigDecimal(totalExpense).divide(BigDecimal(monthsInYear), 2, 4).toDouble()
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(averageAmount)
            chartData.timestamp = averageAmount.toLong()
            for (yearObj in weekMonthYearBean.yearList()) {
                chartBean = ChartData2.ChartBean()
                chartBean.yearY = yearObj.showDate
                chartBean.fillFrom(detailMap.get(yearObj.date))
                chartBean.day = yearObj.day
                chartBean.month = yearObj.month
                chartBean.year = yearObj.year
                chartData.chartBeans.add(chartBean)
                if (maxAmount < (chartBean.amount ?: 0.toDouble())) {
                    maxAmount = (chartBean.amount ?: 0.toDouble())
                }
            }
        }

        // dateText is the tallest bar of the period, formatted with two decimals.
        chartData.dateText = MoneyFormatter.twoDecimalFormat.format(maxAmount)
        // topItems refers to this list before it is filled, so every item added below appears in
        // chartData.topItems.
        val summaryList: ArrayList<ChartData2.AmountItem> = ArrayList<ChartData2.AmountItem>()
        chartData.topItems = summaryList
        // Top summary, in the order categoryTotals arrives. The first five categories get their
        // own item. With seven or more rows, the sixth starts an item named "其它" and every later
        // row is added to it. With exactly six rows, all six keep their own names. Example: totals
        // 50, 40, 30, 20, 10, 5, 3 give five named items plus "其它" at 8. Ratios are amount over
        // totalExpense at scale 3, half up, so 30 over 200 gives 0.150.
        for (detail in categoryTotals) {
            val summaryItem: ChartData2.AmountItem = ChartData2.AmountItem()
            if (summaryList.size == 5 && categoryTotals.size > 6) {
                // the sixth slot collects every remaining category
                summaryItem.name = "其它"
                summaryItem.amount = detail.total()
                summaryItem.ratio =
                    BigDecimal.valueOf(summaryItem.amount)
                        .divide(BigDecimal.valueOf(totalExpense), 3, 4).toDouble()
                summaryList.add(summaryItem)
            } else if (summaryList.size > 5) {
                val lastItem = summaryList.get(summaryList.size - 1)
                // The grouped ratio is recomputed from the running sum after each addition, so it
                // matches the grouped amount at every step. The rank is set to the total icon once
                // a second row has been folded in.
                lastItem.amount = lastItem.amount + detail.total()!!
                lastItem.ratio =
                    BigDecimal.valueOf(lastItem.amount)
                        .divide(BigDecimal.valueOf(totalExpense), 3, 4)
                        .toDouble()
                lastItem.rank = R.mipmap.total_1
            } else {
                summaryItem.name = detail.category_name()
                summaryItem.amount = detail.total()
                summaryItem.ratio =
                    BigDecimal.valueOf(summaryItem.amount).divide(BigDecimal.valueOf(totalExpense), 3, 4)
                        .toDouble()
                summaryList.add(summaryItem)
            }
        }
        chartData.expenseSubItems = ArrayList<ChartData2.SubCategoryItem>()
        // memberList accumulates amounts per book member. memberDetailList receives the sorted and
        // named copies, and only the positive ones reach expenseSubItems.
        val memberDetailList: MutableList<ChartData2.SubCategoryItem> =
            ArrayList<ChartData2.SubCategoryItem>()
        // collects the amounts of records whose member is no longer in the book
        val defaultMemberDetail: ChartData2.SubCategoryItem = ChartData2.SubCategoryItem()
        // An empty header marks this entry. Further down, any entry with an empty header is shown
        // under the fixed name for members who left.
        defaultMemberDetail.memberId = ""
        defaultMemberDetail.amount = 0.0
        defaultMemberDetail.header = ""
        defaultMemberDetail.name = ""
        val memberList: MutableList<ChartData2.SubCategoryItem> = ArrayList<ChartData2.SubCategoryItem>()
        // One zero-amount slot per current member of the book. A null member list leaves only the
        // default slot to collect amounts.
        val bookMembers = LedgerBookManager.getMembers()
        if (bookMembers != null) {
            for (member in bookMembers) {
                val memberDetail: ChartData2.SubCategoryItem = ChartData2.SubCategoryItem()
                memberDetail.amount = 0.0
                memberDetail.memberId = member.memberId
                memberDetail.header = member.header
                memberList.add(memberDetail)
            }
        }

        // A row with a null or empty uid is credited to the signed-in user. Amounts are added
        // through BigDecimal.valueOf, which starts from each double's decimal string form, and the
        // sum is then turned back into a double.
        for (detail in categoryTotalDetailList) {
            var matched = false
            if (memberList.size > 0) {
                for (memberDetail in memberList) {
                    var userId: String? = ""
                    if (detail.uid() != null) userId = detail.uid()
                    if ("" == userId) {
                        userId = UserManager.userId()
                    }
                    // Every member slot with the same id is credited. matched keeps the row out of
                    // the default slot once any slot has taken it.
                    if (memberDetail.memberId == userId) {
                        memberDetail.amount =
                            BigDecimal.valueOf(memberDetail.amount!!)
                                .add(
                                    BigDecimal.valueOf(
                                        detail.getTotal()
                                    )
                                ).toDouble()
                        matched = true
                    }
                }
            }
            if (!matched) {
                defaultMemberDetail.amount = BigDecimal.valueOf(defaultMemberDetail.amount!!)
                    .add(BigDecimal.valueOf(detail.getTotal())).toDouble()
            }
        }
        // The leftover slot is listed only when it collected a positive amount.
        if (defaultMemberDetail.amount!! > 0) {
            memberList.add(defaultMemberDetail)
        }

        if (memberList.size > 0) {
            // Sorted by amount, largest first, so the member rows come out in descending order.
            Collections.sort(memberList) { first, second -> second.amount.compareTo(first.amount) }

            for (memberDetail in memberList) {
                val subCategoryItem: ChartData2.SubCategoryItem = ChartData2.SubCategoryItem()
                // An entry with a non-empty header takes the nickname LedgerBookManager returns
                // for its member id; any other entry shows "已退出成员".
                if (memberDetail.header != "") {
                    subCategoryItem.name = LedgerBookManager.getMemberNickName(memberDetail.memberId)
                } else {
                    subCategoryItem.name = "已退出成员"
                }

                subCategoryItem.amount = memberDetail.amount
                // ratio divides by totalExpense and percent by totalTimes, both at scale 3, half
                // up. Example: 60 with a totalExpense of 200 gives a ratio of 0.300.
                subCategoryItem.ratio =
                    BigDecimal.valueOf(memberDetail.amount!!)
                        .divide(BigDecimal.valueOf(totalExpense), 3, 4).toDouble()
                subCategoryItem.percent =
                    BigDecimal.valueOf(subCategoryItem.amount!!)
                        .divide(BigDecimal.valueOf(totalTimes), 3, 4).toDouble()
                subCategoryItem.header = memberDetail.header
                subCategoryItem.memberId = memberDetail.memberId
                memberDetailList.add(subCategoryItem)
            }
        }

        // Zero amounts are dropped here, so a member with no records in the period gets no row.
        if (memberDetailList.size > 0) {
            for (memberDetail in memberDetailList) {
                if (memberDetail.amount!! > 0) {
                    chartData.expenseSubItems.add(memberDetail)
                }
            }
        }
        // Reset before the label section, so a chart without the label split still carries empty
        // dayItems and percentItems.
        chartData.dayItems = ArrayList<ChartData2.DayItem>()
        chartData.percentItems = ArrayList<ChartData2.PercentItem>()

        // Label split for one category. Each record in categoryTotals is assigned to the label
        // named by its remark tag, or else to "无标签". Icon, name, ext id and id of the first row
        // stand for the whole category, so categoryTotals must not be empty here. A null
        // category_id becomes "0", which toLong parses below.
        if (isSubCategory) {
            val dayItems: ArrayList<ChartData2.DayItem> = ArrayList<ChartData2.DayItem>()
            // collects the amounts of records without a matching label
            val defaultLabel: LedgerAccountLabelEntity = LedgerAccountLabelEntity()
            defaultLabel.label_name = "无标签"
            val categoryIconName: String = categoryTotals.get(0).icon_name()!!
            val categoryName: String = categoryTotals.get(0).category_name()!!
            val dateCid: String? = categoryTotals.get(0).ext_cid()
            val categoryId: String = categoryTotals.get(0).category_id() ?: "0"
            for (accountDetail in categoryTotals) {
                var matched = false
                if (accountLabels != null && accountLabels.size > 0) {
                    // Tag of this record's remark, or an empty string when it has none; it is
                    // compared with each label's nameStr().
                    val label: String = extractRemarkTag(accountDetail.getRemarkName())
                    for (labelEntity in accountLabels) {
                        if (labelEntity.nameStr() == label) {
                            // Raises the entity's own account field, so the entities passed in end
                            // up holding the period's sums per label.
                            labelEntity.account = BigDecimal.valueOf(labelEntity.account)
                                .add(BigDecimal.valueOf(accountDetail.getTotal()))
                                .toDouble()
                            matched = true
                        }
                    }
                }
                if (!matched) {
                    defaultLabel.account = BigDecimal.valueOf(defaultLabel.account)
                        .add(BigDecimal.valueOf(accountDetail.getTotal())).toDouble()
                }
            }

            // The only caller that sets isSubCategory to true passes a non-null ArrayList, which
            // is what the !! relies on.
            if (defaultLabel.account > 0) {
                accountLabels!!.add(defaultLabel)
            }

            if (accountLabels != null && accountLabels.size > 0) {
                // Sorted by account, largest first, so day items and pie slices follow descending
                // amounts.
                Collections.sort(accountLabels) { first, second -> second.account.compareTo(first.account) }
                for (accountLabel in accountLabels) {
                    // Each label becomes one day item. id carries the label name and timestamp the
                    // parsed category id. percent is amount over totalExpense and ratio is amount
                    // over totalIncome, both at scale 3, half up.
                    val dayItem: ChartData2.DayItem = ChartData2.DayItem()
                    dayItem.label = categoryIconName
                    dayItem.name = categoryName
                    dayItem.date = dateCid
                    dayItem.id = accountLabel.nameStr()
                    dayItem.amount = accountLabel.account
                    dayItem.timestamp = categoryId.toLong()
                    dayItem.percent =
                        BigDecimal.valueOf(dayItem.amount!!)
                            .divide(BigDecimal.valueOf(totalExpense), 3, 4)
                            .toDouble()
                    dayItem.ratio =
                        BigDecimal.valueOf(dayItem.amount!!)
                            .divide(BigDecimal.valueOf(totalIncome), 3, 4)
                            .toDouble()
                    dayItems.add(dayItem)
                }
            }

            // Labels whose account is not positive are dropped, so a label without records in the
            // period produces no day item and no slice.
            if (dayItems.size > 0) {
                for (dayItem in dayItems) {
                    if (dayItem.amount!! > 0) {
                        chartData.dayItems.add(dayItem)
                    }
                }
            }

            // the pie shows the first five labels, the rest are summed up as one slice
            val dayItemSize: Int = chartData.dayItems.size
            // Pie slices. Up to five labels give one slice each, while six or more give five
            // slices plus "#其他" holding the sum of the rest. Unlike the top summary, six labels
            // already produce a grouped slice. Example: amounts 40, 30, 20, 10, 5, 5 give five
            // slices and "#其他" at 5.
            if (dayItemSize > 0) {
                if (dayItemSize < 6) {
                    for (i in 0..<dayItemSize) {
                        val dayItem: ChartData2.DayItem = chartData.dayItems.get(i)
                        val percentItem: ChartData2.PercentItem = ChartData2.PercentItem()
                        percentItem.name = dayItem.id
                        percentItem.amount = dayItem.amount
                        percentItem.ratio = dayItem.percent
                        getPieIconRes(i)
                        chartData.percentItems.add(percentItem)
                    }
                } else {
                    for (i in 0..4) {
                        val dayItem: ChartData2.DayItem = chartData.dayItems.get(i)
                        val percentItem: ChartData2.PercentItem = ChartData2.PercentItem()
                        percentItem.name = dayItem.id
                        percentItem.amount = dayItem.amount
                        percentItem.ratio = dayItem.percent
                        getPieIconRes(i)
                        chartData.percentItems.add(percentItem)
                    }
                    val otherItem: ChartData2.PercentItem = ChartData2.PercentItem()
                    otherItem.name = "#其他"
                    otherItem.amount = 0.0
                    // The grouped slice adds plain doubles; its ratio is then amount over
                    // totalExpense at scale 3, half up.
                    for (i in 5..<dayItemSize) {
                        val dayItem: ChartData2.DayItem = chartData.dayItems.get(i)
                        otherItem.amount = dayItem.amount!! + otherItem.amount!!
                    }
                    otherItem.ratio =
                        BigDecimal.valueOf(otherItem.amount!!)
                            .divide(BigDecimal.valueOf(totalExpense), 3, 4).toDouble()
                    chartData.percentItems.add(otherItem)
                }
            }
        }

        // One row per category, in categoryTotals order; percent uses totalExpense and ratio uses
        // totalIncome. The category id is kept in week and the date text in month, and the growth
        // check below matches previous-period rows against week.
        chartData.categoryItems = ArrayList<ChartData2.CategoryItem>()
        for (detail in categoryTotals) {
            val categoryItem: ChartData2.CategoryItem = ChartData2.CategoryItem()
            categoryItem.id = detail.client_id()
            categoryItem.amount = detail.total()
            categoryItem.percent =
                BigDecimal.valueOf(categoryItem.amount!!)
                    .divide(BigDecimal.valueOf(totalExpense), 3, 4).toDouble()
            categoryItem.ratio =
                BigDecimal.valueOf(categoryItem.amount!!)
                    .divide(BigDecimal.valueOf(totalIncome), 3, 4).toDouble()
            detail.category_type()
            categoryItem.icon = detail.icon_name()
            if (isSubCategory) {
                // In the label view the name comes from getName applied to the category name;
                // otherwise the category name is used directly.
                categoryItem.name = detail.getName(detail.category_name())
            } else {
                categoryItem.name = detail.category_name()
            }

            categoryItem.week = detail.category_id()
            categoryItem.month = detail.getDateShow()
            chartData.categoryItems.add(categoryItem)
        }
        // mark categories that grew compared with the previous period
        if (previousCategoryTotals != null) {
            // Each previous row marks every current item that has the same category id and a
            // higher amount. Example: 80 before and 120 now sets selected; 120 before and 80 now
            // leaves it unset. An empty current list ends the loop at once.
            for (detail in previousCategoryTotals) {
                // Both !! calls throw if a previous row lacks its category id or its total.
                val categoryId: String = detail.category_id()!!
                val previousTotal: Double = detail.total()!!
                val list = chartData.categoryItems
                if (list == null || list.isEmpty()) {
                    break
                }
                for (categoryItem in chartData.categoryItems) {
                    if (categoryId == categoryItem.week && previousTotal < categoryItem.amount!!
                    ) {
                        categoryItem.selected = true
                    }
                }
            }
        }
        // Runs last, after every item list above has been filled, so the list items are built from
        // the finished data.
        chartData.buildListItems(isSubCategory, LedgerChartFragment.showAllItems)
        return chartData
    }

    /**
     * Loads per-day or per-month totals of one category for the period; refreshCategoryDetails
     * passes its category id into categoryType. An unmatched dateType or a null DAO gives an empty
     * list.
     */
    private fun loadCategoryDetailsByType(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            dao?.getDailyTotalsByWeekAndCategory(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            // Same two-digit padding and range end as the type loaders; this query takes the start
            // day after the end year and month.
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            dao?.getDailyTotalsInRangeByCategory(
                year, month, endYear,
                endMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            dao?.getMonthlyCategoryTotals(year, categoryType, userId, bookId)
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Labels defined for the category in the current book. categoryId must parse as a Long, or
     * toLong throws NumberFormatException. Returns null when the label DAO is null.
     */
    private fun loadAccountLabels(categoryId: String): List<LedgerAccountLabelEntity>? {
        val userId = UserManager.userId()
        val bookId: Int = LedgerBookManager.getBookId()
        return labelDao?.getLabels(userId, bookId, categoryId.toLong())
    }

    /**
     * Loads one total per category of the type for the period. refreshChart uses them for the top
     * summary, the category rows and the growth comparison against loadPreviousCategoryDetails.
     */
    private fun loadCategoryDetailsSum(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsInRangeByType(
                year, month, endYear,
                endMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsByYearAndType(year, categoryType, userId, bookId)
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Loads the records of one category for the period. orderBy equal to "date" selects the date
     * query of each pair, and any other value selects the other query. refreshCategoryDetails uses
     * these rows for the category rows and the label split.
     */
    private fun loadCategoryDetailsOrdered(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String,
        orderBy: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            if (orderBy == "date") {
                val dao = getLedgerCategoryDao()
                dao?.getRecordsByWeekAndCategory(week, categoryType, userId, bookId)
            } else {
                val dao = getLedgerCategoryDao()
                dao?.getCategoryRecordsByWeekOrdered(week, categoryType, userId, bookId)
            }
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            // Both month queries share the same range arguments; only the ordering choice differs
            // between them.
            if (orderBy == "date") {
                val dao = getLedgerCategoryDao()
                dao?.getCategoryRecordsInRange(
                    year, month, endYear,
                    endMonth, startDayStr, categoryType, userId, bookId
                )
            } else {
                val dao = getLedgerCategoryDao()
                dao?.getCategoryRecordsInRangeByAmount(
                    year, month, endYear,
                    endMonth, startDayStr, categoryType, userId, bookId
                )
            }
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            if (orderBy == "date") {
                val dao = getLedgerCategoryDao()
                dao?.getRecordsByYearAndCategory(year, categoryType, userId, bookId)
            } else {
                val dao = getLedgerCategoryDao()
                dao?.getCategoryRecordsByYear(year, categoryType, userId, bookId)
            }
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Returns one value from the max queries for the type over the period. refreshChart passes it
     * as buildChartDetail's second amount, so a 0.0 here leads to the empty chart.
     */
    private fun loadTotalAmount(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxCategoryTotalByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.maxCategoryTotalInRange(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxCategoryTotalByYearAndType(year, categoryType, userId, bookId)
        }
        // A null from the DAO, a null DAO or an unmatched dateType all become 0.0.
        return total ?: 0.0
    }

    /**
     * Returns one value from the max queries for one category over the period.
     * refreshCategoryDetails passes it as the second amount, which divides the label and category
     * ratios.
     */
    private fun loadTotalExpense(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxAccountByWeekAndCategory(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.maxAccountInRangeByCategory(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxAccountByYearAndCategory(year, categoryType, userId, bookId)
        }
        return total ?: 0.0
    }

    /**
     * Loads per-owner totals of one category for the period; buildChartDetail credits each row to
     * the book member whose id matches the row's uid.
     */
    private fun loadCategoryDetailsPage(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsByWeekAndCategory(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsInRangeByCategory(
                year, month, endYear,
                endMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsByYearAndCategory(year, categoryType, userId, bookId)
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Loads per-owner totals of a category type for the period; refreshChart uses them for the
     * member split.
     */
    private fun loadCategoryDetailsList(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth: String = month
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsInRangeByTypeOrdered(
                year, month, endYear,
                endMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            dao?.getOwnerTotalsByYearAndTypeOrdered(year, categoryType, userId, bookId)
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Returns the value that divides each member's percent in the category view; 0.0 when nothing
     * is found or dateType is unmatched.
     */
    private fun loadTotalCount(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalByWeekAndCategory(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalInRangeByCategory(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalByYearAndCategory(year, categoryType, userId, bookId)
        }
        return total ?: 0.0
    }

    /**
     * Returns the value that divides each member's percent in the overview chart, from the owner
     * max queries for the type; 0.0 when nothing is found.
     */
    private fun loadAverageAmount(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalInRangeByType(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.maxOwnerTotalByYearAndType(year, categoryType, userId, bookId)
        }
        return total ?: 0.0
    }

    /**
     * Maps a slice position to a drawable: positions 0 to 4 give the five pie icons, 5 gives the
     * total icon, and any other position gives 0.
     */
    private fun getPieIconRes(position: Int): Int {
        when (position) {
            0 -> return R.mipmap.pie_1
            1 -> return R.mipmap.pie_2
            2 -> return R.mipmap.pie_3
            3 -> return R.mipmap.pie_4
            4 -> return R.mipmap.pie_5
            5 -> return R.mipmap.total_1
        }
        return 0
    }

    /**
     * Returns the remark's first space-separated word when the pattern matches anywhere in it,
     * otherwise an empty string. The word is taken from the start even when the match sits later
     * in the remark. Example: "#food lunch" gives "#food" with its '#', while "lunch" gives "".
     * Any exception also yields an empty string.
     */
    fun extractRemarkTag(remark: String): String {
        try {
            var label: String? = ""
            val isLabel: Boolean = remarkPattern.matcher(remark).find()
            if (isLabel) {
                label = remark.split(" ").toTypedArray().get(0)
            }
            return label ?: ""
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Rebuilds the overview chart for a category type. Every loader runs one after another inside
     * launchIO, then the chart is built without the label split and with an empty label list. The
     * sum from loadAccountSum becomes buildChartDetail's first amount and the maximum from
     * loadTotalAmount its second.
     */
    fun refreshChart(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ) {
        launchIO {
            val totalExpense: Double = loadTotalAmount(weekMonthYearBean, categoryType, dateType)
            val totalIncome: Double = loadAccountSum(weekMonthYearBean, categoryType, dateType)
            val categoryTotals: MutableList<CategoryTotalDetail>? =
                loadCategoryDetailsSum(weekMonthYearBean, categoryType, dateType)
            val previousCategoryTotals: MutableList<CategoryTotalDetail> =
                loadPreviousCategoryDetails(weekMonthYearBean, categoryType, dateType)
            val categoryTotalDetails: MutableList<CategoryTotalDetail>? =
                loadCategoryDetails(weekMonthYearBean, categoryType, dateType)
            val categoryTotalDetailList: MutableList<CategoryTotalDetail> =
                loadCategoryDetailsList(weekMonthYearBean, categoryType, dateType)
            val totalTimes: Double = loadAverageAmount(weekMonthYearBean, categoryType, dateType)
            // loadCategoryDetailsSum never returns null, so this block runs on each call that
            // completes the loads.
            categoryTotals?.also { it ->
                val chartData: ChartData2 = buildChartDetail(
                    totalIncome, totalExpense, previousCategoryTotals, categoryTotals, categoryTotalDetails, ArrayList<LedgerAccountLabelEntity>(), dateType, weekMonthYearBean, categoryTotalDetailList, false,
                    totalTimes
                )
                // Set before posting, so an observer reacting to "update_views" reads the new
                // chart.
                chartDetail.set(chartData)
                updateState.postValue("update_views")
            }
        }
    }

    /**
     * Rebuilds the detail chart of one category. categoryId fills the loaders' categoryType slot,
     * and order picks the ordering of the record rows. The chart is built with the label split and
     * with no previous-period comparison. The sum from loadAccountCount becomes the first amount
     * and the maximum from loadTotalExpense the second.
     */
    fun refreshCategoryDetails(
        weekMonthYearBean: WeekMonthYearBean,
        categoryId: String,
        dateType: String,
        order: String,
        extCid: String
    ) {
        launchIO {
            val totalExpense: Double = loadTotalExpense(weekMonthYearBean, categoryId, dateType)
            val totalIncome: Double = loadAccountCount(weekMonthYearBean, categoryId, dateType)

            val accountDetails: MutableList<CategoryTotalDetail>? =
                loadCategoryDetailsOrdered(weekMonthYearBean, categoryId, dateType, order)
            val categoryTotalDetails: MutableList<CategoryTotalDetail>? =
                loadCategoryDetailsByType(weekMonthYearBean, categoryId, dateType)
            val accountLabels: List<LedgerAccountLabelEntity>? = loadAccountLabels(categoryId)
            // A fresh list goes to buildChartDetail, which appends "无标签" and sorts it, so the list
            // the DAO returned is not reordered. The entities are shared, so their account fields
            // still change.
            var labels: ArrayList<LedgerAccountLabelEntity> = ArrayList<LedgerAccountLabelEntity>()
            if (accountLabels != null) {
                labels.addAll(accountLabels)
            }
            val categoryTotalDetailList: MutableList<CategoryTotalDetail> =
                loadCategoryDetailsPage(weekMonthYearBean, categoryId, dateType)
            val totalTimes: Double = loadTotalCount(weekMonthYearBean, categoryId, dateType)
            // loadCategoryDetailsOrdered never returns null, so the build runs after every
            // completed load.
            accountDetails?.also { it ->
                var chartData: ChartData2 = buildChartDetail(
                    totalIncome, totalExpense, null, accountDetails, categoryTotalDetails, labels, dateType, weekMonthYearBean, categoryTotalDetailList, true,
                    totalTimes
                )
                chartDetail.set(chartData)
                updateState.postValue("update_views")
            }
        }
    }

    /**
     * Loads per-category totals for the period before the bean's. It uses the same queries as
     * loadCategoryDetailsSum, so its rows can be matched to the current totals by category id.
     */
    private fun loadPreviousCategoryDetails(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): MutableList<CategoryTotalDetail> {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        val ledgerDetails: List<LedgerCategoryTotalDetail>? = if (dateType == LedgerChartFragment.weekType) {
            val previousWeek = weekMonthYearBean.prevWeek()
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsByWeekAndType(previousWeek, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            // The previous-month range starts at the bean's previous month, so January's previous
            // month is December of the year before. The end is derived from those two parts
            // exactly as for the current month.
            val previousMonth = weekMonthYearBean.prevMonth()
            // Year of the previous month, which for January is the year before; the range end is
            // derived from it.
            val year: String = weekMonthYearBean.prevMonthYear()
            val startDay: Int = LedgerBookManager.getStartDay()
            var startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var endYear: String = year
            var endMonth = previousMonth
            if (startDay > 1) {
                val startDate: Date = DateUtils2.parseDateParts(year, previousMonth, "01")!!
                val endDate: Date = DateUtils2.firstDayOfNextMonth(startDate)
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsInRangeByType(
                year, previousMonth, endYear,
                endMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val previousYear = weekMonthYearBean.prevYear()
            val dao = getLedgerCategoryDao()
            dao?.getCategoryTotalsByYearAndType(previousYear, categoryType, userId, bookId)
        } else {
            null
        }

        val details: ArrayList<CategoryTotalDetail> = ArrayList<CategoryTotalDetail>()
        ledgerDetails?.forEach { item -> details.add(item.transToOld()) }
        return details
    }

    /**
     * Sum for the type over the period. refreshChart passes it as the first amount, so it divides
     * the averages and most ratios of the overview chart.
     */
    private fun loadAccountSum(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.sumByWeekAndType(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.sumTypeInRange(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.sumByYearAndType(year, categoryType, userId, bookId)
        }
        // A null sum, a null DAO or an unmatched dateType all become 0.0, which leads
        // buildChartDetail to the empty chart.
        return total ?: 0.0
    }

    /**
     * Sum for one category over the period. refreshCategoryDetails passes it as the first amount,
     * the divisor of the averages and of the top-summary, member and pie ratios.
     */
    private fun loadAccountCount(
        weekMonthYearBean: WeekMonthYearBean,
        categoryType: String,
        dateType: String
    ): Double {
        val userId = UserManager.userId()
        val bookId: String = LedgerBookManager.getBookId().toString()
        var total: Double? = 0.0
        if (dateType == LedgerChartFragment.weekType) {
            val week: String = weekMonthYearBean.week()!!
            val dao = getLedgerCategoryDao()
            total = dao?.sumByWeekAndCategory(week, categoryType, userId, bookId)
        } else if (dateType == LedgerChartFragment.monthType) {
            val year: String = weekMonthYearBean.year()!!
            val month: String = weekMonthYearBean.month()!!
            val startDay: Int = LedgerBookManager.getStartDay()
            val startDayStr: String = if (startDay < 10) "0" + startDay else startDay.toString()
            var rangeEndYear: String = year
            var rangeEndMonth: String = month
            if (startDay > 1) {
                val durationStart: Date = DateUtils2.parseDateParts(year, month, "01")!!
                val durationEnd: Date = DateUtils2.firstDayOfNextMonth(durationStart)
                rangeEndYear = DateUtils2.formatYear(durationEnd.time)
                rangeEndMonth = DateUtils2.formatMonth(durationEnd.time)
            }
            val dao = getLedgerCategoryDao()
            total = dao?.sumAccountInRangeByCategory(
                year, month, rangeEndYear,
                rangeEndMonth, startDayStr, categoryType, userId, bookId
            )
        } else if (dateType == LedgerChartFragment.yearType) {
            val year: String = weekMonthYearBean.year()!!
            val dao = getLedgerCategoryDao()
            total = dao?.sumAccountByYearAndCategory(year, categoryType, userId, bookId)
        }
        return total ?: 0.0
    }
}
