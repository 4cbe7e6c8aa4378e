/*
 * Loads the data for a shared family ledger screen and exposes it as LiveData and an observable
 * tip flag. loadFirstDate, loadLastDate and loadDefaultDate each query the detail repository
 * through an RxJava observer. loadForMillis then fetches the monthly totals and daily details for
 * a chosen month. Each query's observer is kept in a field and disposed before it is replaced, and
 * again in onCleared. Month queries only pass a member's uid for months at or after that member's
 * start date, as stored in FamilyManager.
 */
package com.fennovo.jizhang.family.main

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.FirstOrLastDate
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.cache.FamilySharePreference
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import io.reactivex.observers.DisposableObserver
import java.math.BigDecimal
import org.joda.time.DateTime

class FamilyMainViewModel(application: Application) : BaseViewModel(application) {

    private val detailRepo : DetailRepository
    /**
     * Carries a two-element array of formatted strings: expenses at index 0 and income at index 1.
     */
    val totalsLiveData : MutableLiveData<TimedData> = MutableLiveData()
    /**
     * Backs the guide tip through data binding; it stays false until refreshTipVisibility reads
     * the per-user flag.
     */
    val tipVisible : ObservableField<Boolean> = ObservableField(false)
    val detailsLiveData : MutableLiveData<TimedData> = MutableLiveData()
    val firstDateLiveData : MutableLiveData<Long> = MutableLiveData()
    val lastDateLiveData : MutableLiveData<Long> = MutableLiveData()
    val defaultDateLiveData : MutableLiveData<Long> = MutableLiveData()
    /**
     * Set once in init from FamilyManager.getInviter(), so a later change there is not seen by
     * loadLastDate or loadForMillis.
     */
    private val startDate : String
    private val endDate : String
    /**
     * Each query keeps its own observer so that a new call can dispose the previous subscription
     * first; this stops an older, slower query from posting over a newer result.
     */
    private var detailObserver : DisposableObserver<List<AccountDetailAndTotalByDay>>? = null
    private var firstDateObserver : DisposableObserver<FirstOrLastDate>? = null
    private var lastDateObserver : DisposableObserver<FirstOrLastDate>? = null
    private var defaultDateObserver : DisposableObserver<FirstOrLastDate>? = null

    /**
     * Pairs a result with the timeMillis of the loadForMillis call that produced it, so an
     * observer can tell which requested month a posted value belongs to.
     */
    class TimedData(val timeMillis : Long, val data : Any)

    init {
        val component = AccountApp.accountComponent(application)
        detailRepo = component.detailRepo
        startDate = FamilyManager.getInviter()
        endDate = FamilyManager.getInvitee()
    }

    fun refreshTipVisibility() {
        // The tip is visible only while the guide-shown flag is unset for the current user id.
        tipVisible.set(!FamilySharePreference.instance.isGuideShown(UserManager.userId()))
    }

    fun hideFamilyTip() {
        // The flag is persisted before the field is cleared, so the next refreshTipVisibility
        // keeps the tip hidden.
        FamilySharePreference.instance.markGuideShown(UserManager.userId())
        tipVisible.set(false)
    }

    fun loadFirstDate() {
        val inviter = FamilyManager.getInviter()
        val invitee = FamilyManager.getInvitee()
        disposeFirstDateObserver()
        firstDateObserver = object : DisposableObserver<FirstOrLastDate>() {
            override fun onComplete() {

            }

            override fun onNext(t: FirstOrLastDate) {
                if (!t.isEmpty()) {

                    // A missing or non-numeric year or month becomes 0; when the start year is
                    // positive, this falls into the first branch below and the start month is
                    // used.
                    val year = t.year()?.toIntOrNull() ?: 0
                    val month = t.month()?.toIntOrNull() ?: 0


                    //邀请方的开始日期
                    val inviterDateTime = FamilyManager.getInviterDate()
                    val inviterMillis = DateUtils2.parseDateTimeToMillis(inviterDateTime)
                    var inviterYear = DateUtils2.getYear(inviterMillis)
                    var inviterMonth = DateUtils2.getMonth(inviterMillis)
                    //被邀请方的开始日期
                    val inviterDateTime2 = FamilyManager.getInviteeDate()
                    val inviterMillis2 = DateUtils2.parseDateTimeToMillis(inviterDateTime2)
                    val inviterYear2 = DateUtils2.getYear(inviterMillis2)
                    val inviterMonth2 = DateUtils2.getMonth(inviterMillis2)
                    // 比对之后需要取较早的一方
                    if (inviterYear > inviterYear2 || (inviterYear == inviterYear2 && inviterMonth > inviterMonth2)) {
                        inviterYear = inviterYear2
                        inviterMonth = inviterMonth2
                    }

                    //挑出来较晚日期
                    var dateStr : String = ""
                    // The result is the later of the data's first month and the start month,
                    // always on day 01. With a start of 2020-11: data from 2019-04 gives
                    // 2020-11-01, data from 2020-03 gives 2020-11-01 through max(3, 11), and data
                    // from 2022-02 gives 2022-02-01.
                    if (year < inviterYear) {
                        var mt = inviterMonth.toString()
                        if (inviterMonth < 10)
                            mt = "0$inviterMonth"
                        val date = DateUtils2.parseDateParts(inviterYear.toString(), mt, "01")
                        dateStr = date?.time?.toString() ?: ""
                    } else if (year == inviterYear) {
                        var mt = if (month > inviterMonth) month else inviterMonth
                        if (mt < 10)
                            // dateStr holds the two-digit month only for a moment, until the parse
                            // below replaces it with the time value.
                            dateStr = "0$mt"
                        else dateStr = mt.toString()
                        val date = DateUtils2.parseDateParts(inviterYear.toString(), dateStr, "01")
                        dateStr = date?.time?.toString() ?: ""
                    } else {
                        var mt = month.toString()
                        if (month < 10)
                            mt = "0${month}"
                        val date = DateUtils2.parseDateParts(year.toString(), mt, "01")
                        dateStr = date?.time?.toString() ?: ""
                    }
                    // An unparseable date leaves dateStr empty, so null is posted rather than a
                    // stale value.
                    firstDateLiveData.postValue(if (dateStr.isEmpty()) null else dateStr.toLong())
                }
            }

            override fun onError(e: Throwable) {
                timber.log.Timber.e("firstDate:"+e.message)
            }
        }
        firstDateObserver?.let { firstDateObserver ->
            detailRepo.queryFirstDate(inviter, invitee).subscribe(firstDateObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes all four Rx observers; the coroutine started by loadTotals is not tracked here.
        disposeDetailObserver()
        disposeDefaultDateObserver()
        disposeFirstDateObserver()
        disposeLastDateObserver()
    }

    private fun loadDetails(
        timeMillis: Long,
        year: String,
        month: String,
        inviterUid: String,
        memberUid: String
    ) {
        disposeDetailObserver()
        detailObserver = object : DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            override fun onComplete() {

            }

            override fun onNext(t: List<AccountDetailAndTotalByDay>) {
                // Each emission of the query is posted, tagged with the requested timeMillis.
                detailsLiveData.postValue(TimedData(timeMillis, t))
            }

            override fun onError(e: Throwable) {
                timber.log.Timber.e("details:"+e.message)
            }
        }
        detailObserver?.let {
            // The default category id and the two nicknames prefixed with "@" are passed to the
            // query along with the month and the two uids.
            val defaultCategoryId = TallyDefaults.defaultId()
            detailRepo
                .getDailyDetails(
                    year, month, inviterUid, memberUid,
                    defaultCategoryId,
                    "@" + FamilyManager.getInviterNick(), "@" + FamilyManager.getInviteeNick()
                ).subscribe(it)
        }
    }

    private fun disposeDetailObserver() {
        detailObserver?.let {
            it.dispose()
        }
        detailObserver = null
    }

    private fun disposeFirstDateObserver() {
        firstDateObserver?.let { it.dispose() }
        firstDateObserver = null
    }

    private fun disposeLastDateObserver() {
        lastDateObserver?.let { it.dispose() }
        lastDateObserver = null
    }

    private fun disposeDefaultDateObserver() {
        defaultDateObserver?.let { it.dispose() }
        defaultDateObserver = null
    }

    /**
     * Picks the month the screen opens on. It uses the last-data month that the repository returns
     * for today's date, clamped to no earlier than the later member start month, and falls back to
     * now when there is no data or an error.
     */
    fun loadDefaultDate() {
        // Captured once, so the query arguments and the fallback millis posted in onNext and
        // onError all refer to the same instant.
        val dateTime = DateTime()

        // Month and day are zero-padded to two digits. Example: 5 March gives "03" and "05".
        var month = dateTime.monthOfYear().get().toString()
        if (dateTime.monthOfYear().get() < 10)
            month = "0${dateTime.monthOfYear().get()}"
        var day = dateTime.dayOfMonth().get().toString()
        if (dateTime.dayOfMonth().get() < 10)
            day = "0${dateTime.dayOfMonth().get()}"
        val inviter = FamilyManager.getInviter()
        val invitee = FamilyManager.getInvitee()

        disposeDefaultDateObserver()
        defaultDateObserver = object : DisposableObserver<FirstOrLastDate>() {
            override fun onComplete() {

            }

            override fun onNext(getDefDate: FirstOrLastDate) {
                if (!getDefDate.isEmpty()) {
                    //有数据需要将默认时间点定在最后一项 或者 比对开始时间点 需要取较晚的一方

                    val year = getDefDate.year()?.toIntOrNull() ?: 0
                    val month = getDefDate.month()?.toIntOrNull() ?: 0

                    //邀请方的开始日期
                    val inviterDateTime = FamilyManager.getInviterDate()
                    val inviterMillis = DateUtils2.parseDateTimeToMillis(inviterDateTime)
                    var inviterYear = DateUtils2.getYear(inviterMillis)
                    var inviterMonth = DateUtils2.getMonth(inviterMillis)
                    //被邀请方的开始日期
                    val inviterDateTime2 = FamilyManager.getInviteeDate()
                    val inviterMillis2 = DateUtils2.parseDateTimeToMillis(inviterDateTime2)
                    val inviterYear2 = DateUtils2.getYear(inviterMillis2)
                    val inviterMonth2 = DateUtils2.getMonth(inviterMillis2)
                    // 比对之后需要取较晚的一方
                    if (inviterYear < inviterYear2 || (inviterYear == inviterYear2 && inviterMonth < inviterMonth2)) {
                        inviterYear = inviterYear2
                        inviterMonth = inviterMonth2
                    }

                    //比对两次时间
                    var dateStr : String = ""
                    // Same clamping as in loadFirstDate. With a later start of 2021-05, data in
                    // 2021-02 gives 2021-05-01 and data in 2021-08 gives 2021-08-01.
                    if (year < inviterYear) {
                        var mt = inviterMonth.toString()
                        if (inviterMonth < 10)
                            mt = "0$inviterMonth"
                        val date = DateUtils2.parseDateParts(inviterYear.toString(), mt, "01")
                        dateStr = date?.time?.toString() ?: ""
                    } else if (year == inviterYear) {
                        var mt = if (month > inviterMonth) month else inviterMonth
                        if (mt < 10)
                            dateStr = "0$mt"
                        else dateStr = mt.toString()
                        val date = DateUtils2.parseDateParts(inviterYear.toString(), dateStr, "01")
                        dateStr = date?.time?.toString() ?: ""
                    } else {
                        var mt = month.toString()
                        if (month < 10)
                            mt = "0${month}"
                        val date = DateUtils2.parseDateParts(year.toString(), mt, "01")
                        dateStr = date?.time?.toString() ?: ""
                    }
                    defaultDateLiveData.postValue(if (dateStr.isEmpty()) null else dateStr.toLong())
                } else {
                    // An empty result selects the current time itself, not the first day of the
                    // month.
                    defaultDateLiveData.postValue(dateTime.millis)
                }
            }

            override fun onError(e: Throwable) {
                defaultDateLiveData.postValue(dateTime.millis)
            }
        }
        defaultDateObserver?.let {
            detailRepo.queryDefaultDate(dateTime.year().asString, month, day, inviter, invitee).subscribe(it)
        }
    }

    fun loadLastDate() {
        disposeLastDateObserver()
        lastDateObserver = object : DisposableObserver<FirstOrLastDate>() {
            override fun onComplete() {

            }

            override fun onNext(t: FirstOrLastDate) {
                if (!t.isEmpty())
                    // Posts the repository's date as is; an empty result posts nothing, so the
                    // previous value stays.
                    lastDateLiveData.postValue(t.date)
            }

            override fun onError(e: Throwable) {
                timber.log.Timber.e("lastDate:"+e.message)
            }
        }
        lastDateObserver?.let {
            detailRepo.queryLastDate(startDate, endDate).subscribe(it)
        }
    }

    /**
     * Entry point for showing one month: it works out which member uids apply to that month, then
     * starts the totals and the details loads with the same arguments.
     */
    fun loadForMillis(timeMillis: Long) {
        val year = DateUtils2.formatYear(timeMillis)
        val month = DateUtils2.formatMonth(timeMillis)
        //获取邀请方和被邀请方开始日期的年份和月
        val inviterDateTime = FamilyManager.getInviterDate()
        val inviterMillis = DateUtils2.parseDateTimeToMillis(inviterDateTime)
        val inviterYear = DateUtils2.getYear(inviterMillis)
        val inviterMonth = DateUtils2.getMonth(inviterMillis)

        val inviterDateTime2 = FamilyManager.getInviteeDate()
        val inviterMillis2 = DateUtils2.parseDateTimeToMillis(inviterDateTime2)
        val inviterYear2 = DateUtils2.getYear(inviterMillis2)
        val inviterMonth2 = DateUtils2.getMonth(inviterMillis2)

        //判断年份和月份的uid
        val inviterUid = if (year.toInt() < inviterYear) {
            ""
        } else if (year.toInt() == inviterYear && month.toInt() < inviterMonth) {
            ""
        } else {
            startDate
        }
        // The same check, against the invitee's start date, selects endDate or "".
        val memberUid = if (year.toInt() < inviterYear2) {
            ""
        } else if (year.toInt() == inviterYear2 && month.toInt() < inviterMonth2) {
            ""
        } else {
            endDate
        }
        // The two loads run independently and may finish in either order; both tag their results
        // with timeMillis.
        loadTotals(timeMillis, year, month, inviterUid, memberUid)
        loadDetails(timeMillis, year, month, inviterUid, memberUid)

    }

    /**
     * Sums the month's category totals on an IO coroutine and posts the formatted pair. The month
     * is fetched by a suspend or blocking call, not by an Rx observer, so no disposal applies to
     * it.
     */
    private fun loadTotals(
        timeMillis: Long,
        year: String,
        month: String,
        inviterUid: String,
        memberUid: String
    ) {
        launchIO{
            var sumIncome = BigDecimal(0.0)
            var sumExpenses = BigDecimal(0.0)
            val accountTotalList =
                detailRepo.getMonthAccountTotals(year, month, inviterUid, memberUid)
            accountTotalList.forEach {
                // Only the exact strings "expenses" and "income" are counted; any other
                // categoryType is skipped.
                when(it.categoryType){
                    "expenses"->{
                        sumExpenses = sumExpenses.add(BigDecimal(it.totalAccount))
                    }
                    "income"->{
                        sumIncome = sumIncome.add(BigDecimal(it.totalAccount))
                    }
                }
            }
            // Order matters to consumers: expenses first, then income, each formatted with two
            // decimals after conversion to double.
            val totalArray = arrayOf(
                MoneyFormatter.twoDecimalFormat.format(sumExpenses.toDouble()),
                MoneyFormatter.twoDecimalFormat.format(sumIncome.toDouble())
            )
            launchUI{
                // postValue is used inside launchUI, so delivery goes through the main-thread post
                // queue either way.
                totalsLiveData.postValue(TimedData(timeMillis, totalArray))
            }
        }

    }
}
