/*
 * Queries one month's expense category details page by page and keeps them in an observable list
 * for the detail screen. loadMonth stores the year and month, resets offset and fetches the first
 * page, and loadMore reuses the stored values from the current offset. The callbacks of an RxJava
 * subscription fill items and post to loadingSignal and loadMoreSignal, which the activity uses to
 * stop its refresh and load-more animations.
 */
package com.fennovo.jizhang.module.bill.month2

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import io.reactivex.functions.Consumer

class MonthBillDetailListActivityViewModel(application: Application) :
    BaseViewModel(application) {
    private val pageSize = 20
    private val repository = AccountApp.accountComponent(application).detailRepo
    val loadingSignal = MutableLiveData<String>()
    val loadMoreSignal = MutableLiveData<String>()
    val items = ObservableArrayList<AccountCategoryDetail>()
    /**
     * Defaults to the current year and month, so loadMore before any loadMonth queries the current
     * month.
     */
    private var year = DateUtils2.formatYear(System.currentTimeMillis())
    private var month = DateUtils2.formatMonth(System.currentTimeMillis())
    /**
     * The row offset of the next page: it becomes pageSize after the first page and grows by
     * pageSize only after a full later page.
     */
    var offset = 0

    private fun loadDetails(year: String, month: String, limit: Int, offset: Int) {
        val uId = UserManager.currentUserId()
        val bookId = TallyDefaults.defaultId()
        val startDay = ReportPeriod.getStartDay()
        // Pads to two digits, so day 5 becomes "05" and day 12 stays "12".
        val startDayText = if (startDay < 10) {
            "0$startDay"
        } else {
            startDay.toString()
        }
        var endYear = year
        var endMonth = month
        // A period that starts after the 1st ends in the following month
        if (startDay > 1) {
            // The end fields are formatted from the date firstDayOfNextMonth gives for the 1st of
            // the given month; when the start day is 1 they stay equal to year and month.
            val endDate = DateUtils2.firstDayOfNextMonth(DateUtils2.getDate(year, month, "01"))
            endYear = DateUtils2.formatYear(endDate.time)
            endMonth = DateUtils2.formatMonth(endDate.time)
        }
        repository.queryCategoryDetails(
            uId,
            bookId,
            year, month, endYear, endMonth,
            startDayText,
            "expenses",
            limit, offset
        ).subscribe(object : Consumer<List<AccountCategoryDetail>> {
            override fun accept(t: List<AccountCategoryDetail>?) {
                loadingSignal.postValue("")
                // This checks the offset argument of this request, not the field. Example: the
                // first page sets the field to 20; loadMore asks from 20, and if 20 rows arrive
                // then items holds 40, which is at least 20+20, so the offset becomes 40. If only
                // 7 arrive, 27 is below 40, so "no_more" is posted and the offset stays 20.
                if (offset == 0) {
                    this@MonthBillDetailListActivityViewModel.offset = limit
                    items.clear()
                    items.addAll(t!!)
                } else {
                    items.addAll(t!!)
                    if (items.size >= (this@MonthBillDetailListActivityViewModel.offset + limit)) {
                        this@MonthBillDetailListActivityViewModel.offset = this@MonthBillDetailListActivityViewModel.offset + limit
                        loadMoreSignal.postValue("")
                    } else {
                        loadMoreSignal.postValue("no_more")
                    }
                }
            }

        }, object : Consumer<Throwable> {
            // On failure both signals get an empty value, which stops both animations without
            // locking load-more, and the offset stays as it was, so another load-more retries the
            // same page.
            override fun accept(t: Throwable?) {
                loadingSignal.postValue("")
                loadMoreSignal.postValue("")
            }

        })

    }

    /**
     * Clears the paging state before the query; the items list itself is replaced only when the
     * first page arrives.
     */
    fun loadMonth(year: String, month: String) {
        this.year = year
        this.month = month
        offset = 0
        loadDetails(year, month, pageSize, 0)
    }

    fun loadMore() {
        loadDetails(year, month, pageSize, offset)
    }

}
