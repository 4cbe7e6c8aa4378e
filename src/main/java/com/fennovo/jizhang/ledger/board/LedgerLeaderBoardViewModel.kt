/*
 * Shows a leaderboard of ledger records for the current user and book over one month cycle,
 * filtered by `type`. Callers set `year`, `month`, `type`, `orderType` and `timestamp`, then call
 * `reload`. `reload` rebuilds `items` from the cached totals and record lists when all four are
 * present. Otherwise it queries the DAO on the IO side, caches the results under a lock, and fills
 * `items` on the UI side. `clear` empties the cache and bumps `generation`, so a query already
 * running drops its results.
 */
package com.fennovo.jizhang.ledger.board

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardTotalItem
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardItem
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardSortOption
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import java.math.BigDecimal
import java.util.Date

class LedgerLeaderBoardViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null when `getDataBase` returns null; every query then yields null, nothing is cached and
     * `buildItems` shows the empty layout.
     */
    private val ledgerDao: LedgerDao?

    var year = ""

    var month = ""

    var type = ""

    val items = ObservableArrayList<LeaderboardItem>()

    /**
     * Exactly "account" selects `getRecordsInRangeOrdered` and `accountDetails`; any other value
     * selects `getRecordsInRangeByType` and `categoryDetails`.
     */
    var orderType = "account"

    /**
     * Read only to format the cycle range in the summary title when the start day is above 1.
     */
    var timestamp = 0L

    private var totalAmount: Double? = null
    private var totalCount: Double? = null
    /**
     * A query fills only the list for the current `orderType`, so the cache in `reload` is
     * complete only after both orders have been loaded since the last `clear`.
     */
    private var accountDetails: List<LedgerAccountCategoryDetail>? = null
    private var categoryDetails: List<LedgerAccountCategoryDetail>? = null

    /**
     * Read without the lock when a load starts and compared under the lock when it finishes.
     */
    @Volatile
    private var generation = 0

    fun clear() {
        synchronized(this) {
            generation++
            totalAmount = null
            totalCount = null
            accountDetails = null
            categoryDetails = null
        }
    }

    init {
        val db = LedgerDataBase.getDataBase(application.applicationContext)
        ledgerDao = db?.getCategoryDao()
    }

    /**
     * `reload` passes the range sum as `total` and the largest single record as `allTotal`.
     * Example: sum 200, largest 80 and a record of 50 give percent 0.25 and ratio 0.625, both
     * rounded half-up to three places.
     */
    private fun buildItems(total: Double?, allTotal: Double?, details: List<LedgerAccountCategoryDetail>?): ArrayList<LeaderboardItem> {
        val itemList = ArrayList<LeaderboardItem>()
        // 总金额
        var summaryTitle = getString(R.string.ly_041)
        var sortTitle = getString(R.string.ly_040)
        if ("income" == type) {
            summaryTitle = getString(R.string.ly_043)
            sortTitle = getString(R.string.ly_042)
        }
        val startDay = LedgerBookManager.instance.getStartDay()
        // With a start day of 1 the cycle is the calendar month, so no range is shown.
        if (startDay > 1) {
            val rangeText = MonthCycleUtil.formatCycleRange(Date(timestamp), startDay)
            summaryTitle += "（$rangeText）"
        }

        // 条目类型：1 汇总，2 排序选项，3 进度，4 空
        if (total == null || total == 0.0 || allTotal == null || allTotal == 0.0 || details == null || details.isEmpty()) {
            itemList.add(LeaderboardItem(LeaderboardTotalItem(summaryTitle, "0.00"), 1))
            itemList.add(LeaderboardItem(LeaderboardSortOption(sortTitle, true, orderType), 2))
            itemList.add(LeaderboardItem(null, 4))
            return itemList
        }

        itemList.add(
            LeaderboardItem(
                LeaderboardTotalItem(summaryTitle, MoneyFormatter.twoDecimalFormat.format(total)),
                1
            )
        )
        itemList.add(LeaderboardItem(LeaderboardSortOption(sortTitle, false, orderType), 2))
        // 进度
        for (detail in details) {
            val item = ChartData2.CategoryItem()
            item.id = detail.client_id
            item.amount = detail.account!!
            item.percent = BigDecimal.valueOf(detail.account!!)
                .divide(BigDecimal.valueOf(total), 3, BigDecimal.ROUND_HALF_UP).toDouble()
            item.ratio = BigDecimal.valueOf(detail.account!!)
                .divide(BigDecimal.valueOf(allTotal), 3, BigDecimal.ROUND_HALF_UP).toDouble()
            detail.category_type
            item.icon = detail.icon_name
            // A remark that is blank once its tag is removed falls back to the category name.
            val remark = detail.remark ?: ""
            var name: String? = AppUtils2.removeRemarkTag(remark)
            if (name.isNullOrEmpty()) name = detail.category_name
            item.name = name
            item.date = detail.cid.toString()
            item.week = detail.dateShow
            itemList.add(LeaderboardItem(item, 3))
        }
        return itemList
    }

    fun reload() {
        // The cache path runs synchronously on the caller's thread.
        if (totalAmount != null && totalCount != null && accountDetails != null && categoryDetails != null) {
            items.clear()
            if (orderType == "account") {
                items.addAll(buildItems(totalCount, totalAmount, accountDetails))
            } else {
                items.addAll(buildItems(totalCount, totalAmount, categoryDetails))
            }
        } else {
            // Captured before launching so the results can be discarded if `clear` runs meanwhile.
            val gen = generation
            launchIO {
                var dao = ledgerDao
                var details: List<LedgerAccountCategoryDetail>?
                val user = UserManager.getUid()
                val bookId = LedgerBookManager.instance.getBookId()
                val startDay = LedgerBookManager.instance.getStartDay()
                var rangeStartMonth = month
                var rangeEndYear = year
                var rangeEndMonth = month
                // 起始日不是 1 号时，区间结束于下个月
                if (startDay > 1) {
                    val day = "01"
                    val startDate = DateUtils2.parseDateParts(year, month, day)
                    val nextMonthFirst = DateUtils2.firstDayOfNextMonth(startDate)
                    rangeEndYear = DateUtils2.formatYear(nextMonthFirst.time)
                    rangeEndMonth = DateUtils2.formatMonth(nextMonthFirst.time)
                }
                // Pads the day to two digits, e.g. 5 becomes "05".
                val startDayText = if (startDay < 10) "0$startDay" else startDay.toString()

                // 按类型取当前用户区间内账单最大数、总账单
                val amount = dao?.maxAccountInRangeByType(year, rangeStartMonth, rangeEndYear, rangeEndMonth, startDayText, user, bookId, type)
                val count = dao?.sumInRangeByType(year, rangeStartMonth, rangeEndYear, rangeEndMonth, startDayText, user, bookId, type)

                // 账单详细
                dao = ledgerDao
                val byAccount = orderType == "account"
                if (byAccount) {
                    details = dao?.getRecordsInRangeOrdered(year, rangeStartMonth, rangeEndYear, rangeEndMonth, startDayText, user, bookId, type)
                } else {
                    details = dao?.getRecordsInRangeByType(year, rangeStartMonth, rangeEndYear, rangeEndMonth, startDayText, user, bookId, type)
                }
                // The check and the writes share the lock with `clear`, so a `clear` cannot land
                // between them.
                synchronized(this@LedgerLeaderBoardViewModel) {
                    if (gen != generation) return@launchIO
                    totalAmount = amount
                    totalCount = count
                    if (byAccount) accountDetails = details else categoryDetails = details
                }
                launchUI {
                    // Checked again because `clear` may run after the lock is released but before
                    // this block runs.
                    if (gen != generation) return@launchUI
                    items.clear()
                    items.addAll(buildItems(count, amount, details))
                }
            }
        }
    }
}
