/*
 * Loads the leaderboard rows for a period and category type and publishes them through the
 * observable items list. fetchData builds three repository streams (the largest amount, the total
 * and the per-category totals), all with the same period bounds derived from the report start day,
 * zips them, and turns each combined emission into rows with buildItemList. The categoryType and
 * orderType fields are shared state read while the streams and rows are built, so both must be set
 * before fetchData subscribes. Errors and empty data both produce the placeholder row set.
 */
package com.fennovo.jizhang.module.chart.leaderboard

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.bean.CategoryTotalDetail
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.observers.DisposableObserver
import java.math.BigDecimal

class LeaderboardViewModel(application: Application) : BaseViewModel(application) {
    private val detailRepo: DetailRepository
    /**
     * Its contents are replaced wholesale on each result or error; onCleared empties it.
     */
    val items = ObservableArrayList<LeaderboardItem>()
    private val disposables = CompositeDisposable()
    /**
     * Set by fetchData before any stream is built; buildItemList switches to the income strings
     * only when it equals "income".
     */
    private var categoryType = "expenses"

    /**
     * Passed to the category query and copied into the sort row; outside code changes it only
     * through updateOrderType.
     */
    var orderType = "account"
        private set


    /**
     * Rows always start with a total row (type 1) and a sort row (type 2). When any input is null,
     * the total or maximum is zero, or the list is empty, a single type 4 row follows, the total
     * reads "0.00" and the sort row is marked checked; otherwise each category becomes a type 3
     * row. The zero checks also keep the divisions below from dividing by zero.
     */
    private fun buildItemList(
        year: String,
        month: String,
        totalValue: Double?,
        maxValue: Double?,
        accounts: List<CategoryTotalDetail>?
    ): ArrayList<LeaderboardItem> {
        val result = ArrayList<LeaderboardItem>()
        var title = getString(R.string.sk_leaderboard_summary_expense_title)
        var optionTitle = getString(R.string.sk_leaderboard_sort_expense)
        if (categoryType == "income") {
            title = getString(R.string.sk_leaderboard_summary_income_title)
            optionTitle = getString(R.string.sk_leaderboard_sort_income)
        }
        val dateStr = ReportPeriod.buildPeriodText(year, month)
        if (dateStr != "") {
            // The period text is appended in full-width parentheses.
            title = "$title（$dateStr）"
        }
        if (totalValue == null || totalValue == 0.0 || maxValue == null || maxValue == 0.0 || accounts == null || accounts.isEmpty()) {
            result.add(LeaderboardItem(LeaderboardTotalItem(title, "0.00"), 1))
            result.add(
                LeaderboardItem(
                    LeaderboardSortOption(optionTitle, true, orderType),
                    2
                )
            )
            result.add(LeaderboardItem(null, 4))
            return result
        }

        val totalStr = MoneyFormatter.twoDecimalFormat.format(totalValue)
        result.add(LeaderboardItem(LeaderboardTotalItem(title, totalStr), 1))
        result.add(LeaderboardItem(LeaderboardSortOption(optionTitle, false, orderType), 2))
            for (account in accounts) {
                val item = ChartData2.CategoryItem()
                item.id = account.client_id()
                val accTotal = account.total() ?: 0.0
                item.amount = accTotal
                val percentBigDeci = BigDecimal.valueOf(accTotal)
                // Share of the total, three decimals rounded half up: 50 of a 200 total gives
                // 0.250.
                item.percent = percentBigDeci.divide(
                    BigDecimal.valueOf(totalValue),
                    3,
                    BigDecimal.ROUND_HALF_UP
                ).toDouble()
                // Size relative to the largest amount, same rounding: 50 against a maximum of 80
                // gives 0.625.
                item.ratio = percentBigDeci.divide(
                    BigDecimal.valueOf(maxValue),
                    3,
                    BigDecimal.ROUND_HALF_UP
                ).toDouble()
                account.category_type()
                item.icon = account.icon_name()
                // The display name is the remark with its tags removed, falling back to the
                // category name when nothing remains.
                var name = AppUtils2.removeRemarkTag(account.remark() ?: "")
                if (name.isEmpty()) {
                    name = account.category_name() ?: ""
                }
                item.name = name
                item.date = account.category_id()
                item.week = account.getDateShow()
                result.add(LeaderboardItem(item, 3))
            }
        return result
    }

    /**
     * The start day is zero-padded to two digits (5 becomes "05"). When it is above 1 the end year
     * and month are those of the following month; otherwise the same year and month are passed as
     * both start and end. The current orderType is passed along to the query too.
     */
    private fun fetchAccountDetails(
        bookId: String,
        userId: String,
        month: String,
        year: String,
        type: String
    ): Observable<List<CategoryTotalDetail>> {
        val startDay = ReportPeriod.getStartDay()
        val startDayStr = if (startDay < 10) "0$startDay" else startDay.toString()
        val nextYear: String
        val nextMonth: String
        if (startDay > 1) {
            val calendar = DateUtils2.parseDateParts(year, month, "01")
            val next = DateUtils2.firstDayOfNextMonth(calendar)
            nextYear = DateUtils2.formatYear(next.time)
            nextMonth = DateUtils2.formatMonth(next.time)
        } else {
            nextYear = year
            nextMonth = month
        }
        return detailRepo.getCategoryTotals(
            year,
            month,
            nextYear,
            nextMonth,
            startDayStr,
            type,
            userId,
            bookId,
            orderType
        )
    }

    /**
     * Same period bounds as fetchAccountDetails, but yields the largest amount, which
     * buildItemList uses as the divisor for each row's ratio.
     */
    private fun fetchMaxDetail(
        bookId: String,
        userId: String,
        month: String,
        year: String,
        type: String
    ): Observable<Double> {
        val startDay = ReportPeriod.getStartDay()
        val startDayStr = if (startDay < 10) "0$startDay" else startDay.toString()
        val nextYear: String
        val nextMonth: String
        if (startDay > 1) {
            val calendar = DateUtils2.parseDateParts(year, month, "01")
            val next = DateUtils2.firstDayOfNextMonth(calendar)
            nextYear = DateUtils2.formatYear(next.time)
            nextMonth = DateUtils2.formatMonth(next.time)
        } else {
            nextYear = year
            nextMonth = month
        }
        return detailRepo.observeMaxAccountInRange(
            year,
            month,
            nextYear,
            nextMonth,
            startDayStr,
            type,
            userId,
            bookId
        )
    }


    /**
     * Same period bounds again; the total becomes the divisor for each row's percent and is shown,
     * to two decimals, in the summary row.
     */
    private fun fetchTotalDetail(
        bookId: String,
        userId: String,
        month: String,
        year: String,
        type: String
    ): Observable<Double> {
        val startDay = ReportPeriod.getStartDay()
        val startDayStr = if (startDay < 10) "0$startDay" else startDay.toString()
        val nextYear: String
        val nextMonth: String
        if (startDay > 1) {
            val calendar = DateUtils2.parseDateParts(year, month, "01")
            val next = DateUtils2.firstDayOfNextMonth(calendar)
            nextYear = DateUtils2.formatYear(next.time)
            nextMonth = DateUtils2.formatMonth(next.time)
        } else {
            nextYear = year
            nextMonth = month
        }
        return detailRepo.getTotal(
            year,
            month,
            nextYear,
            nextMonth,
            startDayStr,
            type,
            userId,
            bookId
        )
    }


    /**
     * categoryType is stored first because buildItemList reads the field, not this argument. The
     * user id and default book id are read again on each call, so every refetch uses their values
     * at that moment.
     */
    fun fetchData(year: String, month: String, categoryType: String) {
        this.categoryType = categoryType
        val userId = UserManager.getUid()
        val bookId = TallyDefaults.defaultId()
        val maxObserver =
            fetchMaxDetail(bookId, userId, month, year, categoryType)
        val totalObservable =
            fetchTotalDetail(bookId, userId, month, year, categoryType)
        val accountObservable =
            fetchAccountDetails(bookId, userId, month, year, categoryType)

        if (totalObservable == null || accountObservable == null || maxObserver == null) {
            return
        }

       val disposable = object : DisposableObserver<ArrayList<LeaderboardItem>>() {
            // Each result replaces the list contents entirely.
            override fun onNext(itemList: ArrayList<LeaderboardItem>) {
                dispose()
                items.clear()
                items.addAll(itemList)
            }

            override fun onComplete() {
                dispose()
            }

            // On failure the list is rebuilt from null inputs, which takes the placeholder branch
            // of buildItemList.
            override fun onError(e: Throwable) {
                dispose()
                Log.d("wentest", "fetchData onError " + e.message)
                items.clear()
                items.addAll(
                    buildItemList(
                        year,
                        month,
                        null,
                        null,
                        null
                    )
                )
            }
        }
        // Any earlier fetch still running is cancelled so its result cannot replace this one.
        disposables.clear()
        disposables.add(disposable)
        // zip emits only once all three streams have emitted, pairing their values in order, and
        // buildItemList runs on each such triple.
        Observable.zip(
            maxObserver,
            totalObservable,
            accountObservable,
            Function3<Double, Double, List<CategoryTotalDetail>, ArrayList<LeaderboardItem>> { maxValue: Double, totalValue: Double, accounts: List<CategoryTotalDetail> ->
                buildItemList(
                    year,
                    month,
                    totalValue,
                    maxValue,
                    accounts
                )
            })
            .safeSubscribe(disposable)
    }

    /**
     * Only stores the value; fetchData must run afterwards for the new order to take effect.
     */
    fun updateOrderType(newOrderType: String) {
        orderType = newOrderType
    }


    /**
     * Disposes any pending fetch so its observer receives no further results once the view model
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        items.clear()
    }

    init {
        // The repository is taken from the application's component once per view model.
        detailRepo = AccountApp.accountComponent(application).detailRepository()
    }
}
