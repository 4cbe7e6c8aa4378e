/*
 * Builds a month-by-month balance history for each asset and debt account from AssetsDao, then
 * turns it into chart rows held in an ObservableArrayList. loadChart is the entry point. On the
 * first call it shows placeholder rows, runs buildAssetSeries on an IO coroutine, and then calls
 * refreshChart on the UI thread. Later calls only run refreshChart. The IO side fills assetList
 * and debtList, and refreshChart reads them to build a line trend, composition pie, ranking and
 * totals rows. The type argument picks the data: 1 uses assets, 2 uses debts, and 3 combines both
 * lists.
 */
package com.fennovo.jizhang.assets.chart

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySubFormat
import com.fennovo.assets.manager.app.module.chart.ChartItem
import com.fennovo.assets.manager.app.module.chart.ChartItem.LeaderBoardItem
import com.fennovo.assets.manager.app.module.chart.ChartItem.LineChartPoint
import com.fennovo.assets.manager.app.module.chart.ChartItem.PieChartItem
import com.fennovo.assets.manager.app.module.chart.ChartItem.RangeStats
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsAppletHomeActivity
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailActivity
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class AssetsAppletChartSubViewModel(application: Application) :
    BaseViewModel(application) {

    private val assetsRepo: AssetsDao

    // Balances of one asset account, keyed by year + two-digit month
    class AssetSeries(
        assetId: Int,
        monthAmount: HashMap<String, Double>,
        assets: Assets,
    ) {
        val assetId: Int = assetId
        val monthAmount: HashMap<String, Double> = monthAmount
        val assets: Assets = assets
    }

    /**
     * Written by buildAssetSeries on the IO coroutine and iterated by the chart builders on the UI
     * thread. Copy-on-write iteration works on a snapshot, so a rebuild running during a refresh
     * cannot throw ConcurrentModificationException.
     */
    private val assetList = CopyOnWriteArrayList<AssetSeries>()
    private val debtList = CopyOnWriteArrayList<AssetSeries>()

    private val userId: String
    private val percentFormat: DecimalFormat
    /**
     * Fixed when the ViewModel is constructed. Every "current balance" in the pie, ranking and
     * totals rows reads this key, so they keep showing this month even if the calendar month
     * changes later.
     */
    private val currentYearMonth: String

    init {
        val app = AccountApp.getApp()
        val appComponent = AccountApp.accountComponent(app.applicationContext)
        assetsRepo = appComponent.assetsRepo
        userId = UserManager.userId()
        // DecimalFormat multiplies by 100 for the % pattern and keeps one decimal, so 0.66667
        // becomes "66.7%".
        percentFormat = DecimalFormat("##0.0%")
        currentYearMonth = DateUtils2.formatYearMonthKey(System.currentTimeMillis())
    }

    fun openAssetDetail(activity: Activity?, assets: Assets) {
        if (activity is AssetsAppletHomeActivity) {
            activity.setAssetId(assets.aid)
            AssetsAppletDetailActivity.start(activity, assets)
        }
    }

    private val items = ObservableArrayList<ChartItem>()

    private var loading = false
    @JvmField var loaded = false

    fun getItems(): ObservableArrayList<ChartItem> {
        return items
    }

    val type: Int
        get() = 1

    /**
     * Rebuilds both series lists from scratch. For each account, every modification entry sets
     * that month's balance. The months between consecutive entries are filled by carrying the
     * previous balance forward. The months after the last entry are filled up to the current
     * month.
     */
    private fun buildAssetSeries() {
        assetList.clear()
        debtList.clear()
        val userId = UserManager.userId()
        // This list uses a fresh UserManager.userId(), while the per-account queries below use the
        // userId captured at construction.
        val allAssets = assetsRepo.getAssetsList(userId, 2)
        for (asset in allAssets) {
            val entries = assetsRepo.getModifyAmounts(this.userId, asset.aid)
            // Accounts with no modification entries get no series, so they appear in no chart.
            if (entries.isEmpty()) continue
            val series = AssetSeries(asset.aid, HashMap(), asset)
            var prevYear = ""
            var prevMonth = ""
            var prevValue = 0.0
            for (entry in entries.entries) {
                // Fill the months between the previous modification and this one
                if (prevYear.isNotEmpty() && prevMonth.isNotEmpty()) {
                    fillMonthlyBalances(
                        prevYear,
                        prevMonth,
                        entry.value.year,
                        entry.value.month,
                        series,
                        prevValue,
                    )
                }
                val modifyAmount = entry.value
                // Totals the account's "income" and "expenses" from the modification's day to the
                // last day of that month.
                val sums = assetsRepo.sumAmountsByName(
                    this.userId,
                    asset.aid,
                    modifyAmount.year,
                    modifyAmount.month,
                    modifyAmount.day,
                    lastDayOfMonth(modifyAmount.createTms),
                    modifyAmount.createTms,
                )
                // For a debt, expenses raise the balance and income lowers it. For example,
                // toAmount 1000 with expenses 200 and income 50 gives 1150. For an asset the signs
                // are reversed.
                val withFlow = if (asset.isDebt == 1) {
                    BigDecimal(modifyAmount.toAmount)
                        .add(BigDecimal(sums["expenses"] ?: 0.0))
                        .subtract(BigDecimal(sums["income"] ?: 0.0))
                        .toDouble()
                } else {
                    BigDecimal(modifyAmount.toAmount)
                        .add(BigDecimal(sums["income"] ?: 0.0))
                        .subtract(BigDecimal(sums["expenses"] ?: 0.0))
                        .toDouble()
                }
                val relateSums = assetsRepo.getAmountsByCategory(
                    this.userId,
                    asset.aid,
                    modifyAmount.year,
                    modifyAmount.month,
                    modifyAmount.day,
                    lastDayOfMonth(modifyAmount.createTms),
                    modifyAmount.createTms,
                )
                // Entries 5 and 6 of the category sums are applied with opposite signs, and the
                // signs swap between debts and assets in the same way as the income and expense
                // step.
                val finalBalance = if (asset.isDebt == 1) {
                    BigDecimal(withFlow)
                        .add(BigDecimal(relateSums[5] ?: 0.0))
                        .subtract(BigDecimal(relateSums[6] ?: 0.0))
                        .toDouble()
                } else {
                    BigDecimal(withFlow)
                        .add(BigDecimal(relateSums[6] ?: 0.0))
                        .subtract(BigDecimal(relateSums[5] ?: 0.0))
                        .toDouble()
                }
                // If two entries share a key, the later one overwrites the earlier balance.
                series.monthAmount[entry.key] = finalBalance
                prevYear = modifyAmount.year
                prevMonth = modifyAmount.month
                prevValue = finalBalance
            }
            // Carry the last balance forward up to the current month
            if (prevYear.isNotEmpty() && prevMonth.isNotEmpty()) {
                // Targets the month after now because fillMonthlyBalances fills strictly between
                // months. Example: with the last entry in month 10 and now in month 12, the target
                // is month 1 of the next year, so months 11 and 12 are filled.
                val next = Calendar.getInstance(Locale.CHINA)
                next.add(Calendar.MONTH, 1)
                fillMonthlyBalances(
                    prevYear,
                    prevMonth,
                    next.get(Calendar.YEAR).toString(),
                    monthString(next),
                    series,
                    prevValue,
                )
            }
            // Only isDebt == 1 counts as a debt; any other value puts the account with the assets.
            if (asset.isDebt == 1) {
                debtList.add(series)
            } else {
                assetList.add(series)
            }
        }
    }

    /**
     * Only type 1 gets placeholder rows: an empty-year line chart and a default pie with amount
     * "0.0". For other types, items is left as it was.
     */
    private fun showPlaceholderItems(year: String, type: Int) {
        when (type) {
            1 -> {
                items.clear()
                var item = ChartItem()
                item.title = lineChartTitle(1)
                item.yearText = year
                item.type = ChartItem.TYPES.type6
                item.extra = ChartItem.LineChartPoint.createEmptyYear()
                items.add(item)

                item = ChartItem()
                item.amountText = "0.0"
                item.percent = typeLabel(1)
                item.title = sectionTitle(1)
                item.type = ChartItem.TYPES.type2
                item.setSelected(false)
                item.extra = ChartItem.PieChartItem.createDefaults()
                items.add(item)
            }

            else -> {}
        }
    }

    private fun typeLabel(type: Int): String {
        when (type) {
            1 -> return "总资产"
            2 -> return "总负债"
        }
        return ""
    }

    private fun twoDigits(number: Int): String {
        return if (number < 10) "0$number" else number.toString()
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * While loaded is false, a second call made during loading returns without any effect. The
     * rows finally shown then use the first call's year, type and forceRefresh. Calling
     * setLoaded(false) makes the next call rebuild the series.
     */
    fun loadChart(year: String, type: Int, forceRefresh: Boolean) {
        if (!loaded) {
            if (loading) return
            // Set before the coroutine starts so that a quick repeat call sees it and returns.
            loading = true
            showPlaceholderItems(year, type)
            launchIO {
                buildAssetSeries()
                launchUI {
                    loading = false
                    loaded = true
                    refreshChart(year, type, forceRefresh)
                }
            }
        } else {
            refreshChart(year, type, forceRefresh)
        }
    }

    /**
     * Ranks accounts by their current-month balance. Only positive balances take part, and they
     * are sorted largest first.
     */
    private fun appendAssetRanking(type: Int, out: ArrayList<ChartItem>) {
        if (type == 3) return
        val header = createRankHeader(type)
        out.add(header)
        val source = if (type == 1) assetList else debtList
        var positiveTotal = 0.0
        var maxValue = 0.0
        val rankings = ArrayList<LeaderBoardItem>()
        for (series in source) {
            val value = series.monthAmount[currentYearMonth] ?: 0.0
            if (value <= 0) continue
            if (value > maxValue) {
                maxValue = value
            }
            positiveTotal = BigDecimal(positiveTotal).add(BigDecimal(value)).toDouble()
            // Writes the balance into the shared Assets object, which is passed on to the
            // leaderboard item.
            series.assets.amount = value
            val leaderBoardItem = LeaderBoardItem(
                AssetTypeHelper.INSTANCE.iconForType(series.assets.cid),
                series.assets.name,
                "",
                DefaultCategorySubFormat.df.format(value),
                0,
                series.assets.remark,
                value,
                series.assets,
            )
            rankings.add(leaderBoardItem)
        }
        // Without any positive balance, the header is followed by a single empty leaderboard row.
        if (positiveTotal == 0.0 || rankings.isEmpty()) {
            out.add(ChartItem.LeaderBoardItem.createEmpty())
            return
        }
        if (rankings.size > 1) {
            rankings.sortWith { o1, o2 -> o2.extraValue.compareTo(o1.extraValue) }
        }
        for (leaderBoardItem in rankings) {
            // Share of the positive total, rounded to 5 places. Example: balances 300 and 150 give
            // a total of 450, so the shares are 0.66667 ("66.7%") and 0.33333 ("33.3%").
            val percent =
                percentFormat.format(BigDecimal(leaderBoardItem.extraValue).divide(BigDecimal(positiveTotal), 5, RoundingMode.HALF_UP))
            leaderBoardItem.percentage = percent
            // Bar length relative to the largest balance
            leaderBoardItem.progress =
                (BigDecimal(leaderBoardItem.extraValue).divide(BigDecimal(maxValue), 2, RoundingMode.HALF_UP).toDouble() * 100).toInt()
            val rankItem = ChartItem()
            rankItem.type = ChartItem.TYPES.type4
            rankItem.extra = leaderBoardItem
            out.add(rankItem)
        }
    }

    /**
     * Emits one line-chart row with twelve points, one per month of the given year. Months without
     * a stored balance, such as months before the first modification or after the current month,
     * plot as 0.
     */
    private fun appendMonthlyTrend(year: String, type: Int, out: ArrayList<ChartItem>) {
        val item = ChartItem()
        item.title = lineChartTitle(type)
        item.yearText = year
        item.type = ChartItem.TYPES.type6
        val trend = ArrayList<LineChartPoint>()
        if (type == 3) {
            // Net worth: assets minus debts for each month
            for (i in 1..12) {
                val assetSum = sumMonth(assetList, year + twoDigits(i))
                val debtSum = sumMonth(debtList, year + twoDigits(i))
                val value = BigDecimal(assetSum).subtract(BigDecimal(debtSum)).toDouble()
                trend.add(LineChartPoint(i, value))
            }
            item.extra = trend
            out.add(item)
            return
        }
        val source = if (type == 1) assetList else debtList
        for (i in 1..12) {
            val value = sumMonth(source, year + twoDigits(i))
            trend.add(LineChartPoint(i, value))
        }
        item.extra = trend
        out.add(item)
    }

    /**
     * Months missing from a series add nothing. Each addition goes through BigDecimal and back to
     * double.
     */
    private fun sumMonth(series: Iterable<AssetSeries>, yearMonth: String): Double {
        var total = 0.0
        for (assetSeries in series) {
            val value = assetSeries.monthAmount[yearMonth]
            if (value != null) {
                total = BigDecimal(total).add(BigDecimal(value)).toDouble()
            }
        }
        return total
    }

    /**
     * Only type 3 gets this header and row. The totals sum every current-month balance, including
     * zero and negative ones, unlike the ranking.
     */
    private fun appendTotalsRow(type: Int, out: ArrayList<ChartItem>) {
        if (type != 3) return
        val header = createTotalHeader()
        out.add(header)
        val item = ChartItem()
        item.title = sectionTitle(3)
        item.type = ChartItem.TYPES.type7
        var assetTotal = BigDecimal(0.0)
        for (series in assetList) {
            val value = series.monthAmount[currentYearMonth] ?: 0.0
            assetTotal = assetTotal.add(BigDecimal(value))
        }
        var debtTotal = BigDecimal(0.0)
        for (series in debtList) {
            val value = series.monthAmount[currentYearMonth] ?: 0.0
            debtTotal = debtTotal.add(BigDecimal(value))
        }
        item.extra = RangeStats("", "", assetTotal.toDouble(), debtTotal.toDouble())
        out.add(item)
    }

    /**
     * Groups the current-month balances by Assets.groupName() into pie slices.
     */
    private fun appendCompositionPie(type: Int, forceRefresh: Boolean, out: ArrayList<ChartItem>) {
        if (type == 3) return
        val pieItem = ChartItem()
        pieItem.percent = typeLabel(type)
        pieItem.title = sectionTitle(type)
        pieItem.type = ChartItem.TYPES.type2
        // A forced refresh leaves the pie unselected; otherwise it starts selected.
        pieItem.setSelected(!forceRefresh)

        val items = ArrayList<PieChartItem>()
        val groupTotals = HashMap<String, Double>()
        val source = if (type == 1) assetList else debtList
        // grandTotal adds every balance, including negatives, and becomes the displayed amount.
        // shownTotal adds only positive balances and is the base for the slice percentages.
        var grandTotal = BigDecimal(0.0)
        var shownTotal = 0.0
        for (series in source) {
            val value = series.monthAmount[currentYearMonth] ?: 0.0
            if (value > 0) {
                val key = series.assets.groupName()
                if (groupTotals.containsKey(key)) {
                    val merged = groupTotals[key] ?: 0.0
                    groupTotals[key] = BigDecimal(merged).add(BigDecimal(value)).toDouble()
                } else {
                    groupTotals[key] = value
                }
                shownTotal = BigDecimal(shownTotal).add(BigDecimal(value)).toDouble()
            }
            grandTotal = grandTotal.add(BigDecimal(value))
        }
        pieItem.amountText = DefaultCategorySubFormat.df.format(grandTotal)
        // When no balance is positive, the default slices are shown, but the amount text still
        // carries grandTotal.
        if (shownTotal == 0.0) {
            pieItem.extra = PieChartItem.createDefaults()
            out.add(pieItem)
            return
        }

        val sorted = groupTotals.entries.sortedByDescending { it.value }
        val sortedMap: MutableMap<String, Double> = LinkedHashMap()
        for ((key, value) in sorted) {
            sortedMap[key] = value
        }
        // The five largest groups get their own slice; with more than six groups the rest are merged into "其他"
        var cumulativePercent = BigDecimal(0.0)
        for ((key, value) in sortedMap) {
            // Slice ids are 1-based in insertion order. In the merge branch the new slice is
            // discarded.
            val slice = PieChartItem(items.size + 1, "", 0.0, "")
            if (items.size == 5 && sortedMap.size > 6) {
                slice.category = "其他"
                slice.amount = value
                slice.percentText = percentFormat.format(BigDecimal(1.0).subtract(cumulativePercent))
                items.add(slice)
            } else if (items.size > 5) {
                val other = items[items.size - 1]
                other.amount = BigDecimal(other.amount).add(BigDecimal(value)).toDouble()
            } else {
                slice.category = key
                slice.amount = value
                val ratio = BigDecimal(value).divide(BigDecimal(shownTotal), 5, RoundingMode.HALF_UP)
                cumulativePercent = cumulativePercent.add(ratio)
                slice.percentText = percentFormat.format(ratio)
                items.add(slice)
            }
        }
        pieItem.extra = items
        out.add(pieItem)
    }

    /**
     * Row order is trend, pie, ranking, totals. items is touched only after all rows are built, so
     * observers never see a half-built list.
     */
    private fun refreshChart(year: String, type: Int, forceRefresh: Boolean) {
        val out = ArrayList<ChartItem>()
        appendMonthlyTrend(year, type, out)
        appendCompositionPie(type, forceRefresh, out)
        appendAssetRanking(type, out)
        appendTotalsRow(type, out)
        items.clear()
        items.addAll(out)
    }

    private fun createRankHeader(type: Int): ChartItem {
        val header = ChartItem()
        header.type = ChartItem.TYPES.type3
        header.extra = rankTitle(type)
        return header
    }

    private fun createTotalHeader(): ChartItem {
        val header = ChartItem()
        header.type = ChartItem.TYPES.type8
        header.title = sectionTitle(3)
        return header
    }

    private fun monthString(calendar: Calendar): String {
        val month = calendar[Calendar.MONTH] + 1
        return if (month < 10) "0$month" else month.toString()
    }

    private fun sectionTitle(type: Int): String {
        return when (type) {
            2 -> getString(R.string.shark_assets_minus_title)
            3 -> getString(R.string.shark_assets_natural_title)
            else -> getString(R.string.shark_assets_sum_title)
        }
    }

    // Number of whole months strictly between the two year/month pairs
    private fun monthsBetween(fy: String, fm: String, ty: String, tm: String): Int {
        // Example: from month 10 to month 1 of the next year gives 12 - 10 + 0 + 1 - 1 = 2.
        // Same-year months 3 and 4 give 0. An unparsable input logs the exception and returns 0.
        return try {
            val fromYear = fy.toInt()
            val fromMonth = fm.toInt()
            val toYear = ty.toInt()
            val toMonth = tm.toInt()
            var months = 0
            if (fromYear == toYear) {
                months = toMonth - fromMonth - 1
            } else if (fromYear < toYear) {
                months = 12 - fromMonth + (toYear - fromYear - 1) * 12 + toMonth - 1
            }
            if (months < 0) 0 else months
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun rankTitle(type: Int): String {
        return when (type) {
            1 -> getString(R.string.shark_assets_leader_board_title)
            2 -> getString(R.string.shark_assets_leader_board_title_minus)
            else -> ""
        }
    }

    private fun lineChartTitle(type: Int): String {
        return when (type) {
            2 -> getString(R.string.shark_assets_chart_line_title_minus)
            3 -> getString(R.string.shark_assets_chart_line_title_natural)
            else -> getString(R.string.shark_assets_chart_line_title_sum)
        }
    }

    /**
     * Returns the number of days in the month that contains the timestamp, as a two-character
     * string such as "28" or "31".
     */
    private fun lastDayOfMonth(milliseconds: Long): String {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.setTimeInMillis(milliseconds)
        val day = calendar.getActualMaximum(Calendar.DATE)
        return if (day < 10) "0$day" else day.toString()
    }

    /**
     * Moves to day 1 of the 1-based month, then adds monthsToAdd, letting Calendar roll over into
     * the next year. The time of day stays as it was at creation.
     */
    private fun createCalendar(year: Int, month: Int, monthsToAdd: Int): Calendar {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DATE] = 1
        calendar.add(Calendar.MONTH, monthsToAdd)
        return calendar
    }

    // Carries a balance forward month by month, applying the bills and transfers of each month
    private fun fillMonthlyBalances(
        fy: String,
        fm: String,
        ty: String,
        tm: String,
        series: AssetSeries,
        startValue: Double,
    ) {
        // runningValue becomes the balance of each filled month in turn, with each month built on
        // the one before.
        var runningValue = startValue

        val monthCount = monthsBetween(fy, fm, ty, tm)
        if (monthCount <= 0) return

        // The filled months run from one month after the from-month to monthCount months after it.
        // Example: from month 10 with a count of 2, the range is month 11 to month 12, ending on
        // day 31.
        var startCal = createCalendar(fy.toInt(), fm.toInt(), 1)
        val startYear = startCal[Calendar.YEAR].toString()
        val startMonth = monthString(startCal)
        if (monthCount > 1) {
            startCal = createCalendar(fy.toInt(), fm.toInt(), monthCount)
        }
        val endYear = startCal[Calendar.YEAR].toString()
        val endMonth = monthString(startCal)
        val endDay = lastDayOfMonth(startCal.timeInMillis)

        // Both queries cover the whole range at once and return per-month maps keyed by year +
        // month. That replaces one query per month.
        val accountMap =
            assetsRepo.getTypeAccounts(userId, series.assetId, startYear, startMonth, "01", endYear, endMonth, endDay)
        val amountMap =
            assetsRepo.getTypeAmounts(userId, series.assetId, startYear, startMonth, "01", endYear, endMonth, endDay)

        // Each month applies that month's bills first, then its transfers, with the same
        // debt/asset sign swap used in buildAssetSeries. A month with no data keeps the previous
        // balance.
        for (i in 1..monthCount) {
            val monthCal = createCalendar(fy.toInt(), fm.toInt(), i)
            val year = monthCal[Calendar.YEAR].toString()
            val month = monthString(monthCal)
            val totalExpense = accountMap[year + month]?.expenses ?: 0.0
            val totalIncome = accountMap[year + month]?.income ?: 0.0

            runningValue = if (series.assets.isDebt == 1) {
                BigDecimal(runningValue).add(BigDecimal(totalExpense)).subtract(BigDecimal(totalIncome)).toDouble()
            } else {
                BigDecimal(runningValue).add(BigDecimal(totalIncome)).subtract(BigDecimal(totalExpense)).toDouble()
            }

            val relateOut = amountMap[year + month]?.outDouble() ?: 0.0
            val relateIn = amountMap[year + month]?.inDouble() ?: 0.0
            runningValue = if (series.assets.isDebt == 1) {
                BigDecimal(runningValue).add(BigDecimal(relateOut)).subtract(BigDecimal(relateIn)).toDouble()
            } else {
                BigDecimal(runningValue).add(BigDecimal(relateIn)).subtract(BigDecimal(relateOut)).toDouble()
            }

            // The to-month itself is never written here. It gets its balance from its own
            // modification entry.
            series.monthAmount[year + month] = runningValue
        }
    }
}
