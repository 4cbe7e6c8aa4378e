package com.fennovo.jizhang.ledger.summary

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import java.math.BigDecimal
import java.util.Date

/**
 * Shared by the screens of the ledger activity: holds the selected month and its totals.
 */
class LedgerSummaryViewModel(application: Application) : BaseViewModel(application) {
    /** The month shown; other screens open on it. */
    var selectedDate: Date = Date()

    /** Set when the summary screen closes, so the detail screen takes over selectedDate. */
    val closeEvent = MutableLiveData<Boolean>()

    /** Index 0 expense and index 1 income of the selected month. */
    val summaryLive = MutableLiveData<Array<BigDecimal>>()

    private val summaryDao = LedgerDataBase.getDataBase(application)?.getCategoryDao()

    fun close(date: Date) {
        selectedDate = date
        closeEvent.value = true
    }

    fun refreshAllData() {
        loadSummary()
    }

    /** Reloads the expense and income totals of the selected month (cycle from the book's start day). */
    fun loadSummary() {
        val time = selectedDate.time
        launchIO {
            val year = DateUtils2.formatYear(time)
            val month = DateUtils2.formatMonth(time)
            val startDay = LedgerBookManager.getStartDay()
            val endDate = if (startDay > 1) DateUtils2.firstDayOfNextMonth(Date(time)) else Date(time)
            val day = if (startDay < 10) "0$startDay" else startDay.toString()
            val totals = summaryDao?.getAccountTypeTotal(year, month, day,
                DateUtils2.formatYear(endDate.time), DateUtils2.formatMonth(endDate.time),
                UserManager.getUid(), LedgerBookManager.getBookId())
            var exp = BigDecimal(0.0)
            var inc = BigDecimal(0.0)
            totals?.forEach {
                if (it.category_type == 0 || it.category_type == 1) exp = exp.add(BigDecimal(it.total))
                if (it.category_type == 2 || it.category_type == 3) inc = inc.add(BigDecimal(it.total))
            }
            summaryLive.postValue(arrayOf(exp, inc))
        }
    }
}
