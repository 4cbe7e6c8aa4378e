/*
 * Backs the ledger calendar screen by reading day totals and entry details for the active book and
 * user, and shaping them into calendar marks and day lists. loadMonthData turns a month's per-day
 * totals into Calendar objects, stores them in monthCalendars under year+month and then posts that
 * key on monthLoaded. loadDay builds a flat list for one day, with a total row followed by entry
 * rows, stores it in dayItems and then posts selectedDate. Each entry is stored before its
 * LiveData is posted, so observers can read it back through getMonthCalendars or getDayItems. The
 * budget read from the book drives the daily budget and each day's scheme, compared against the
 * year and month given through setYear and setMonth.
 */
package com.fennovo.jizhang.ledger.calendar.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.DayAccountBean
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.ExpensesIncomeTotalByDay
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail
import com.fennovo.jizhang.ledger.db.entitiy.LedgerDayAccountBean
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.main.LedgerSyncViewModel
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.module.user.UserManager
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap
import logging.core.Logger
import org.greenrobot.eventbus.EventBus

// 日历模块使用的ViewModel
class LedgerAccountCalendarViewModel(application: Application) : LedgerSyncViewModel(application) {
    private val accountDao = LedgerDataBase.getDataBase(application.applicationContext)?.getAccountDetailDao()
    private val budgetDao = LedgerDataBase.getDataBase(application.applicationContext)?.getBookDao()

    private val selectedDate = MutableLiveData<String>() // value: "" + year + month + day
    private val monthLoaded = MutableLiveData<String>() // format: yyyyMM
    private val refreshEvent = MutableLiveData<CalendarRefresh>()
    /**
     * Read once at construction, so every query and delete here uses the uid that was current when
     * the ViewModel was created.
     */
    private val uid = UserManager.getUid()

    /**
     * Filled from inside launchIO blocks and read by getDayItems, which is why a concurrent map is
     * used; the key format is set in loadDay.
     */
    private val dayItems = ConcurrentHashMap<String, List<AccountDetailAndTotalByDay>>()
    /**
     * Keyed by year+month, for example "202403"; only written inside launchUI and emptied in
     * onCleared.
     */
    private val monthCalendars = HashMap<String, Map<String, Calendar>>()
    /**
     * The selected year and month, set by setYear and setMonth; both stay 0 until set, so
     * isCurrentYearMonth is false for any real month.
     */
    private var year = 0
    private var month = 0

    private var budget = 0.0
    /**
     * Formatted daily budget, computed once by getDailyBudget and kept until resetDailyBudget
     * clears it.
     */
    private var dailyBudgetCache: String? = null

    class CalendarRefresh {
        /**
         * All three fields are vals with initializers, so every instance carries type 0 and null
         * label and dateKey.
         */
        val type = 0
        val label: String? = null
        val dateKey: String? = null
    }

    // 构建单天数据
    private fun buildDayItems(year: String, month: String, day: String): ArrayList<AccountDetailAndTotalByDay> {
        // Any empty query or grouping result below returns this empty list, so a day with totals
        // but no detail rows yields nothing.
        val allItems = ArrayList<AccountDetailAndTotalByDay>()
        val dbRecords = ledgerDao?.getDayTypeTotalsByDate(year, month, day, uid, LedgerBookManager.instance.getBookId())
        if (dbRecords.isNullOrEmpty()) {
            return allItems
        }
        val daliyTotalMap = groupExpensesByDay(dbRecords)
        if (daliyTotalMap.isEmpty()) {
            return allItems
        }
        val detailsData = ledgerDao?.getRemarkDetailsByDate(year, month, day, uid, LedgerBookManager.instance.getBookId())
        if (detailsData.isNullOrEmpty()) {
            return allItems
        }
        val dayDetailMap = groupCategoryDetailsByDay(detailsData)
        if (dayDetailMap.isEmpty()) {
            return allItems
        }
        // Days already emitted; dbRecords can hold one row per type for the same day, and this
        // keeps each day to one header.
        val keys = ArrayList<String>()
        dbRecords.forEach {
            if (!keys.contains(it.getOneDay())) {
                val dayItems = dayDetailMap[it.getOneDay()]
                val dayItem = AccountDetailAndTotalByDay()
                // Type 0 is the day header row; type 1 rows for that day's entries follow it in
                // the order the detail query returned them.
                dayItem.type = 0
                val dayTotaglItems = daliyTotalMap[it.getOneDay()]
                dayTotaglItems?.forEach { total ->
                    if ("income" == total.category_type_main()) {
                        dayItem.incTotalEveryDay = total
                    } else {
                        dayItem.expTotalEveryDay = total
                    }
                }
                allItems.add(dayItem)
                dayItems?.forEach { detail ->
                    val detailItem = AccountDetailAndTotalByDay()
                    detailItem.type = 1
                    detailItem.detail = detail
                    allItems.add(detailItem)
                }
                keys.add(it.getOneDay())
            }
        }
        return allItems
    }

    private fun groupCategoryDetailsByDay(daliyTotalItems: List<LedgerAccountCategoryRemarkDetail>): Map<String, ArrayList<AccountCategoryDetail>> {
        val result = HashMap<String, ArrayList<AccountCategoryDetail>>()
        val isMultiple = LedgerBookManager.instance.isMultiple() // 是否是多人记账
        daliyTotalItems.forEach {
            // In a shared book each entry gets "@" plus the member's nickname; otherwise an empty
            // suffix is passed to transToOld.
            val nickName = if (isMultiple) { "@" + LedgerBookManager.instance.getMemberNickName(it.owner_uid) } else { "" }
            val oneDay = it.getOneDay()
            if (result.containsKey(oneDay)) {
                val list = result[oneDay]
                list?.add(it.transToOld(nickName))
            } else {
                val list = ArrayList<AccountCategoryDetail>()
                list.add(it.transToOld(nickName))
                result[oneDay] = list
            }
        }
        return result
    }

    /**
     * Merges adjacent rows of the same day into one bean, so rows must arrive grouped by day. For
     * example (05 income 100), (05 expense 30), (06 expense 20) gives 05 {income 100, expenses 30}
     * and 06 {income 0, expenses 20}. A second row of the same type for a day overwrites the first
     * rather than adding to it.
     */
    private fun toDayAccountBeans(year: String, month: String, entitiies: List<LedgerDayAccountBean>?): List<DayAccountBean> {
        val dayAccountBeans = ArrayList<DayAccountBean>()
        var lastBean: DayAccountBean? = null
        var isIncome = false
        entitiies?.forEach {
            isIncome = "income" == it.category_type_main
            if (lastBean == null || lastBean!!.day != it.day) {
                lastBean = DayAccountBean(year, month, it.day, if (isIncome) it.total else 0.0, if (isIncome) 0.0 else it.total)
                dayAccountBeans.add(lastBean!!)
            } else {
                if (isIncome) {
                    lastBean!!.income = it.total
                } else {
                    lastBean!!.expenses = it.total
                }
            }
        }
        return dayAccountBeans
    }

    // 按日分类数据
    private fun groupExpensesByDay(daliyTotalItems: List<ExpensesIncomeTotalByDay>): Map<String, ArrayList<ExpensesIncomeTotalEveryDay>> {
        val result = HashMap<String, ArrayList<ExpensesIncomeTotalEveryDay>>()
        daliyTotalItems.forEach {
            val oneDay = it.getOneDay()
            if (result.containsKey(oneDay)) {
                val list = result[oneDay]
                list?.add(it.transToOld())
            } else {
                val list = ArrayList<ExpensesIncomeTotalEveryDay>()
                list.add(it.transToOld())
                result[oneDay] = list
            }
        }
        return result
    }

    private fun createCalendar(year: Int, month: Int, bean: DayAccountBean): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = bean.dayInt()
        // Income and expense labels are attached as two schemes, types 0 and 1, for the view to
        // draw.
        calendar.addScheme(Calendar.Scheme(0, 0, bean.incomeStr()))
        calendar.addScheme(Calendar.Scheme(1, 0, bean.expensesStr()))
        // The main scheme string is the budget marker from calcScheme, based only on the day's
        // expenses.
        calendar.scheme = calcScheme(year, month, bean.expenses)
        Logger.tag("SkCal").debug("to calendar " + calendar.year + calendar.month + calendar.day + ", " + calendar.scheme)
        return calendar
    }

    // 计算当天的scheme：当前月且有预算时，超出日均预算为"2"，否则为"1"；其余情况为"0"
    private fun calcScheme(year: Int, month: Int, totalExpenses: Double): String {
        if (hasBudget()) {
            if (isCurrentYearMonth(year, month)) {
                var dailyBudgetNum = 0.0
                try {
                    // If parsing fails, the value stays 0, so any positive spending that day is
                    // marked "2". Example: budget 3000 in a 30-day month gives "100", and expenses
                    // of 120 give "2".
                    dailyBudgetNum = DecimalFormat("#.#").parse(getDailyBudget()).toDouble()
                } catch (e: Exception) {
                    // 解析失败时按0处理
                }
                return if (totalExpenses > dailyBudgetNum) {
                    "2"
                } else {
                    "1"
                }
            }
        }
        return "0"
    }

    // 保留一位小数格式化金额
    private fun formatAmount(amount: Double): String {
        // "#.#" with HALF_UP keeps at most one decimal and drops a trailing zero, so 100.0 gives
        // "100" and 1000/30 gives "33.3".
        val df = DecimalFormat("#.#")
        df.maximumFractionDigits = 1
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(amount)
    }

    fun resetDailyBudget() {
        dailyBudgetCache = null
    }

    fun deleteDetail(detail: AccountCategoryDetail) {
        // Entries without a record id are ignored; no delete runs and no refresh events are
        // posted.
        if (detail.account_detail().record_id() == null) {
            return
        }
        launchIO {
            accountDao?.deleteRecordAndClient(uid, detail.account_detail().record_id()!!, detail.account_detail().client_id())
            // The sync and refresh events are posted only after the delete has run.
            launchUI { postRefreshEvents() }
        }
    }

    /**
     * Posts a SyncSource tagged "calendar_new" and a LedgerRefreshEvent on the default EventBus so
     * other listeners reload.
     */
    private fun postRefreshEvents() {
        EventBus.getDefault().post(SyncSource("calendar_new"))
        EventBus.getDefault().post(LedgerRefreshEvent())
    }

    /**
     * Collects the client ids stored for the given date, then deletes that date's records for
     * those ids in the current book, and finally posts the refresh events. Strings are passed to
     * the DAO as given, with no padding.
     */
    fun refreshDay(year: String?, month: String?, day: String?) {
        if (null == year || null == month || null == day) {
            return
        }
        launchIO {
            val bookId = LedgerBookManager.instance.getBookId()
            val clientIds = accountDao?.getClientIdsByDate(uid, bookId, year, month, day)
            accountDao?.deleteDateAndClientIds(uid, LedgerBookManager.instance.getBookId(), year, month, day, clientIds)
            launchUI { postRefreshEvents() }
        }
    }

    fun getDailyBudget(): String {
        // Divides by the number of days in the month of the device's current date, not the
        // selected month. The result is cached until resetDailyBudget, so a newly loaded budget is
        // not reflected until then.
        if (null == dailyBudgetCache && hasBudget()) {
            val calendar = java.util.Calendar.getInstance()
            dailyBudgetCache = formatAmount(budget / calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
        }
        // Returns "" when no budget was ever positive, which calcScheme's parse treats as 0.
        return dailyBudgetCache ?: ""
    }

    fun getMonth(): Int {
        return month
    }

    fun getYear(): Int {
        return year
    }

    fun getDayItems(date: String): List<AccountDetailAndTotalByDay>? {
        // The key must be "year-month-day" with unpadded numbers, the same form loadDay writes.
        return dayItems[date]
    }

    fun getRefreshEvent(): MutableLiveData<CalendarRefresh> {
        return refreshEvent
    }

    fun getSelectedDate(): MutableLiveData<String> {
        return selectedDate
    }

    fun getMonthLoaded(): MutableLiveData<String> {
        return monthLoaded
    }

    fun getMonthCalendars(yearMonth: String): Map<String, Calendar>? {
        return monthCalendars[yearMonth]
    }

    fun hasBudget(): Boolean {
        return budget > 0
    }

    fun isCurrentYearMonth(year: Int?, month: Int?): Boolean {
        // Compares against the stored fields, so a null argument always gives false.
        return (year == this.year) && (month == this.month)
    }

    fun loadBudget(callback: () -> Unit) {
        launchIO {
            // Falls back to 0.0 when the DAO is missing or returns null, which turns off budget
            // marking; the callback runs on the UI side after the read.
            budget = budgetDao?.getBudget(uid, LedgerBookManager.instance.getBookId()) ?: 0.0
            launchUI { callback() }
        }
    }

    fun loadDay(year: Int, month: Int, day: Int) {
        val yearStr = year.toString()
        // Zero-pads to two digits for the database query, so 3 becomes "03".
        val monthStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        launchIO {
            // The key joins the unpadded numbers with dashes, so 2024, 3, 5 gives "2024-3-5" while
            // the query gets "03" and "05"; getDayItems must be called with this same form.
            dayItems.put("" + year + "-" + month + "-" + day, buildDayItems(yearStr, monthStr, dayStr))
            // Posted after the list is stored, so an observer of selectedDate can already read the
            // day via getDayItems.
            selectedDate.postValue("" + year + month + day)
        }
    }

    fun loadMonth(year: Int, month: Int) {
        val yearStr = year.toString()
        val monthStr = if (month < 10) "0$month" else month.toString()
        // Pads the month as in loadDay; the padded form is what getMonthCalendars expects in its
        // year+month key.
        loadMonthData(yearStr, monthStr)
    }

    fun loadMonthData(year: String, month: String) {
        val bookId = LedgerBookManager.instance.getBookId()
        launchIO {
            // Also refreshes budget here, so the schemes built below use the latest value, while
            // dailyBudgetCache still holds any older figure.
            budget = budgetDao?.getBudget(uid, bookId) ?: 0.0
            val dbDayTotals = ledgerDao?.getDayTypeTotalsByMonth(year, month, uid, bookId)
            val calendarDayList = toDayAccountBeans(year, month, dbDayTotals)
            val monthData = HashMap<String, Calendar>()
            calendarDayList.forEach {
                val calendar = createCalendar(year.toInt(), month.toInt(), it)
                // Keyed by each Calendar's toString(), so lookups in this map must build the key
                // the same way.
                monthData.put(calendar.toString(), calendar)
            }
            launchUI {
                // The map is filled before monthLoaded is posted, so observers find the data when
                // notified.
                monthCalendars.put(year + month, monthData)
                monthLoaded.postValue(year + month)
            }
        }
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    fun setYear(year: Int) {
        this.year = year
    }

    override fun onCleared() {
        super.onCleared()
        // Drops both caches when the ViewModel is destroyed; the LiveData objects are left as they
        // are.
        dayItems.clear()
        monthCalendars.clear()
    }
}
