/*
 * Loads one user's expense records for the current book page by page from the ledger database into
 * an observable list. reloadFor stores the year and month, resets the offset and loads from 0.
 * loadMore continues from offset with the stored values, so until reloadFor runs it uses the
 * current month. Queries run in launchIO, and the list and offset change only inside launchUI.
 * Completion is reported through refreshDoneEvent and loadMoreDoneEvent.
 */
package com.fennovo.jizhang.ledger.bill.month

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2

class LedgerMonthBillDetailListActivityViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Created on first use by getDao and reused after that.
     */
    private var dao: LedgerDao? = null

    //每次只是刷新完毕
    val refreshDoneEvent: MutableLiveData<String> = MutableLiveData()

    //每次加载更多数据，刷新完成
    val loadMoreDoneEvent: MutableLiveData<String> = MutableLiveData()

    val items: ObservableArrayList<AccountCategoryDetail> =
        ObservableArrayList<AccountCategoryDetail>()

    /**
     * These defaults to the current year and month hold only until reloadFor replaces them.
     */
    private var year: String = DateUtils2.formatYear(System.currentTimeMillis())
    private var month: String = DateUtils2.formatMonth(System.currentTimeMillis())
    /**
     * Number of items the list should hold once the pages loaded so far are full; the next
     * loadMore reads from here.
     */
    var offset = 0
    private var pageSize: Int = 20

    private fun getDao(): LedgerDao? {
        if (dao == null) {
            // The !! throws if getDataBase returns null.
            dao = LedgerDataBase.getDataBase(AccountApp.getApp())!!.getCategoryDao()
        }
        return dao
    }

    private fun loadPage(year: String, month: String, pageLimit: Int, pageOfffset: Int) {
        launchIO {
            val uid = UserManager.getUid()
            val bookId = LedgerBookManager.instance.getBookId()
            val startDay = LedgerBookManager.instance.getStartDay()
            // startDay is zero-padded to two digits, for example 5 becomes "05" and 15 stays "15";
            // it is the end day passed with endYear and endMonth.
            var endDayStr = startDay.toString()
            if (startDay < 10) {
                endDayStr = "0" + endDayStr
            }

            var endYear = year
            var endMonth = month
            // With startDay above 1, the end year and month come from DateUtils2.firstDayOfNextMonth
            // of day 01 of the given month. With startDay 1 they stay equal to the given year and
            // month.
            if (startDay > 1) {
                var endDate = DateUtils2.firstDayOfNextMonth(
                    DateUtils2.parseDateParts(
                        year,
                        month,
                        "01"
                    )
                )
                endYear = DateUtils2.formatYear(endDate.time)
                endMonth = DateUtils2.formatMonth(endDate.time)
            }

            //开始加载
            val detailBeans = getDao()?.getRecordsInRangePage(
                year, month,
                endYear, endMonth, endDayStr,
                "expenses", uid, bookId, pageLimit, pageOfffset
            )
            // A null or empty query result leaves details empty; each record is converted with
            // transToOld.
            val details = ArrayList<AccountCategoryDetail>()
            detailBeans?.let {
                if (it.size > 0) {
                    detailBeans?.forEach {
                        details.add(it.transToOld())
                    }
                }
            }


            launchUI {
                // This is posted on every load, including load-more pages, which the activity
                // relies on to close the refresh spinner.
                refreshDoneEvent.postValue("")
                if (pageOfffset == 0) {
                    // A load from offset 0 replaces the whole list, and offset becomes pageLimit,
                    // which is 20 here.
                    offset = pageLimit
                    items.clear()
                    items.addAll(details)
                } else {
                    items.addAll(details)
                    // Example: offset 20 with pageLimit 20. If the page brings 20 rows, items
                    // reaches 40 ≥ 40, so offset becomes 40 and more can load. If it brings 13, 33
                    // < 40 posts "no_more" and offset stays 20.
                    if (items.size >= offset + pageLimit) {
                        offset = offset + pageLimit
                        loadMoreDoneEvent.postValue("")
                    } else {
                        loadMoreDoneEvent.postValue("no_more")
                    }
                }
            }
        }
    }

    fun reloadFor(year: String, month: String) {
        this.year = year
        this.month = month
        // Offset is reset so loadPage takes the offset-0 branch and clears the old list.
        offset = 0
        //先加载数据
        loadPage(year, month, pageSize, 0)
    }

    fun loadMore() {
        // Uses the year and month stored by the last reloadFor, not new arguments.
        loadPage(year, month, pageSize, offset)
    }
}
