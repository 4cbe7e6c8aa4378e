/*
 * Loads one ledger category's entries page by page and flattens them into day header rows and
 * detail rows. query resets paging and loadNextPage continues it, and both go through loadPage.
 * loadPage fetches details and per-day totals with the same limit and offset, converts them with
 * transToOld and hands them to mergeDetails. The result replaces items, and statusLiveData posts a
 * string telling the observer to show nothing, set the list, or append to it.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.module.user.UserManager
import java.util.ArrayList
import java.util.HashMap

class LedgerCategoryAccountDetailViewModel(application: Application) : BaseViewModel(application) {

    val statusLiveData = MutableLiveData<String>()
    /**
     * Holds only the latest page, not the accumulated list, so an observer that gets the append
     * status must add these rows to what it already shows.
     */
    var items: List<AccountDetailAndTotalByDay>? = null

    private val pageSize = 2000
    /**
     * Offset for the next page. It moves by pageSize only after a page produces rows, so after an
     * empty page the next loadNextPage asks for the same offset again.
     */
    private var offset = 0
    private var dao: LedgerDao? = null

    /**
     * The DAO is cached after the first successful lookup. If the database is null, dao stays
     * null, the lookup is tried again on the next call, and the queries in loadPage give empty
     * lists.
     */
    private fun obtainDao(): LedgerDao? {
        if (dao == null) {
            val application = AccountApp.getApp()
            val database = LedgerDataBase.getDataBase(application.applicationContext)
            dao = database?.getCategoryDao()
        }
        return dao
    }

    // Builds one header row per day (with its income/expense totals) followed by that day's detail rows
    private fun mergeDetails(
        details: List<AccountCategoryDetail>,
        totals: List<ExpensesIncomeTotalEveryDay>
    ): List<AccountDetailAndTotalByDay> {
        val combined = ArrayList<AccountDetailAndTotalByDay>()

        val totalsByDay = groupTotalsByDay(totals)
        // Details for days missing from totals are dropped, and an empty details list gives no
        // rows even when totals exist.
        if (totalsByDay.isEmpty()) return combined

        val detailsByDay = groupCategoriesByDay(details)
        if (detailsByDay.isEmpty()) return combined

        val processedDays = ArrayList<String>()
        // Walks totals in query order, so headers follow that order. processedDays stops a day
        // that has both an income and an expense total from getting two headers.
        for (totalEntry in totals) {
            val day = totalEntry.oneDay
            if (processedDays.contains(day)) continue
            processedDays.add(day)

            val dayDetails = detailsByDay[day]
            val dayHeader = AccountDetailAndTotalByDay().apply {
                type = 0
            }
            val dayTotals = totalsByDay[day]!!
            // Any total whose main type isn't "income" fills the expense slot, so if a day has two
            // such totals the later one wins.
            for (total in dayTotals) {
                if ("income" == total.category_type_main()) {
                    dayHeader.incTotalEveryDay = total
                } else {
                    dayHeader.expTotalEveryDay = total
                }
            }
            combined.add(dayHeader)

            // A day with totals but no details still gets its header row.
            if (dayDetails != null) {
                for (detail in dayDetails) {
                    val item = AccountDetailAndTotalByDay().apply {
                        type = 1
                        this.detail = detail
                    }
                    combined.add(item)
                }
            }
        }
        return combined
    }

    private fun groupCategoriesByDay(categories: List<AccountCategoryDetail>): MutableMap<String, MutableList<AccountCategoryDetail>> {
        val map = HashMap<String, MutableList<AccountCategoryDetail>>()
        for (category in categories) {
            val detail = category.account_detail()
            // Throws ClassCastException if account_detail() returns something other than an
            // AccountDetail.
            val day = (detail as AccountDetail).oneDay
            val list = map[day]
            if (list == null) {
                val newList = ArrayList<AccountCategoryDetail>().apply { add(category) }
                map[day] = newList
            } else {
                list.add(category)
            }
        }
        return map
    }

    private fun groupTotalsByDay(totals: List<ExpensesIncomeTotalEveryDay>): MutableMap<String, MutableList<ExpensesIncomeTotalEveryDay>> {
        val map = HashMap<String, MutableList<ExpensesIncomeTotalEveryDay>>()
        for (total in totals) {
            val day = total.oneDay
            total.sum_account()
            total.category_type_main()
            val list = map[day]
            if (list == null) {
                val newList = ArrayList<ExpensesIncomeTotalEveryDay>().apply { add(total) }
                map[day] = newList
            } else {
                list.add(total)
            }
        }
        return map
    }

    private fun loadPage(categoryId: String, limit: Int, offset: Int) {
        launchIO {
            // An empty category id posts the no-data status and leaves items and offset unchanged.
            if (categoryId.isEmpty()) {
                statusLiveData.postValue("update_views_nodata")
                return@launchIO
            }
            val uid = UserManager.getUid()
            val bookId = LedgerBookManager.getBookId()
            val details = obtainDao()?.getRemarkQueryByCategoryTimeLimit(categoryId, uid, bookId, limit, offset)
            val accountCategories = ArrayList<AccountCategoryDetail>()
            if (details != null && details.size > 0) {
                for (detail in details) {
                    accountCategories.add(detail.transToOld())
                }
            }
            val totals = obtainDao()?.getDailyTotalsByCategoryPage(categoryId, uid, bookId, limit, offset)
            val totalByDay = ArrayList<ExpensesIncomeTotalEveryDay>()
            if (totals != null && totals.size > 0) {
                for (total in totals) {
                    totalByDay.add(total.transToOld())
                }
            }
            items = mergeDetails(accountCategories, totalByDay)
            // Checks the field, not the offset parameter. After query resets it to 0, the first
            // page posts the set status and later pages post the append status.
            if (this.offset != 0) {
                statusLiveData.postValue("update_views_adddate")
            } else {
                statusLiveData.postValue("update_views_setdate")
            }
            // With pageSize 2000, query requests offset 0 and moves the field to 2000;
            // loadNextPage then requests 2000 and moves it to 4000.
            if (items != null && !items!!.isEmpty()) {
                this.offset += pageSize
            }
        }
    }

    fun query(categoryId: String) {
        offset = 0
        loadPage(categoryId, pageSize, 0)
    }

    fun loadNextPage(categoryId: String) {
        loadPage(categoryId, pageSize, offset)
    }
}
