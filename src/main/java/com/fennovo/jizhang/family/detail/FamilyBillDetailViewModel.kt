/*
 * Builds the cards of a family bill detail screen for one year and month, split between two
 * members: the inviter (the "self" fields) and the invitee (the "member" fields). reload() runs on
 * an IO coroutine and calls buildSurplusSummary() first, because that call resets and refills the
 * four per-member totals that every later builder reads to decide whether its card exists.
 * selfUidFor and memberUidFor pass a member's uid to the repository only from that member's start
 * month onward, so loadStartDates() has to run before reload(). The finished cards are swapped
 * into the observable items list on the UI thread, and refreshItemByType() later rebuilds the
 * member pie card from the same totals.
 */
package com.fennovo.jizhang.family.detail

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.CategoryMonthTotal
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.db.bean.OverrunCategory
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.views.ChartGroup
import com.fennovo.jizhang.family.views.MarkerView
import com.fennovo.jizhang.family.views.PieChartView
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MoneyFormatter
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FamilyBillDetailViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Slice colours for the category pie, one for each of its at most six slices: five named
         * categories plus the catch-all slice.
         */
        private val sixColorIds = arrayOf(
                R.color.pie_color_1,
                R.color.pie_color_3,
                R.color.pie_color_5,
                R.color.pie_color_7,
                R.color.pie_color_9,
                R.color.pie_color_11)
        /**
         * Two colours for the member split pie, one for the inviter slice and one for the invitee
         * slice.
         */
        private val twoColorIds = arrayOf(
                R.color.pie_color_1,
                R.color.pie_color_4)
        /**
         * Column headers that go with the member split pie.
         */
        private val pieHeaderLabels = arrayOf("成员", "占比", "金额")
    }

    /**
     * Per-member month totals for the inviter and the invitee. buildSurplusSummary() refills them
     * on each reload, and each one stays 0.0 when no row matches that member. The card builders
     * return null when the totals they need are all zero.
     */
    private var selfExpenses = 0.0
    private var memberExpenses = 0.0
    private var selfIncomes = 0.0
    private var memberIncomes = 0.0
    /**
     * Start month of each member, set by loadStartDates(). While these are still 0, every year and
     * month passes the uid gates.
     */
    private var selfStartYear = 0
    private var selfStartMonth = 0
    private var memberStartYear = 0
    private var memberStartMonth = 0
    /**
     * Selected period as strings. The uid gates call toInt() on both, so they must hold digits
     * only.
     */
    var year = ""
    var month = ""

    /**
     * Card list bound to the screen. reload() and refreshItemByType() only change it inside
     * launchUI blocks.
     */
    val items = ObservableArrayList<DetailItem>()
    /**
     * Receives the index of the card that refreshItemByType() has just replaced.
     */
    val selectedIndexLiveData = MutableLiveData<Int>()
    /**
     * Index of the daily summary card in the last built list. It is only assigned when that card
     * is built, so otherwise it keeps its previous value.
     */
    var selectedPosition = -1

    private val detailRepo: DetailRepository = AccountApp.accountComponent(application).detailRepo

    /**
     * Card order is fixed, and a builder that returns null just leaves its card out. For example,
     * with every card present, the daily summary lands at index 3 (after surplus, member pie and
     * category pie), and selectedPosition becomes 3.
     */
    fun reload() {
        launchIO {
            val loaded = ArrayList<DetailItem>()
            // Has to run first, because it resets and fills the per-member totals that the
            // following builders test.
            loaded.add(DetailItem.ofMonthSurplus(buildSurplusSummary()))
            buildPieChart("expenses")?.let { loaded.add(DetailItem.ofPieBean(it)) }
            buildExpenseCategories()?.let { loaded.add(DetailItem.ofPieData(it)) }
            buildDailySummary()?.let {
                selectedPosition = loaded.size
                loaded.add(DetailItem.ofDailySummary(it))
            }
            buildExpenseSummary()?.let { loaded.add(DetailItem.ofTrendData(it)) }
            buildIncomeSummary()?.let { loaded.add(DetailItem.ofCategoryTotals(it)) }
            // Trailing spacer item holding 40dp converted to pixels.
            loaded.add(DetailItem.ofInt(DensityUtils.dp2px(40)))
            launchUI {
                // The whole list is replaced in one UI step so that observers never see a
                // half-built mix of old and new cards.
                items.clear()
                items.addAll(loaded)
            }
        }
    }

    /**
     * Turns each member's stored date into millis and keeps only its year and month for the uid
     * gates.
     */
    fun loadStartDates() {
        val inviterStart = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviterDate())
        selfStartYear = DateUtils2.getYear(inviterStart)
        selfStartMonth = DateUtils2.getMonth(inviterStart)

        val inviteeStart = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviteeDate())
        memberStartYear = DateUtils2.getYear(inviteeStart)
        memberStartMonth = DateUtils2.getMonth(inviteeStart)
    }

    fun onItemSelected(position: Int) {

    }

    /**
     * A categoryType of 0 selects expenses, and any other value selects income. The target index
     * is looked up before the background work starts. No repository query runs here, because the
     * pie is rebuilt from the totals cached by the last reload.
     */
    fun refreshItemByType(type: Int, categoryType: Int) {
        val category = if (categoryType == 0) "expenses" else "income"
        val targetIndex = items.indexOfFirst { it.type == type }
        if (targetIndex >= 0) {
            launchIO {
                val pieChartBean = buildPieChart(category)
                launchUI {
                    // buildPieChart returns null only when all four totals are zero. In that case
                    // the card stays as it was and nothing is posted.
                    if (pieChartBean != null) {
                        items[targetIndex] = DetailItem.ofPieBean(pieChartBean)
                        selectedIndexLiveData.postValue(targetIndex)
                    }
                }
            }
        }
    }

    /**
     * Returns null when both members spent nothing, when the repository returns no daily rows, or
     * when the month cannot be parsed. Otherwise it fills the combined total, the first daily row
     * as the peak day, the daily average and one chart bar per day of the month.
     */
    private fun buildDailySummary(): DetailItem.DailySummary? {
        if (selfExpenses == 0.0 && memberExpenses == 0.0) return null

        val totalValue = BigDecimal(selfExpenses).add(BigDecimal(memberExpenses)).toDouble()

        val summary = DetailItem.DailySummary()
        summary.total_set(MoneyFormatter.twoDecimalFormat.format(totalValue))

        val selfUid = selfUidFor(year, month)
        val memberUid = memberUidFor(year, month)
        val dailyExpenses = detailRepo.getDayTotalsByMonth(year, month, "expenses", selfUid, memberUid)
        if (dailyExpenses.isEmpty()) return null

        val peakDay = dailyExpenses[0]
        // toInt() drops a leading zero from the month, so "03" is shown as 3.
        summary.date_set(month.toInt().toString() + "月" + peakDay.day() + "日")
        summary.dayMax_set(MoneyFormatter.twoDecimalFormat.format(peakDay.total))

        val chartGroup = ChartGroup()
        chartGroup.entries = ArrayList()

        // Keyed by the row's date string so that each calendar day can find its row. Days without
        // spending get fillFrom(null).
        val dailyMap: MutableMap<String, CategoryTotalDetail> = LinkedHashMap()
        for (daily in dailyExpenses) {
            dailyMap[daily.date] = daily
        }

        val monthDate = DateUtils2.parseDateParts(year, month, "1") ?: return null
        val monthBean = WeekMonthYearBean.MONTH_CREATOR.create(monthDate.time, "1", month, year, null)
        val maxDay = DateUtils2.getMaxDayOfMonth(monthDate)
        // For the current month the average only covers the days passed so far
        val dayCount = if (DateUtils2.isSameMonthAsNow(monthDate)) DateUtils2.getDayOfMonth(System.currentTimeMillis()) else maxDay
        // Rounded half up to two decimals. A total of 310 over a 31-day past month gives 10.00. In
        // the current month on day 10, it gives 31.00.
        val average = BigDecimal(totalValue).divide(BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).toDouble()
        summary.average_set(MoneyFormatter.twoDecimalFormat.format(average))
        // The id holds the average cut to a whole number, so 10.99 becomes 10.
        chartGroup.id = average.toLong()

        for (dateItem in monthBean.monthList()) {
            val chartBean = ChartGroup.ChartBean()
            chartBean.monthY = dateItem.showDate
            chartBean.fillFrom(dailyMap[dateItem.date])
            chartBean.day = dateItem.day
            chartBean.month = dateItem.month
            chartBean.year = dateItem.year

            chartGroup.entries?.add(chartBean)

            // Only days with spending get a marker, and each such day costs one repository query
            // for its top three categories.
            if (chartBean.totalValue > 0) {
                val dailyDetails = detailRepo.getTop3CategoryDetails("expenses", dateItem.year, dateItem.month, dateItem.day, selfUid, memberUid, 3)
                val markerTitle = "当日总支出：" + MoneyFormatter.flexDecimalFormat.format(chartBean.totalValue)
                chartBean.marker = MarkerView.MarkerData(markerTitle, ArrayList<MarkerView.MarkerItem>())
                if (dailyDetails != null) {
                    for (detail in dailyDetails) {
                        // A null icon name or category name falls back to an empty string. The
                        // first two entries of the mapped icon array are used.
                        val iconName = ((detail.category() as Category).icon_name() ?: "")
                        val iconRes = CategoryIconMapper.instance.getCategoryIcons(iconName)
                        val markerItems = chartBean.marker?.items
                        val categoryName = ((detail.category() as Category).category_name() ?: "")
                        markerItems?.add(MarkerView.MarkerItem(iconRes[0], iconRes[1], categoryName,
                                MoneyFormatter.flexDecimalFormat.format(detail.account_detail()!!.account),
                                detail.account_detail()!!.chartFormatDate))
                    }
                }
            }
        }

        summary.chartItem_set(chartGroup)
        return summary
    }

    /**
     * Returns the month surplus, last month's surplus, income and expense. The shown sums add
     * every returned row whatever its uid. The member fields keep only the row whose uid matches
     * the inviter or invitee, and a later row for the same uid overwrites an earlier one. Example:
     * inviter expense 120 and invitee expense 80 give a shown expense of 200, with selfExpenses
     * 120 and memberExpenses 80.
     */
    private fun buildSurplusSummary(): DetailItem.MonthSurplus {
        val lastMonthCalendar = Calendar.getInstance()
        lastMonthCalendar.time = DateUtils2.parseDateParts(year, month, "01")
        // Calendar rolls the year back as needed, so month 1 steps back to month 12 of the year
        // before.
        lastMonthCalendar.add(Calendar.MONTH, -1)
        val lastYear = DateUtils2.formatYear(lastMonthCalendar)
        val lastMonth = DateUtils2.formatMonth(lastMonthCalendar)
        val selfUid = selfUidFor(year, month)
        val memberUid = memberUidFor(year, month)

        val monthTotals = detailRepo.getMonthAccountTotals(year, month, selfUid, memberUid)
        var selfIncome = 0.0
        var selfExpense = 0.0
        selfExpenses = 0.0
        memberExpenses = 0.0
        selfIncomes = 0.0
        memberIncomes = 0.0
        // A null or empty result leaves all totals at zero.
        if (monthTotals != null && monthTotals.isNotEmpty()) {
            for (total in monthTotals) {
                if (total.categoryType == "expenses") {
                    selfExpense = BigDecimal(selfExpense).add(BigDecimal(total.totalAccount)).toDouble()
                    if (total.uid == FamilyManager.getInviter()) {
                        selfExpenses = total.totalAccount
                    } else if (total.uid == FamilyManager.getInvitee()) {
                        memberExpenses = total.totalAccount
                    }
                } else if (total.categoryType == "income") {
                    selfIncome = BigDecimal(selfIncome).add(BigDecimal(total.totalAccount)).toDouble()
                    if (total.uid == FamilyManager.getInviter()) {
                        selfIncomes = total.totalAccount
                    } else if (total.uid == FamilyManager.getInvitee()) {
                        memberIncomes = total.totalAccount
                    }
                }
            }
        }

        var lastSelfExpense = 0.0
        var lastSelfIncome = 0.0
        // Last month is queried with last month's own uid gates, so a member who joined this month
        // adds nothing to it.
        val lastMonthTotals = detailRepo.getMonthAccountTotals(lastYear, lastMonth, selfUidFor(lastYear, lastMonth), memberUidFor(lastYear, lastMonth))
        if (lastMonthTotals != null) {
            for (total in lastMonthTotals) {
                if (total.categoryType == "expenses") {
                    lastSelfExpense = BigDecimal(lastSelfExpense).add(BigDecimal(total.totalAccount)).toDouble()
                } else if (total.categoryType == "income") {
                    lastSelfIncome = BigDecimal(lastSelfIncome).add(BigDecimal(total.totalAccount)).toDouble()
                }
            }
        }

        // Income minus expense, so income 500 and expense 200 give a surplus of 300.00.
        val monthSurplus = BigDecimal(selfIncome).subtract(BigDecimal(selfExpense)).toDouble()
        val lastMonthSurplus = BigDecimal(lastSelfIncome).subtract(BigDecimal(lastSelfExpense)).toDouble()

        val surplusStr = MoneyFormatter.twoDecimalFormat.format(monthSurplus)
        val lastSurplusStr = MoneyFormatter.twoDecimalFormat.format(lastMonthSurplus)
        val incomeStr = MoneyFormatter.twoDecimalFormat.format(selfIncome)
        val expenseStr = MoneyFormatter.twoDecimalFormat.format(selfExpense)
        return DetailItem.MonthSurplus(surplusStr, lastSurplusStr, incomeStr, expenseStr, selfIncome, selfExpense, year, month)
    }

    /**
     * Builds the two-slice member split for the given type. It returns null only when all four
     * totals are zero. Each share is the member's amount over the combined amount, rounded half up
     * to three places, so 120 and 80 give 0.600 and 0.400.
     */
    private fun buildPieChart(type: String): PieChartView.PieChartBean? {
        if (selfExpenses == 0.0 && selfIncomes == 0.0 && memberExpenses == 0.0 && memberIncomes == 0.0) return null

        val totalValue = if (type == "expenses")
            BigDecimal(selfExpenses).add(BigDecimal(memberExpenses)).toDouble()
        else
            BigDecimal(selfIncomes).add(BigDecimal(memberIncomes)).toDouble()

        val pieItems = ArrayList<PieChartView.PieItem>()
        val pieChartBean = PieChartView.PieChartBean(pieItems)
        pieChartBean.colors = twoColorIds
        pieChartBean.titles = pieHeaderLabels

        val inviterItem = PieChartView.PieItem()
        inviterItem.name = FamilyManager.getInviterNick()
        inviterItem.amount = if (type == "expenses") selfExpenses else selfIncomes
        // Guards the division when the chosen type sums to zero, for example incomes of zero while
        // expenses are not.
        if (totalValue == 0.0) {
            inviterItem.percentage = 0.0
        } else {
            inviterItem.percentage = BigDecimal.valueOf(inviterItem.amount).divide(BigDecimal.valueOf(totalValue), 3, BigDecimal.ROUND_HALF_UP).toDouble()
        }
        // memberType marks the slice as the inviter (1) or the invitee (2).
        inviterItem.memberType = 1

        val inviteeItem = PieChartView.PieItem()
        inviteeItem.name = FamilyManager.getInviteeNick()
        inviteeItem.amount = if (type == "expenses") memberExpenses else memberIncomes
        if (totalValue == 0.0) {
            inviteeItem.percentage = 0.0
        } else {
            inviteeItem.percentage = BigDecimal.valueOf(inviteeItem.amount).divide(BigDecimal.valueOf(totalValue), 3, BigDecimal.ROUND_HALF_UP).toDouble()
        }
        inviteeItem.memberType = 2

        // An empty chart is returned when neither member has any amount
        if (inviterItem.amount == 0.0 && inviteeItem.amount == 0.0) return pieChartBean
        pieItems.add(inviterItem)
        pieItems.add(inviteeItem)
        return pieChartBean
    }

    // A member's bills only count from the month the member joined on
    private fun selfUidFor(year: String, month: String): String {
        // The uid is returned when the year is later than the start year, or when it is the start
        // year and the month is at or after the start month. Otherwise the result is empty. With a
        // start at month 5 of year Y, month 4 of Y gives "", while month 5 of Y and any month of
        // Y+1 give the inviter uid.
        return if (year.toInt() >= selfStartYear && (year.toInt() != selfStartYear || month.toInt() >= selfStartMonth))
            FamilyManager.getInviter()
        else
            ""
    }

    /**
     * Same gate as selfUidFor, applied to the invitee's start month and uid.
     */
    private fun memberUidFor(year: String, month: String): String {
        return if (year.toInt() >= memberStartYear && (year.toInt() != memberStartYear || month.toInt() >= memberStartMonth))
            FamilyManager.getInvitee()
        else
            ""
    }

    /**
     * Returns null when neither member has expenses. Otherwise it builds the category pie and
     * fetches the three category details sorted by "account".
     */
    private fun buildExpenseCategories(): DetailItem.CategoryPieData? {
        if (selfExpenses == 0.0 && memberExpenses == 0.0) return null

        val selfUid = selfUidFor(year, month)
        val memberUid = memberUidFor(year, month)
        val totalValue = BigDecimal(selfExpenses).add(BigDecimal(memberExpenses)).toDouble()
        val totals = detailRepo.getCategoryTotals(year, month, "expenses", selfUid, memberUid)

        val pieItems = ArrayList<PieChartView.PieItem>()
        val pieChartBean = PieChartView.PieChartBean(pieItems)
        pieChartBean.colors = sixColorIds

        var accumulatedPercent = 0.0
        // The first five categories get their own slices, each measured against the combined
        // expense. With more than six categories, the sixth slot becomes the catch-all slice. With
        // exactly six, all six are listed by name.
        for (total in totals) {
            val item = PieChartView.PieItem()
            val amount = total.total()
            if (pieItems.size == 5 && totals.size > 6) {
                item.name = "其它"
                item.amount = amount ?: 0.0
                // The catch-all share is one minus the five rounded shares. For example, 0.3, 0.2,
                // 0.15, 0.1 and 0.05 leave 0.2, while the amounts of the sixth and later
                // categories are summed into it.
                val remainPercentage = BigDecimal(1).subtract(BigDecimal(accumulatedPercent)).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
                item.percentage = remainPercentage
            } else if (pieItems.size > 5) {
                val otherItem = pieItems[pieItems.size - 1]
                otherItem.amount = otherItem.amount + (amount ?: 0.0)
                continue
            } else {
                item.name = total.category_name() ?: ""
                item.amount = amount ?: 0.0
                if (totalValue == 0.0) {
                    item.percentage = 0.0
                } else {
                    item.percentage = BigDecimal.valueOf(item.amount).divide(BigDecimal.valueOf(totalValue), 3, BigDecimal.ROUND_HALF_UP).toDouble()
                }
                accumulatedPercent += item.percentage
            }

            pieItems.add(item)
        }

        val categoryDetails = detailRepo.getCategoryDetailsSorted(year, month, "expenses", selfUid, memberUid, 3, "account")
        return DetailItem.CategoryPieData(pieChartBean, categoryDetails)
    }

    /**
     * Returns null when neither member has expenses. Otherwise it combines the six-month expense
     * trend with the three categories that changed most against last month.
     */
    private fun buildExpenseSummary(): DetailItem.TrendOverrunData? {
        if (selfExpenses == 0.0 && memberExpenses == 0.0) return null

        val result = DetailItem.TrendOverrunData()
        val trends = buildMonthlyTrend("expenses")
        result.trends_set(trends)
        fillTopCategories("expenses", 3, result)
        return result
    }

    /**
     * Compares this month's category totals with last month's and stores at most limit categories,
     * ordered by the size of their change, together with a title naming both months.
     */
    private fun fillTopCategories(type: String, limit: Int, result: DetailItem.TrendOverrunData) {
        val lastMonthCalendar = Calendar.getInstance()
        lastMonthCalendar.time = DateUtils2.parseDateParts(year, month, "01")
        lastMonthCalendar.add(Calendar.MONTH, -1)
        val lastYear = DateUtils2.formatYear(lastMonthCalendar)
        val lastMonth = DateUtils2.formatMonth(lastMonthCalendar)

        val currentTotals = detailRepo.getCategoryTotals(year, month, type, selfUidFor(year, month), memberUidFor(year, month))
        val lastTotals = detailRepo.getCategoryTotals(lastYear, lastMonth, type, selfUidFor(lastYear, lastMonth), memberUidFor(lastYear, lastMonth))

        val topCategories = ArrayList<OverrunCategory>()
        val currentMap: MutableMap<String?, OverrunCategory> = LinkedHashMap()
        for (current in currentTotals) {
            // Keyed by category name, so two rows with the same name keep only the later one.
            currentMap[current.category_name()] = OverrunCategory(current.category_id(), current.category_name(), current.icon_name(), 0.0, 0.0, current.total)
        }
        val mergedMap = currentMap.toMutableMap()
        for (last in lastTotals) {
            if (mergedMap.containsKey(last.category_name())) {
                val existing = mergedMap[last.category_name()]
                var overrun = 0.0
                if (existing != null) overrun = existing.overrun ?: 0.0
                // For a category present in both months, last month's total is subtracted from the
                // stored overrun value.
                val overrunAfter = BigDecimal(overrun).subtract(BigDecimal(last.total)).toDouble()
                if (mergedMap[last.category_name()] != null) {
                    mergedMap[last.category_name()]!!.overrun = overrunAfter
                }
            } else {
                // A category present only last month enters with its negated total, so 50 last
                // month becomes -50.
                mergedMap[last.category_name()] = OverrunCategory(last.category_id(), last.category_name(), last.icon_name(), 0.0, 0.0, 0 - last.total)
            }
        }

        val sortedList = mergedMap.entries.sortedWith(OverrunComparator())
        // Categories whose change is exactly zero are dropped before the first limit entries are
        // kept.
        val filteredList = sortedList.filter { it.value.overrun != 0.0 }
        for (entry in filteredList) {
            if (topCategories.size < limit) {
                topCategories.add(entry.value)
            }
        }
        result.overruns_set(topCategories)
        result.title_set(DateUtils2.removeFirstZero(month) + "月对比" + DateUtils2.removeFirstZero(lastMonth) + "月变化前三的类别")
    }

    /**
     * Returns six monthly totals ending with the selected month, where each month's total is the
     * inviter's plus the invitee's. For a selected month 8, the window covers months 3 to 8. Both
     * repository queries use the raw uids, and the start-month gates are applied afterwards.
     */
    private fun buildMonthlyTrend(type: String): List<FamilyCategory.MonthTrend> {
        val sdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val date: Date? = try {
            sdf.parse(year + "-" + month)
        } catch (e: ParseException) {
            e.printStackTrace()
            // A year and month that cannot be parsed fall back to the current date.
            Date()
        }
        calendar.time = date
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        var endDay = maxDay.toString()
        if (maxDay < 10) {
            endDay = "0$maxDay"
        }
        // Moves back five months from the selected one, and the window starts on the first day of
        // that month.
        calendar.add(Calendar.MONTH, -5)
        val startYear = DateUtils2.formatYear(calendar)
        val startMonth = DateUtils2.formatMonth(calendar)
        val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        var startDay = minDay.toString()
        if (minDay < 10) {
            startDay = "0$minDay"
        }
        val inviterTotals = detailRepo.monthlyTrend(startYear, startMonth, startDay, year, month, endDay, type, FamilyManager.getInviter())
        val inviteeTotals = detailRepo.monthlyTrend(startYear, startMonth, startDay, year, month, endDay, type, FamilyManager.getInvitee())

        val trends = ArrayList<FamilyCategory.MonthTrend>()
        val endDate = DateUtils2.parseDateParts(year, month, endDay)
        var cursor = DateUtils2.parseDateParts(startYear, startMonth, startDay)
        // The cursor starts on day 1 of the start month and advances one month per pass. The
        // selected month is still included because its first day falls before its last day, and
        // the loop stops at day 1 of the following month.
        while (endDate != null && endDate.after(cursor)) {
            val trendYear = DateUtils2.formatYear(cursor?.time)
            val trendMonth = DateUtils2.formatMonth(cursor?.time)
            var index = -1
            for (i in inviterTotals.indices) {
                if (inviterTotals[i].year == trendYear && inviterTotals[i].month == trendMonth) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                // The inviter's row object is reused here, so the adjustments below change it in
                // place.
                trends.add(inviterTotals[index])
            } else {
                trends.add(FamilyCategory.MonthTrend(trendYear, trendMonth, 0.0))
            }

            val nextCursor = Calendar.getInstance()
            nextCursor.time = cursor
            nextCursor.add(Calendar.MONTH, 1)
            cursor = nextCursor.time
        }

        for (trend in trends) {
            // Months before the inviter's start month count nothing for the inviter.
            if (selfUidFor(trend.year, trend.month).isEmpty()) {
                trend.totalAccount = 0.0
            }
            var matched = false
            for (memberTotal in inviteeTotals) {
                if (memberTotal.year == trend.year && memberTotal.month == trend.month) {
                    matched = true
                    break
                }
            }
            // The invitee's amount for the month is added only when a row for that month exists
            // and the invitee had already joined by then.
            if (matched && memberUidFor(trend.year, trend.month).isNotEmpty()) {
                for (memberTotal in inviteeTotals) {
                    if (memberTotal.year == trend.year && memberTotal.month == trend.month) {
                        trend.totalAccount = BigDecimal(trend.totalAccount).add(BigDecimal(memberTotal.totalAccount)).toDouble()
                        break
                    }
                }
            }
        }

        return trends
    }

    /**
     * Returns null when neither member has income or the repository returns no income categories.
     * The first row's total is the denominator of every averageLine value, which scales each bar
     * against that first category.
     */
    private fun buildIncomeSummary(): DetailItem.CategoryTotalsData? {
        if (selfIncomes == 0.0 && memberIncomes == 0.0) return null

        val totals = detailRepo.getCategoryTotals(year, month, "income", selfUidFor(year, month), memberUidFor(year, month))
        if (totals.isNullOrEmpty()) return null

        val total = BigDecimal(selfIncomes).add(BigDecimal(memberIncomes)).toDouble()
        val firstAccount = totals[0].total

        var otherCategory: CategoryTotalDetail? = null
        for (totalDetail in totals) {
            if ("其他" == totalDetail.category_name()) {
                otherCategory = totalDetail
                break
            }
        }
        // The row named "其他" is taken out of the ranking. Its total joins the fifth entry when at
        // least five rows remain, and otherwise it is appended as its own entry below.
        if (otherCategory != null) totals.remove(otherCategory)
        val otherTotal = otherCategory?.total

        // The first four categories are shown on their own, the rest is folded into one "其他" entry
        val categoryList = ArrayList<CategoryMonthTotal>()
        var totalAverage = BigDecimal(0.0)
        // Totals 400, 300, 100, 80, 70 and 50 out of 1000 give shares 0.4, 0.3, 0.1 and 0.08. The
        // fifth and sixth rows fold into one catch-all of 120, whose share is 1 - 0.88 = 0.12 and
        // whose averageLine is 120 / 400 = 0.3.
        for (i in totals.indices) {
            val item = totals[i]
            if (i == 4) {
                val accountTotal = if (otherTotal != null) BigDecimal(item.total).add(BigDecimal(otherTotal)).toDouble() else item.total
                categoryList.add(CategoryMonthTotal(accountTotal, item.category_id(), "其他", item.icon_name(), item.year(), item.month()))
            } else if (i > 4) {
                val currentOther = categoryList[categoryList.size - 1]
                var cTotal = currentOther.cTotal
                cTotal = BigDecimal(cTotal).add(BigDecimal(item.total)).toDouble()
                currentOther.cTotal = cTotal
            } else {
                val average = BigDecimal.valueOf(item.total).divide(BigDecimal.valueOf(total), 3, BigDecimal.ROUND_HALF_UP)
                val categoryMonthTotal = CategoryMonthTotal(item.total, item.category_id(), item.category_name(), item.icon_name(), item.year(), item.month())
                categoryMonthTotal.average = average.toDouble()
                categoryMonthTotal.averageLine = BigDecimal.valueOf(item.total).divide(BigDecimal.valueOf(firstAccount), 3, BigDecimal.ROUND_HALF_UP).toDouble()
                categoryList.add(categoryMonthTotal)
                totalAverage = totalAverage.add(average)
            }
        }

        // When the removed row was found and four or fewer rows remain, it becomes the last entry
        // with its own ratios. If that makes five entries, the block below then replaces its share
        // with the remainder.
        if (otherCategory != null && totals.size <= 4) {
            val otherEntry = CategoryMonthTotal(otherCategory.total, otherCategory.category_id(), "其他", otherCategory.icon_name(), otherCategory.year(), otherCategory.month())
            otherEntry.average = BigDecimal.valueOf(otherCategory.total).divide(BigDecimal.valueOf(total), 3, BigDecimal.ROUND_HALF_UP).toDouble()
            otherEntry.averageLine = BigDecimal.valueOf(otherCategory.total).divide(BigDecimal.valueOf(firstAccount), 3, BigDecimal.ROUND_HALF_UP).toDouble()
            categoryList.add(otherEntry)
        }

        // More than four entries means the last one is the catch-all, so its share is one minus
        // the summed shares of the first four, rounded to three places.
        if (categoryList.size > 4) {
            val other = categoryList[categoryList.size - 1]
            other.average = BigDecimal(1).subtract(totalAverage).setScale(3, BigDecimal.ROUND_HALF_UP).toDouble()
            other.averageLine = BigDecimal.valueOf(other.cTotal).divide(BigDecimal.valueOf(firstAccount), 3, BigDecimal.ROUND_HALF_UP).toDouble()
        }

        val totalStr = MoneyFormatter.twoDecimalFormat.format(total)
        val trends = buildMonthlyTrend("income")
        return DetailItem.CategoryTotalsData(totalStr, categoryList, trends)
    }

    // Sorts by the absolute overrun, largest first
    class OverrunComparator<T> : Comparator<T> {
        /**
         * Compares right before left, so larger absolute changes come first. For example, changes
         * of 100, -150 and 30 sort to -150, 100 and 30.
         */
        override fun compare(left: T, right: T): Int {
            return compareValues(Math.abs(((right as Map.Entry<*, *>).value as OverrunCategory).overrun),
                    Math.abs(((left as Map.Entry<*, *>).value as OverrunCategory).overrun))
        }
    }

}
