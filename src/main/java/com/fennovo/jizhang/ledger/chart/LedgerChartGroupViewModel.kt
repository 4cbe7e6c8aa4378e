/*
 * Builds the list of chart periods (weeks, months or years) that span a ledger book's records for
 * the current user, optionally limited to one category. loadChart runs the DAO queries on the IO
 * dispatcher and converts each grouped row with transToYMD. It then walks a Calendar from the
 * first period to the last, creating one WeekMonthYearBean per step. showPeriods copies the result
 * into the observable weekBeans on the main thread and sets "update_views" on updateSignal for
 * observers. The DAO is opened lazily and reused, and loadJob keeps only the latest load alive.
 */
package com.fennovo.jizhang.ledger.chart

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.db.bean.WeekMonthYearBean
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.FirstOrLastDate
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

class LedgerChartGroupViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The list the chart UI binds to; only showPeriods writes it, on the main thread, replacing
     * its whole content on each finished load.
     */
    val weekBeans = ObservableArrayList<WeekMonthYearBean>()
    /**
     * Set with value rather than postValue, which is why showPeriods switches to the main
     * dispatcher before writing it.
     */
    val updateSignal = MutableLiveData<String>()

    /**
     * Cached by obtainDao; while the database cannot be opened it stays null, every query is
     * skipped through safe calls, and the load shows an empty list.
     */
    private var dao: LedgerDao? = null

    /** The load still running; a newer loadChart cancels it, so its periods are never shown. */
    private var loadJob: Job? = null

    private fun obtainDao(): LedgerDao? {
        // Retries opening the database on each call until it succeeds, then keeps returning the
        // same DAO.
        if (dao == null) {
            dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getCategoryDao()
        }
        return dao
    }

    /**
     * Queries on the IO thread. isSubType limits every query to category cid. Each date type
     * signals "update_views" even when no records exist, leaving weekBeans empty.
     */
    fun loadChart(dateType: String, cid: String, isSubType: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            // Read on the IO thread when the load starts, so a change of user or book takes effect
            // on the next loadChart call.
            val uid = UserManager.uid()
            val bookId = LedgerBookManager.getBookId().toString()
            // This load's own list, empty before the queries so a date type with no records ends
            // with an empty list; showPeriods puts it in the field weekBeans on the main thread.
            val weekBeans = ArrayList<WeekMonthYearBean>()
            // dateType must equal the fragment's weekType, monthType or yearType; any other value
            // runs no query and never signals.
            if (LedgerChartFragment.weekType == dateType) {
                //周
                val days: List<LedgerAccountCategoryDetail>? = if (!isSubType) {
                    obtainDao()?.getWeekGroups(uid, bookId)
                } else {
                    obtainDao()?.getWeekGroupsByCategory(uid, bookId, cid)
                }
                // Each grouped row becomes a bean, but only the first and last beans are used, as
                // the ends of the range.
                val listBean: MutableList<WeekMonthYearBean> = ArrayList()
                days?.forEach { detail ->
                    listBean.add(detail.transToYMD())
                }
                // With no rows the local list stays empty, and showPeriods then clears the
                // screen's list.
                if (listBean.size > 0) {
                    // The first row is taken as the earliest and the last row as the latest, so
                    // the range follows the query's row order.
                    val startDate: Date = listBean[0].getDate()
                    val endDate: Date = listBean[listBean.size - 1].getDate()
                    val startCalendar = Calendar.getInstance()
                    // Weeks start on Monday, and with minimalDaysInFirstWeek set to 7 this
                    // calendar's week 1 is the first full Monday-to-Sunday week of the year.
                    startCalendar.firstDayOfWeek = Calendar.MONDAY
                    startCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY //周一作为一周的第一天
                    startCalendar.minimalDaysInFirstWeek = 7
                    startCalendar.time = startDate

                    // Both ends are moved to 00:00:00, so stepping by whole weeks keeps the same
                    // time of day.
                    startCalendar[Calendar.HOUR_OF_DAY] = 0
                    startCalendar[Calendar.MINUTE] = 0
                    startCalendar[Calendar.SECOND] = 0

                    val endCalendar = Calendar.getInstance()
                    endCalendar.firstDayOfWeek = Calendar.MONDAY
                    endCalendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    endCalendar.minimalDaysInFirstWeek = 7
                    endCalendar.time = endDate

                    endCalendar[Calendar.HOUR_OF_DAY] = 0
                    endCalendar[Calendar.MINUTE] = 0
                    endCalendar[Calendar.SECOND] = 0
                    //主要得到所有条目
                    val beans = mutableListOf<WeekMonthYearBean>()
                    // The loop compares week labels, not millis, and stops once the start calendar
                    // reaches the label of the end's week. Example: first row in week A, last in
                    // week C, with week B between them: the loop emits A and B, and C is added
                    // after it.
                    val formatWeekOfYearCn = DateUtils2.formatWeekOfYearCn(endCalendar.timeInMillis)
                    while (DateUtils2.formatWeekOfYearCn(startCalendar.timeInMillis) != formatWeekOfYearCn) {
                        val yearsMillis = startCalendar.timeInMillis
                        val year = DateUtils2.formatYear(yearsMillis)
                        val month = DateUtils2.formatMonth(yearsMillis)
                        val day = DateUtils2.formatDay(yearsMillis)
                        val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                        val bean =
                            WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                        beans.add(bean)
                        // Adds seven days; the weekday of the first row's date is kept rather than
                        // moved to Monday.
                        startCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                    }
                    // The matching final week, left out by the loop's exit test, is added here
                    // with the start calendar's time.
                    val yearsMillis = startCalendar.timeInMillis
                    val year = DateUtils2.formatYear(yearsMillis)
                    val month = DateUtils2.formatMonth(yearsMillis)
                    val day = DateUtils2.formatDay(yearsMillis)
                    val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                    val bean =
                        WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                    beans.add(bean)
                    weekBeans.addAll(beans)
                }
                showPeriods(weekBeans)
            } else if (LedgerChartFragment.monthType == dateType) {
                //月
                val days: List<LedgerAccountCategoryDetail>?
                val maxDate: FirstOrLastDate?
                if (!isSubType) {
                    // Month mode groups rows by day and takes the end of the range from the
                    // latest-date query rather than from the last row.
                    days = obtainDao()?.getDayGroups(uid, bookId)
                    maxDate = dao?.getLatestDate(uid, bookId.toInt())
                } else {
                    days = obtainDao()?.getDayGroupsByCategory(uid, bookId, cid);
                    maxDate = dao?.getLatestDateByCategory(uid, bookId, cid);
                }
                val listBean: MutableList<WeekMonthYearBean> = mutableListOf()
                days?.forEach { detail ->
                    listBean.add(detail.transToYMD())
                }
                if (listBean.size > 0) {
                    // A day-of-month threshold from the book; a first record on an earlier day
                    // moves the start back one month. Example: with start day 10, a first record
                    // on 5 March makes the list begin with February.
                    val startDate = LedgerBookManager.getStartDay()
                    val firstDate: Date = listBean[0].getDate()
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = firstDate
                    val dayStr = DateUtils2.formatDay(startCalendar.timeInMillis)
                    val day = dayStr.toInt()
                    if (day < startDate) {
                        //日期比开始时间小,向前偏移一个月
                        startCalendar.add(Calendar.MONTH, -1)
                    }
                    startCalendar[Calendar.HOUR_OF_DAY] = 0
                    startCalendar[Calendar.MINUTE] = 0
                    startCalendar[Calendar.SECOND] = 0
                    val endCalendar = Calendar.getInstance()
                    // When maxDate is null, the end falls back to millis 0.
                    val endDate = maxDate?.getDate() ?: 0L;
                    endCalendar.timeInMillis = endDate
                    val endDayStr = DateUtils2.formatDay(endCalendar.timeInMillis)
                    val endDay = endDayStr.toInt()
                    endCalendar[Calendar.HOUR_OF_DAY] = 0
                    endCalendar[Calendar.MINUTE] = 0
                    endCalendar[Calendar.SECOND] = 0
                    val beans = mutableListOf<WeekMonthYearBean>()
                    // Emits one bean per calendar month until both year and month equal the end's;
                    // each bean's day field holds that month's last day.
                    while (DateUtils2.formatYear(startCalendar.timeInMillis) != DateUtils2.formatYear(endCalendar.timeInMillis)
                        || DateUtils2.formatMonth(startCalendar.timeInMillis) != DateUtils2.formatMonth(endCalendar.timeInMillis)
                    ) {
                        val yearsMillis = startCalendar.timeInMillis
                        val year = DateUtils2.formatYear(yearsMillis)
                        val month = DateUtils2.formatMonth(yearsMillis)
                        val day = DateUtils2.getMaxDayOfMonth(yearsMillis).toString()
                        val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                        val bean =
                            WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                        beans.add(bean)
                        startCalendar.add(Calendar.MONTH, 1)
                    }
                    // The end month is added only when the latest record falls on or after the
                    // start day. Example: with start day 10, a latest record on 3 June stops the
                    // list at May, the month shifted to in the same way as the start.
                    if (endDay >= startDate) {
                        val yearsMillis = startCalendar.timeInMillis
                        val year = DateUtils2.formatYear(yearsMillis)
                        val month = DateUtils2.formatMonth(yearsMillis)
                        val day = DateUtils2.formatDay(yearsMillis)
                        val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                        val bean =
                            WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                        beans.add(bean)
                    }
                    weekBeans.clear()
                    weekBeans.addAll(beans)
                }
                showPeriods(weekBeans)
            } else if (LedgerChartFragment.yearType == dateType) {
                //年
                val days: List<LedgerAccountCategoryDetail>? = if (!isSubType) {
                    // Rows grouped by year, either for the whole book or for category cid only.
                    obtainDao()?.getYearGroups(uid, bookId)
                } else {
                    obtainDao()?.getYearGroupsByCategory(uid, bookId, cid)
                }
                val listBean: MutableList<WeekMonthYearBean> = ArrayList()
                days?.forEach { detail ->
                    listBean.add(detail.transToYMD())
                }
                if (listBean.size > 0) {
                    val startDate: Date = listBean[0].getDate()
                    val endDate: Date = listBean[listBean.size - 1].getDate()
                    val startCalendar = Calendar.getInstance()
                    startCalendar.time = startDate

                    startCalendar[Calendar.HOUR_OF_DAY] = 0
                    startCalendar[Calendar.MINUTE] = 0
                    startCalendar[Calendar.SECOND] = 0

                    val endCalendar = Calendar.getInstance()
                    endCalendar.time = endDate
                    // The day of month of the latest row, read before the time is cleared; the
                    // start-day check below uses it to decide whether the last bean shifts.
                    val endYearDay = DateUtils2.formatDay(endCalendar.timeInMillis)
                    //主要得到所有条目
                    val beans = mutableListOf<WeekMonthYearBean>()
                    val formatYear = DateUtils2.formatYear(endCalendar.timeInMillis)
                    endCalendar[Calendar.HOUR_OF_DAY] = 0
                    endCalendar[Calendar.MINUTE] = 0
                    endCalendar[Calendar.SECOND] = 0
                    // Adds one bean per year, stepping from the first row's date until its year
                    // label equals the latest row's year.
                    while (DateUtils2.formatYear(startCalendar.timeInMillis) != formatYear) {
                        val yearsMillis = startCalendar.timeInMillis
                        val year = DateUtils2.formatYear(yearsMillis)
                        val month = DateUtils2.formatMonth(yearsMillis)
                        val day = DateUtils2.formatDay(yearsMillis)
                        val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                        val bean =
                            WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                        beans.add(bean)
                        startCalendar.add(Calendar.YEAR, 1)
                    }
                    var yearsMillis = startCalendar.timeInMillis
                    val year = DateUtils2.formatYear(yearsMillis)
                    val month = DateUtils2.formatMonth(yearsMillis)
                    val day = DateUtils2.formatDay(yearsMillis)
                    //结束日早于账本起始日时,向后偏移一个月
                    if (endYearDay.toInt() < LedgerBookManager.getStartDay()) {
                        startCalendar.add(Calendar.MONTH, 1)
                        yearsMillis = startCalendar.timeInMillis
                    }
                    // Computed after the possible shift, so the week label and millis follow the
                    // moved date while year, month and day keep the values read before it.
                    val week = DateUtils2.formatWeekOfYearCn(yearsMillis)
                    val bean =
                        WeekMonthYearBean.WEEKS_CREATOR.create(yearsMillis, day, month, year, week)
                    beans.add(bean)
                    startCalendar.add(Calendar.YEAR, 1)
                    weekBeans.addAll(beans)
                }
                showPeriods(weekBeans)
            }
        }
    }

    /** Shows a load's periods on the main thread, unless a newer load has cancelled it. */
    private suspend fun showPeriods(beans: List<WeekMonthYearBean>) = withContext(Dispatchers.Main) {
        // Replaces rather than appends, so each signal describes exactly one load's periods.
        weekBeans.clear()
        weekBeans.addAll(beans)
        updateSignal.value = "update_views"
    }
}
