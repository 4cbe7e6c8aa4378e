/*
 * Loads ledger data for a calendar screen, keeps it in two caches, and tells observers which cache
 * entry changed by posting its key to LiveData. Month loads ask the repository for per-day totals,
 * turn each day into a calendar-view Calendar that carries income and expense schemes and a budget
 * marker, and store the map under year plus month. Day loads subscribe one Rx observer at a time
 * and cache the detail list for that date. Observers then read the caches through getDayAccounts
 * and getMonthCalendars. Deletes go through the repository and then restart sync.
 */
package com.fennovo.jizhang.module.calendar.account

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.haibin.calendarview.Calendar
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.DayAccountBean
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.notice.notice2.NoticeManager
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.sync2.SyncManager

import io.reactivex.observers.DisposableObserver

import java.math.RoundingMode
import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

/**
 * ViewModel for account calendar.
 */
class AccountCalendarViewModel(application: Application) : BaseViewModel(application) {

    // LiveData notifications
    val dayUpdates = MutableLiveData<String>() // day key for updates
    /**
     * Posts year plus month exactly as passed to loadMonthAccounts, for example "202403" when
     * called through loadMonth, which is also the monthCache key.
     */
    val monthUpdates = MutableLiveData<String>() // month key for updates
    val categoryChanges = MutableLiveData<CategoryChange>()

    // Current year and month
    var currentYear = 0
    /**
     * Both start at 0, so no month matches in isCurrentMonth and every day gets scheme "0" until
     * the screen sets them.
     */
    var currentMonth = 0

    // Data cache
    private val dayCache = hashMapOf<String, List<AccountDetailAndTotalByDay>>()
    /**
     * Inner maps are keyed by Calendar.toString(), so lookups must use the calendar library's own
     * string form of a date.
     */
    private val monthCache = hashMapOf<String, Map<String, Calendar>>()
    /**
     * Computed once on demand and kept until clearDailyBudget resets it, so a budget change is not
     * seen until then.
     */
    private var cachedDailyBudget: String? = null

    private val repository = AccountApp.accountComponent(application).detailRepository()
    private val uid = UserManager.currentUid()

    /**
     * Holds the only in-flight day query, so a new loadDays or onCleared can dispose it before its
     * result arrives.
     */
    private var loadObserver: DisposableObserver<List<AccountDetailAndTotalByDay>>? = null

    class CategoryChange {
        val label: String? = null
        val value: String? = null
        val type: Int = 0
    }

    fun loadMonth(year: Int, month: Int) {
        // Pads single-digit months, so 3 becomes "03" and the month key is "202403".
        val monthString = if (month < 10) "0$month" else month.toString()
        loadMonthAccounts(year.toString(), monthString)
    }

    /**
     * Load day data
     */
    fun loadDays(year: Int, month: Int, day: Int) {
        val currentBookId = TallyDefaults.defaultId()

        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()

        // Cancel previous load if still running
        if (loadObserver != null && !loadObserver!!.isDisposed) {
            loadObserver!!.dispose()
        }

        // Load new data
        loadObserver = object : DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            override fun onNext(t: List<AccountDetailAndTotalByDay>) {
                // The key joins unpadded year, month and day with dashes (2024, 3, 5 -> "2024-3-5"),
                // unlike the padded strings sent to the query, so getDayAccounts must be called
                // with this form.
                val key = year.toString() + "-" + month + "-" + day
                dayCache[key] = t

                // Concatenates without separators, so 2024, 3, 5 becomes "202435".
                val updateKey = "$year$month$day"
                dayUpdates.postValue(updateKey)
            }

            // Failures are dropped, so nothing is cached or posted for that day.
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }

        // The query takes zero-padded month and day strings ("03", "05"), while the cache key
        // above uses the raw numbers.
        repository.queryDetailsByDay(year.toString(), monthStr, dayStr, uid, currentBookId)
            .subscribe(loadObserver!!)
    }

    /**
     * Load month account data
     */
    fun loadMonthAccounts(year: String, month: String) {
        val bid = TallyDefaults.defaultId()

        // The map is built locally and only written to monthCache inside launchUI.
        launchIO {
            val data = repository.getDayAccountsByMonth(uid, bid, year, month)

            val updates = hashMapOf<String, Calendar>()
            data.forEach { bean ->
                val calendar = toCalendar(Integer.parseInt(year), Integer.parseInt(month), bean)
                updates[calendar.toString()] = calendar
            }

            launchUI {
                monthCache[year + month] = updates
                monthUpdates.postValue("$year$month")
            }
        }
    }

    // ---------------------------- Budget ----------------------------

    fun hasBudget(): Boolean {
        timber.log.Timber.tag("SkCal").d("budget | has: %s", BudgetUtil.hasBudget(uid))
        return BudgetUtil.hasBudget(uid)
    }

    fun isCurrentMonth(year: Int?, month: Int?): Boolean {
        return year != null && year == currentYear
                && month != null && month == currentMonth
    }

    /**
     * Divides the total budget by the number of days in today's month. For example, 1000 over 31
     * days is 32.258, formatted as "32.3". Returns "" when there is no budget.
     */
    fun getDailyBudgetText(): String {
        if (cachedDailyBudget == null && hasBudget()) {
            // Calculate daily budget
            val budget = BudgetUtil.getTotalBudgetAmount(uid)
            val calendar = java.util.Calendar.getInstance()
            // Uses the system clock's current month, not the month being displayed.
            val days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            cachedDailyBudget = formatAmount(budget / days)
        }
        return cachedDailyBudget ?: ""
    }

    fun clearDailyBudget() {
        cachedDailyBudget = null
    }

    // ---------------------------- Schemes ----------------------------

    private fun schemeFor(year: Int, month: Int, expenses: Double): String {
        // The codes are "0" for no marking (no budget, or not the current month), "1" for within
        // the daily budget and "2" for over it.
        return if (hasBudget() && isCurrentMonth(year, month)) {
            // The budget is read back from the formatted text. If parsing fails it becomes 0.0, so
            // any positive expense is marked "2".
            val budget = try {
                val dailyBudgetText = getDailyBudgetText()
                DecimalFormat("#.#").parse(dailyBudgetText).toDouble()
            } catch (e: Exception) {
                0.0
            }
            if (expenses > budget) "2" else "1"
        } else {
            "0"
        }
    }

    private fun toCalendar(year: Int, month: Int, bean: DayAccountBean): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = bean.dayInt()

        // Add schemes
        calendar.addScheme(Calendar.Scheme(0, 0, bean.incomeStr()))
        // Income goes in first and expenses second, so the scheme list holds them in that order.
        calendar.addScheme(Calendar.Scheme(1, 0, bean.expensesStr()))

        // Mark whether the day's expenses exceed the daily budget
        calendar.scheme = schemeFor(year, month, bean.expenses)

        timber.log.Timber.tag("SkCal").d("to calendar ${calendar.year}${calendar.month}${calendar.day}, ${calendar.scheme}")
        return calendar
    }

    // ---------------------------- Sync ----------------------------

    private fun registerSyncListeners() {
        // Replaces the sync listener with a fresh one, then posts a SimpleMarker on the default
        // EventBus.
        SyncManager.resetSync(SyncListener())
        EventBus.getDefault().post(SimpleMarker())
    }

    /**
     * Success and failure both refresh the count of unuploaded items; only success also syncs
     * remark images.
     */
    private class SyncListener : SyncManager.SyncListener {

        override fun onSuccess() {
            NoticeManager.getInstance().loadUnuploadedCount()
            RemarkImageManager.syncImages()
        }

        override fun onFailure() {
            NoticeManager.getInstance().loadUnuploadedCount()
        }

        override fun onStart(all: Int, finish: Int) {}

        override fun onFinish() {}

        override fun onComplete(status: Int) {}
    }

    // ---------------------------- Delete ----------------------------

    fun deleteDetail(detail: AccountCategoryDetail) {
        // The record is identified by both record id and client id.
        val recordId = detail.account_detail().record_id()
        val clientId = detail.account_detail().client_id()
        repository.delete(recordId, clientId)
        registerSyncListeners()
    }

    fun removeRecord(year: String?, month: String?, day: String?) {
        repository.deleteDayRecords(year, month, day)
        registerSyncListeners()
    }

    // ---------------------------- Utils ----------------------------

    private fun formatAmount(value: Double): String {
        // Keeps at most one decimal and rounds half up, so 12.25 gives "12.3" and 12.0 gives "12".
        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 1
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(value)
    }

    fun getDayAccounts(date: String): List<AccountDetailAndTotalByDay>? {
        // Returns null until loadDays for that date has delivered its result.
        return dayCache[date]
    }

    /**
     * yearMonth must match the key built in loadMonthAccounts, for example "202403".
     */
    fun getMonthCalendars(yearMonth: String): Map<String, Calendar>? {
        return monthCache[yearMonth]
    }

    override fun onCleared() {
        super.onCleared()
        // The pending day query is disposed before the caches are cleared, so its onNext cannot
        // write to them afterwards.
        if (loadObserver != null && !loadObserver!!.isDisposed) {
            loadObserver!!.dispose()
        }
        dayCache.clear()
        monthCache.clear()
    }
}
