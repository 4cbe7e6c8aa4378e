/*
 * Loads and edits the records of the current ledger book for one accounting period, and publishes
 * the results to the screen through LiveData and EventBus. Each load reads the user id and book
 * from UserManager and LedgerBookManager and runs its query in launchIO. Most loads post a
 * TimedData, so observers can match a result to the month that was asked for. The period for a
 * timestamp starts at the book's start day, and when that day is after the 1st it runs into the
 * next month. Each write first changes the database, then moves to launchUI to post sync events
 * and run the caller's callback.
 */
package com.fennovo.jizhang.ledger.detail

import android.app.Application
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.Constants
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.ExpensesIncomeTotalByDay
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.RecordChangedEvent
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.ledger.remarkimg.LedgerRemarkImageViewModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Extends LedgerRemarkImageViewModel, which supplies addImage, used by saveRemarkImage, and the
 * showMessage hook overridden at the end.
 */
class LedgerDetailViewModel(application: Application) :
    LedgerRemarkImageViewModel(application) {
    /**
     * Pairs a result with the timestamp it was loaded for, so an observer can drop a late result
     * that belongs to a month no longer shown; data is untyped and each LiveData decides its
     * shape.
     */
    class TimedData(val time: Long, val data: Any)
    /**
     * Holds an ArrayList<AccountDetailAndTotalByDay> from queryDayItems: a header row for each
     * day, each followed by that day's record rows.
     */
    val recordsLive = MutableLiveData<TimedData>()
    /**
     * Holds an Array<String> of two formatted sums, the expense total first and the income total
     * second.
     */
    val totalsLive = MutableLiveData<TimedData>()
    /**
     * Posts null when the book has no record, because getEarliestDate returned nothing.
     */
    val firstDateLive = MutableLiveData<Long?>()
    val lastDateLive = MutableLiveData<Long?>()
    val dateLive = MutableLiveData<Array<String>>()//需要显示的日期
    /**
     * Both DAOs are read once in init and stay null if LedgerDataBase gives no database; every
     * call on them is null-safe, so a load then yields nothing.
     */
    private val summaryDao: LedgerDao?
    private val detailDao: LedgerBookDao?
    val hideAmount = ObservableField<Boolean>(false)
    /**
     * Is set to true before exitBook is called in observeOptions and back to false in its
     * callback.
     */
    val loadingLive = MutableLiveData<Boolean>(false)
    /**
     * Is created lazily by obtainRecordDao, unlike the two DAOs set in init.
     */
    private var recordDao: AccountDetailDao? = null
    /**
     * Is scoped to the first fragment passed to observeOptions and then reused for later calls,
     * even when a different fragment is passed.
     */
    private var optionsViewModel: LedgerOptBaseViewModel? = null

    private fun obtainRecordDao(): AccountDetailDao? {
        if (recordDao == null) {
            val database = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
            recordDao = database?.getAccountDetailDao()
        }
        return recordDao
    }

    init {
        val summaryDataBase = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
        summaryDao = summaryDataBase?.getCategoryDao()
        val detailDataBase = LedgerDataBase.getDataBase(getApplication())
        detailDao = detailDataBase?.getBookDao()
    }

    /**
     * Builds the flat list for recordsLive. It reads per-day totals and per-day records for the
     * period, groups both by day, then walks the totals in query order and emits each day once. If
     * the totals, the records or either grouping is empty, it returns an empty list, even when the
     * totals alone are present.
     */
    private fun queryDayItems(timeMillis: Long): ArrayList<AccountDetailAndTotalByDay> {
        val uid = UserManager.getUid()
        var endYear: String
        var endMonth: String
        val year = DateUtils2.formatYear(timeMillis)
        val month = DateUtils2.formatMonth(timeMillis)
        // With a start day of 1 the period stays within one calendar month; with a later start
        // day, for example 15, the end year and month come from the first day of the next month.
        if (LedgerBookManager.getInstance().getStartDay() > 1) {
            val endDate = DateUtils2.firstDayOfNextMonth(Date(timeMillis))
            endYear = DateUtils2.formatYear(endDate.time)
            endMonth = DateUtils2.formatMonth(endDate.time)
        } else {
            endYear = year
            endMonth = month
        }
        // Zero-pads the start day to two digits, so 5 becomes "05" and 12 stays "12".
        val startDay = if (LedgerBookManager.getInstance().getStartDay() < 10) {
            "0${LedgerBookManager.getInstance().getStartDay()}"
        } else {
            LedgerBookManager.getInstance().getStartDay().toString()
        }

        val recordItems = ArrayList<AccountDetailAndTotalByDay>()
        // Takes its arguments in the order year, month, start day, end year, end month;
        // getRemarkDetailsInRange below takes the start day after the end month.
        val ledgerTotals = summaryDao?.getDayTypeTotalsInRange(
            year,
            month,
            startDay,
            endYear,
            endMonth,
            uid,
            LedgerBookManager.getInstance().getBookId())
        if (ledgerTotals.isNullOrEmpty()) {
            return recordItems
        }
        val totalsByDay = groupTotalsByDay(ledgerTotals)
        if (totalsByDay.isEmpty()) {
            return recordItems
        }
        val ledgerItems = summaryDao?.getRemarkDetailsInRange(
            year,
            month,
            endYear,
            endMonth,
            startDay,
            uid,
            LedgerBookManager.getInstance().getBookId())
        if (ledgerItems.isNullOrEmpty()) {
            return recordItems
        }
        val itemsByDay = groupRecordsByDay(ledgerItems)
        if (itemsByDay.isEmpty()) {
            return recordItems
        }
        val dayKeys = ArrayList<String>()
        // A day can appear once per category type in the totals, so dayKeys keeps each day to one
        // header.
        for (total in ledgerTotals) {
            if (!dayKeys.contains(total.getOneDay())) {
                val dayItems = itemsByDay[total.getOneDay()]
                val header = AccountDetailAndTotalByDay()
                header.type = 0
                val dayTotals = totalsByDay[total.getOneDay()]
                // A row marked "income" fills the income slot, and any other row fills the expense
                // slot; if a day had two non-income rows, the later one would win.
                dayTotals?.let {
                    for (dt in it) {
                        if ("income" == dt.category_type_main()) {
                            header.incTotalEveryDay = dt
                        } else {
                            header.expTotalEveryDay = dt
                        }
                    }
                }
                recordItems.add(header)
                // A day that has totals but no records still gets its header, with no child rows.
                if (!dayItems.isNullOrEmpty()) {
                    for (i in dayItems) {
                        val child = AccountDetailAndTotalByDay()
                        child.type = 1
                        child.detail = i
                        recordItems.add(child)
                    }
                }
                dayKeys.add(total.getOneDay())
            }
        }
        return recordItems
    }

    /**
     * Keeps the query order within each day, and converts each row with transToOld.
     */
    private fun groupRecordsByDay(itemList: List<LedgerAccountCategoryRemarkDetail>): Map<String, ArrayList<AccountCategoryDetail>> {
        val itemsByDay = HashMap<String, ArrayList<AccountCategoryDetail>>()
        val isMultiple = LedgerBookManager.getInstance().isMultiple()
        for (item in itemList) {
            // In a book shared by several members, each record gets "@" plus its owner's nickname;
            // in a single-user book the suffix is empty.
            val memberNickName =
                if (isMultiple) "@" + LedgerBookManager.getInstance()
                    .getMemberNickName(item.owner_uid) else ""
            val day = item.getOneDay()
            if (itemsByDay.containsKey(day)) {
                itemsByDay[day]?.add(item.transToOld(memberNickName))
            } else {
                val newRecords = ArrayList<AccountCategoryDetail>()
                newRecords.add(item.transToOld(memberNickName))
                itemsByDay[day] = newRecords
            }
        }
        return itemsByDay
    }

    /**
     * Groups the rows the same way as groupRecordsByDay, so one day holds up to one row per
     * category type.
     */
    private fun groupTotalsByDay(totalList: List<ExpensesIncomeTotalByDay>): Map<String, ArrayList<ExpensesIncomeTotalEveryDay>> {
        val totalsByDay = HashMap<String, ArrayList<ExpensesIncomeTotalEveryDay>>()
        for (total in totalList) {
            val day = total.getOneDay()
            if (totalsByDay.containsKey(day)) {
                totalsByDay[day]?.add(total.transToOld())
            } else {
                val newList = ArrayList<ExpensesIncomeTotalEveryDay>()
                newList.add(total.transToOld())
                totalsByDay[day] = newList
            }
        }
        return totalsByDay
    }

    /**
     * The SyncSource tag becomes "detail_" plus the action, for example "detail_delete".
     */
    private fun postChange(tag: String) {
        EventBus.getDefault().post(SyncSource("detail_$tag"))
        EventBus.getDefault().post(RecordChangedEvent())
    }

    /**
     * A null recordId returns at once, without calling cb or setting deleteEvent.
     */
    fun deleteRecord(recordId: Long?, clientId: String?, cb: (() -> Unit)?) {
        recordId ?: return
        launchIO {
            obtainRecordDao()?.deleteRecordAndClient(UserManager.userId(), recordId, clientId)
            // The events, the callback and deleteEvent run only after the delete has finished on
            // the IO side.
            launchUI {
                postChange("delete")
                cb?.invoke()
                deleteEvent.value = true
            }
        }
    }

    /**
     * Deletes every record of one date in the current book; if any of the three date parts is
     * null, nothing happens and cb is not called.
     */
    fun deleteDay(year: String?, month: String?, day: String?, cb: (() -> Unit)?) {
        if (year == null || month == null || day == null) return
        launchIO {
            val uid = UserManager.userId()
            val book = LedgerBookManager.getInstance().getBookId()
            // The client ids are read before the delete, because the rows they belong to are gone
            // afterwards.
            val clientIds = obtainRecordDao()?.getClientIdsByDate(uid, book, year, month, day)
            obtainRecordDao()?.deleteDateAndClientIds(
                uid,
                LedgerBookManager.getInstance().getBookId(),
                year,
                month,
                day,
                clientIds)
            launchUI {
                postChange("delete_day")
                cb?.invoke()
                deleteEvent.value = true
            }
        }
    }

    /**
     * Asks the options ViewModel to leave the book, shows loading until its callback arrives, and
     * posts a FilterOption built from the returned state when that state is not null.
     */
    fun observeOptions(bookId: Int, fragment: Fragment) {
        if (optionsViewModel == null) {
            optionsViewModel =
                ViewModelProviders.of(fragment).get(LedgerOptBaseViewModel::class.java)
        }
        optionsViewModel?.let {
            loadingLive.postValue(true)
        }
        optionsViewModel?.exitBook(bookId) { state ->
            loadingLive.postValue(false)
            state?.let {
                EventBus.getDefault().post(FilterOption.createWithValue(state))
            }
        }
    }

    fun loadFirstDate() {
        launchIO {
            val data = summaryDao?.getEarliestDate(
                UserManager.userId(),
                LedgerBookManager.getInstance().getBookId())
            firstDateLive.postValue(data?.getDate())
        }
    }

    /**
     * Posts year, month and day only when a date on or before the given one exists; otherwise
     * dateLive keeps its old value.
     */
    fun loadNearestDate(year: String, month: String, day: String) {
        launchIO {
            val data = summaryDao?.getLatestDateOnOrBefore(
                year,
                month,
                day,
                UserManager.userId(),
                LedgerBookManager.getInstance().getBookId())
            data?.let {
                val array = arrayOf(it.year, it.month, it.day)
                dateLive.postValue(array)
            }
        }
    }

    fun loadLastDate() {
        launchIO {
            val data = summaryDao?.getLatestDate(
                UserManager.userId(),
                LedgerBookManager.getInstance().getBookId())
            lastDateLive.postValue(data?.getDate())
        }
    }

    /**
     * Amounts stay hidden for a book until its widget-guide flag has been stored; showAmount
     * stores that flag.
     */
    fun refreshHideState() {
        val needHide = !LedgerSharePreference.instance
            .isWidgetGuideShown(LedgerBookManager.getInstance().getBookId())
        hideAmount.set(needHide)
    }

    fun showAmount() {
        LedgerSharePreference.instance
            .setWidgetGuideShown(LedgerBookManager.getInstance().getBookId())
        hideAmount.set(false)
    }

    /**
     * Stores the time as currentTime, so the chart loads that follow use the same month.
     */
    fun loadDayRecords(timeMillis: Long) {
        currentTime = timeMillis
        launchIO {
            val data = queryDayItems(timeMillis)
            launchUI {
                // postValue is used even though this already runs in launchUI.
                recordsLive.postValue(TimedData(timeMillis, data))
            }
        }
    }

    /**
     * Sums expenses and incomes for the period and posts them as two formatted strings.
     */
    fun loadDayTotals(timeMillis: Long) {
        launchIO {
            val uid = UserManager.getUid()
            var endYear: String
            var endMonth: String
            val year = DateUtils2.formatYear(timeMillis)
            val month = DateUtils2.formatMonth(timeMillis)
            if (LedgerBookManager.getInstance().getStartDay() > 1) {
                val endDate = DateUtils2.firstDayOfNextMonth(Date(timeMillis))
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            } else {
                endYear = year
                endMonth = month
            }
            val startDay = if (LedgerBookManager.getInstance().getStartDay() < 10) {
                "0${LedgerBookManager.getInstance().getStartDay()}"
            } else {
                LedgerBookManager.getInstance().getStartDay().toString()
            }
            val ledgerTotals = summaryDao?.getAccountTypeTotal(
                year,
                month,
                startDay,
                endYear,
                endMonth,
                uid,
                LedgerBookManager.getInstance().getBookId())
            // Category types 0 and 1 count as expense and 2 and 3 as income; rows of any other
            // type are left out. For example, 12.5 of type 0 plus 7.5 of type 1 gives an expense
            // sum of 20.
            var expDecimal: BigDecimal = BigDecimal(0.0)
            var incDecimal: BigDecimal = BigDecimal(0.0)
            ledgerTotals?.let {
                for (total in it) {
                    if (total.category_type == 0 || total.category_type == 1) {
                        expDecimal = expDecimal.add(BigDecimal(total.total))
                    }
                    if (total.category_type == 2 || total.category_type == 3) {
                        incDecimal = incDecimal.add(BigDecimal(total.total))
                    }
                }
            }
            val array = arrayOf(
                MoneyFormatter.twoDecimalFormat.format(expDecimal.toDouble()),
                MoneyFormatter.twoDecimalFormat.format(incDecimal.toDouble())
            )
            launchUI {
                totalsLive.postValue(TimedData(timeMillis, array))
            }
        }
    }

    /**
     * Stores the book's hide flag in the database first, then updates LedgerBookManager and posts
     * FilterOption.createType2 so that other screens reload.
     */
    fun setHidden(hide: Int, callback: (() -> Unit)?) {
        launchIO {
            detailDao?.updateHideAccount(
                UserManager.userId(),
                LedgerBookManager.getInstance().getBookId(),
                hide)
            launchUI {
                LedgerBookManager.getInstance().setHideAccount(hide)
                EventBus.getDefault().post(FilterOption.createType2())
                callback?.invoke()
            }
        }
    }

    /**
     * Stores the given day as the book's start day (updateBookSdt), then sets it on
     * LedgerBookManager and posts FilterOption.createType1; later period queries use the new day.
     */
    fun setDayHidden(day: Int, callback: (() -> Unit)?) {
        launchIO {
            detailDao?.updateBookSdt(
                UserManager.userId(),
                LedgerBookManager.getInstance().getBookId(),
                day)
            launchUI {
                LedgerBookManager.getInstance().setStartDay(day)
                EventBus.getDefault().post(FilterOption.createType1())
                callback?.invoke()
            }
        }
    }

    fun updateAccount(
        recordId: Long?,
        aDouble: Double?,
        recordTime: Long,
        updateSortTime: Long,
        cb: (() -> Unit)?
    ) {
        // Year, month, day, week and ISO date are all derived again from recordTime, so a record
        // whose time changes moves to its new day in the per-day queries.
        if (recordId == null || aDouble == null) return
        launchIO {
            val year = DateUtils2.formatYear(recordTime)
            val month = DateUtils2.formatMonth(recordTime)
            val day = DateUtils2.formatDay(recordTime)
            val week = DateUtils2.formatWeekOfYearCn(recordTime)
            val recordDate = DateUtils2.formatIsoDate(recordTime)
            obtainRecordDao()?.updateRecordBasic(recordId,
                aDouble,
                year,
                month,
                day,
                week,
                recordTime,
                recordDate,
                updateSortTime
            )
            launchUI {
                postChange("update_account")
                cb?.invoke()
            }
        }
    }

    fun updateRemark(recordId: Long?, remark: String?, updateTime: Long, cb: (() -> Unit)?) {
        if (recordId == null || remark == null) return
        launchIO {
            obtainRecordDao()?.updateRecordRemark(recordId, updateTime, remark)
            launchUI {
                postChange("update_remark")
                cb?.invoke()
            }
        }
    }

    /**
     * Adds the image through addImage, then, only on success, rewrites the record's existing
     * remark with the new updateTime. If the record has no client id, the image is never added; if
     * its remark is null, updateRemark returns early and callback is not called. The callback is
     * also skipped on failure.
     */
    fun saveRemarkImage(
        imgUrl: String,
        accountDetail: AccountDetail?,
        updateTime: Long,
        callback: (() -> Unit)?
    ) {
        if (accountDetail == null) {
            return
        }
        val clientId = accountDetail.client_id() ?: return
        val uid = UserManager.userId()
        val book = LedgerBookManager.getInstance().getBookId()
        addImage(imgUrl, clientId, uid, book, accountDetail.server_id()) {
            if (it.isSuccess) {
                updateRemark(accountDetail.record_id(), accountDetail.remark(), updateTime) {
                    callback?.invoke()
                }
            }
        }
    }

    /** The day chosen on the summary screen, as yyyy-MM-dd. */
    val selectedDayLive = MutableLiveData<String>()
    /** Set to true when a record or a whole day has been deleted. */
    val deleteEvent = MutableLiveData<Boolean>()
    /** Preview mode: visitors and users without the needed rights only look. */
    val atPreviewMode = ObservableField<Boolean>(false)
    /**
     * These three hold the results of loadPieChart, loadLineChart and loadBottomInfo; each holds
     * an empty list when the DAO is missing or the query returns null.
     */
    val pieChartLive = MutableLiveData<TimedData>()
    val lineChartLive = MutableLiveData<TimedData>()
    val bottomInfoLive = MutableLiveData<TimedData>()
    /** Start of the month the panels show; set by refreshAllData and loadDayRecords. */
    private var currentTime = System.currentTimeMillis()

    fun setSelectedDay(day: String) {
        selectedDayLive.value = day
    }

    fun setAtPreviewMode(preview: Boolean) {
        atPreviewMode.set(preview)
    }

    /** Role 4 may neither edit nor delete, so its ledger opens in preview mode. */
    fun handleRoleIdForLedger() {
        setAtPreviewMode(LedgerBookManager.getCurrentRoleId() == 4)
    }

    /**
     * Reloads every panel of a month. With [Constants.AUTO_INCREASED_DEFAULT_TIME] as time, the month
     * comes from year and month, given as java.util.Date gives them (years since 1900, months from 0).
     */
    fun refreshAllData(source: String, time: Long, year: Int, month: Int) {
        // java.util.Date counts years from 1900, so year 124 and month 0 give 2024-01-01 at 00:00
        // in the default time zone; clear() zeroes the time fields first.
        val timeMillis = if (time == Constants.AUTO_INCREASED_DEFAULT_TIME) {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.set(year + 1900, month, 1)
            calendar.timeInMillis
        } else time
        // currentTime is set before the loads, because the three chart loads read it instead of
        // taking the time as a parameter.
        currentTime = timeMillis
        loadDayTotals(timeMillis)
        loadDayRecords(timeMillis)
        loadFirstDate()
        loadLastDate()
        loadPieChart()
        loadLineChart()
        loadBottomInfo()
    }

    /** Year, month, start day, end year and end month of the period of timeMillis, as queryDayItems builds them. */
    private fun periodOf(timeMillis: Long): Array<String> {
        // Index order: 0 year, 1 month, 2 start day, 3 end year, 4 end month. Each caller picks
        // the order its DAO method wants.
        val startDay = LedgerBookManager.getInstance().getStartDay()
        val endDate = if (startDay > 1) DateUtils2.firstDayOfNextMonth(Date(timeMillis)) else Date(timeMillis)
        return arrayOf(DateUtils2.formatYear(timeMillis), DateUtils2.formatMonth(timeMillis),
            if (startDay < 10) "0$startDay" else startDay.toString(),
            DateUtils2.formatYear(endDate.time), DateUtils2.formatMonth(endDate.time))
    }

    /** Expense totals by category of the shown period. */
    fun loadPieChart() {
        // Captures currentTime before launching, so a later refresh cannot change the period this
        // job queries, and the posted TimedData carries the same time.
        val time = currentTime
        launchIO {
            val p = periodOf(time)
            // Passes the book id as a String here, while the other queries pass it unconverted.
            val data = summaryDao?.getCategoryTotalsInRangeByType(p[0], p[1], p[3], p[4], p[2], "expenses",
                UserManager.getUid(), LedgerBookManager.getInstance().getBookId().toString())
            pieChartLive.postValue(TimedData(time, data ?: ArrayList<Any>()))
        }
    }

    /** Expense and income totals of each day of the shown period. */
    fun loadLineChart() {
        val time = currentTime
        launchIO {
            val p = periodOf(time)
            val data = summaryDao?.getDayTypeTotalsInRange(p[0], p[1], p[2], p[3], p[4],
                UserManager.getUid(), LedgerBookManager.getInstance().getBookId())
            lineChartLive.postValue(TimedData(time, data ?: ArrayList<Any>()))
        }
    }

    /** The largest expense records of the shown period. */
    fun loadBottomInfo() {
        val time = currentTime
        launchIO {
            val p = periodOf(time)
            // Asks for three rows of type "expenses".
            val data = summaryDao?.getTopRecordsInRangeByType(p[0], p[1], p[3], p[4], p[2], "expenses", 3,
                UserManager.getUid(), LedgerBookManager.getInstance().getBookId())
            bottomInfoLive.postValue(TimedData(time, data ?: ArrayList<Any>()))
        }
    }

    /**
     * Shows a toast only for a message that is non-null and non-empty.
     */
    override fun showMessage(msg: String?) {
        msg?.let {
            if (it.isNotEmpty()) {
                ToastHelper.show(it)
            }
        }
    }
}

/** The day of this date as yyyy-MM-dd, the form setSelectedDay takes. */
internal val Date.YmdDate: String
    get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)
