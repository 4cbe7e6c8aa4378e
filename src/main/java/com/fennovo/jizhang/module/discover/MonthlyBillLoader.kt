/*
 * Loads the expense and income summary for the report cycle that starts in the month of the given
 * time. The cycle begins on the configured start day. When that day is after the 1st, the cycle
 * ends in the following month. The result goes to the callback only when its "uid" entry matches
 * the user who asked for it.
 */
package com.fennovo.jizhang.module.discover

import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import io.reactivex.observers.DisposableObserver
import logging.core.Logger

class MonthlyBillLoader(
    private val detailRepo: DetailRepository =
        AccountApp.accountComponent(Utils.getApp()).detailRepo
) {
    fun loadBill(time: Long, billData: (Map<String, String>) -> Unit) {
        val uid = UserManager.getUid()
        val book = TallyDefaults.defaultId()

        val startYear = DateUtils2.formatYear(time)
        val startMonth= DateUtils2.formatMonth(time)
        val day = ReportPeriod.getStartDay()
        // Pads the day to two digits, so 5 becomes "05".
        val startDay = day.let { if (it < 10) "0$it" else "$it" }
        var endYear = startYear
        var endMonth = startMonth

        // With a start day of 1, the cycle stays within one month and the end year and month equal
        // the start. With a later start day, the end moves to the next month, and a December start
        // ends in January of the next year.
        val hasCrossMonth = day > 1
        if (hasCrossMonth) {
            // Parsing the 1st of the start month gives a base date from which the next month is
            // found.
            val date = DateUtils2.parseDateParts(startYear, startMonth, "01")
            DateUtils2.firstDayOfNextMonth(date).let {
                endYear = DateUtils2.formatYear(it.time)
                endMonth = DateUtils2.formatMonth(it.time)
            }
        }

        detailRepo
            .getYearMonthSummary(startYear, startMonth, endYear, endMonth, startDay, uid, book)
            .subscribe(MonthlyBillObserver(uid, billData, time))
    }

    private class MonthlyBillObserver(
        private val uid:String,
        private val billData: (Map<String, String>) -> Unit,
        private val time: Long
    ) : DisposableObserver<Map<String, String>>() {

        /**
         * Disposing at once means that only the first emitted summary is used.
         */
        override fun onNext(stringStringMap: Map<String, String>) {
            dispose()
            // Results whose "uid" differs from the uid captured at load are logged but not
            // delivered.
            if (uid == stringStringMap["uid"]) {
                billData(stringStringMap)
            }
            Logger.log("loadLastExpensesIncomeTotal:onNext $time")
        }

        override fun onError(e: Throwable) {
            dispose()
            Logger.log("loadLastExpensesIncomeTotal:onError $time")
        }

        override fun onComplete() {
            dispose()
            Logger.log("loadLastExpensesIncomeTotal:onComplete $time")
        }
    }
}
