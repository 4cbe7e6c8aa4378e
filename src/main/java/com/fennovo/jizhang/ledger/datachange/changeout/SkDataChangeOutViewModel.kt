/*
 * Loads one category's records and daily totals for the current user and book. It turns them into
 * a date-grouped list of header and detail rows, and tracks which detail rows the user selects.
 * load queries the dao on an IO coroutine, converts results with transToOld and runs buildDayList.
 * It then fills items on the UI coroutine, with position 2 for headers and 3 for details. The
 * selection methods read and flip isExpanded on those items and post to refreshLiveData so the
 * screen redraws, and saveSelectedChanges writes the picked records as JSON to
 * LedgerSharePreference.
 */
package com.fennovo.jizhang.ledger.datachange.changeout

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.module.datachange.changeout.ChangeOutItem
import com.fennovo.jizhang.module.user.UserManager
import java.util.ArrayList
import java.util.HashMap

class SkDataChangeOutViewModel : BaseViewModel {

    /**
     * Cached dao, filled on first use by the dao getter below.
     */
    private var ledgerDao: LedgerDao? = null
    /**
     * Rows bound to the list: position 2 marks a date header and 3 a record, and isExpanded serves
     * as the selected flag.
     */
    val items: ObservableArrayList<ChangeOutItem> = ObservableArrayList()
    /**
     * Reused by saveSelectedChanges, which clears and refills it on every call.
     */
    private val selectedChanges = mutableListOf<AccountChange>()
    /**
     * Carries a command string to the screen: refresh_list after a selection change,
     * remove_vip_tip after the first row is dropped.
     */
    private val refreshLiveData = MutableLiveData<String>()
    /**
     * Set only by saveSelectedChanges and returned by getCategoryExtId; stays empty until a
     * selected record supplies an ext id.
     */
    private var categoryExtId: String = ""

    private val dao: LedgerDao?
        get() {
            // Opens the database only while no dao is cached; if getDataBase or getCategoryDao
            // returns null, callers get a null dao and the next access tries again.
            if (ledgerDao == null) {
                val accountDataBase = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)
                ledgerDao = accountDataBase?.getCategoryDao()
            }
            return ledgerDao
        }

    constructor(application: Application) : super(application)

    /**
     * Builds the flat list the screen shows: for each day, one header row (type 0) followed by
     * that day's detail rows (type 1). Days follow the order they first appear in dayTotals, and a day
     * with details but no totals is left out. If either input is empty, the result is empty.
     */
    private fun buildDayList(details: List<AccountCategoryDetail>, dayTotals: List<ExpensesIncomeTotalEveryDay>): List<AccountDetailAndTotalByDay> {
        val rows: MutableList<AccountDetailAndTotalByDay> = ArrayList()
        val totalEveryDay: MutableMap<String, MutableList<ExpensesIncomeTotalEveryDay>> = groupTotalsByDay(dayTotals)
        if (totalEveryDay.isEmpty()) return rows
        val dayDetail = groupDetailsByDay(details)
        if (dayDetail.isEmpty()) return rows
        val listedDays: MutableList<String?> = ArrayList()
        for (expensesIncomeTotalEveryDay in dayTotals) {
            val oneDay = expensesIncomeTotalEveryDay.oneDay
            if (listedDays.contains(oneDay)) continue
            val detail: MutableList<AccountCategoryDetail>? = dayDetail[oneDay]
            val bean = AccountDetailAndTotalByDay()
            bean.type = 0
            // The !! relies on oneDay coming from dayTotals, whose days are all keys of
            // totalEveryDay. A total whose main type is income fills the income slot and any other
            // type fills the expense slot; a later total of the same kind replaces an earlier one.
            for (dayTotal in totalEveryDay[oneDay]!!) {
                if ("income" == dayTotal.category_type_main()) {
                    bean.incTotalEveryDay = dayTotal
                } else {
                    bean.expTotalEveryDay = dayTotal
                }
            }
            rows.add(bean)
            if (detail != null) {
                for (accountCategoryDetail in detail) {
                    val detailRow = AccountDetailAndTotalByDay()
                    detailRow.type = 1
                    detailRow.detail = accountCategoryDetail
                    rows.add(detailRow)
                }
            }
            // Marks the day as done, so repeated rows for it in dayTotals don't add a second header.
            listedDays.add(oneDay)
        }
        return rows
    }

    /**
     * Groups details by their record's oneDay, keeping input order inside each day; a null day
     * becomes its own key.
     */
    private fun groupDetailsByDay(list: List<AccountCategoryDetail>): Map<String?, MutableList<AccountCategoryDetail>> {
        val dayDetail: MutableMap<String?, MutableList<AccountCategoryDetail>> = HashMap()
        for (accountCategoryDetail in list) {
            val oneDay = accountCategoryDetail.account_detail().oneDay
            if (dayDetail.containsKey(oneDay)) {
                val detailList = dayDetail[oneDay]
                detailList!!.add(accountCategoryDetail)
            } else {
                val detailList: MutableList<AccountCategoryDetail> = ArrayList()
                detailList.add(accountCategoryDetail)
                dayDetail[oneDay] = detailList
            }
        }
        return dayDetail
    }

    /**
     * Same grouping for daily totals, keyed by each total's oneDay, with input order kept inside
     * each day.
     */
    private fun groupTotalsByDay(list: List<ExpensesIncomeTotalEveryDay>): MutableMap<String, MutableList<ExpensesIncomeTotalEveryDay>> {
        val totalEveryDay: MutableMap<String, MutableList<ExpensesIncomeTotalEveryDay>> = HashMap()
        for (dayTotal in list) {
            val oneDay = dayTotal.oneDay
            if (totalEveryDay.containsKey(oneDay)) {
                val everyDayList = totalEveryDay[oneDay]
                everyDayList!!.add(dayTotal)
            } else {
                val dayList: MutableList<ExpensesIncomeTotalEveryDay> = ArrayList()
                dayList.add(dayTotal)
                totalEveryDay[oneDay] = dayList
            }
        }
        return totalEveryDay
    }

    /**
     * Null or empty messages are dropped without a toast.
     */
    override fun showMessage(s: String?) {
        if (!s.isNullOrEmpty()) {
            ToastHelper.show(s)
        }
    }

    /**
     * Sets isExpanded on every row, headers included, then asks the screen to redraw.
     */
    fun selectAll(isSelectAll: Boolean) {
        for (item in items) {
            item.isExpanded = isSelectAll
        }
        refreshLiveData.postValue("refresh_list")
    }

    fun load(categoryId: String) {
        launchIO {
            val userUid = UserManager.getUid()
            val bookId = LedgerBookManager.getBookId()

            // A null dao gives a null result, which leaves this list empty, so the build below
            // yields no rows and items is not touched.
            val cacheList = dao?.getRemarkQueryByCategoryTimeLimit(categoryId, userUid, bookId, -1, 0)
            val detailList: MutableList<AccountCategoryDetail> = ArrayList()
            if (!cacheList.isNullOrEmpty()) {
                for (item in cacheList) {
                    detailList.add(item.transToOld())
                }
            }

            val totalList = dao?.getDailyTotalsByCategoryPage(categoryId, userUid, bookId, -1, 0)
            val newList: MutableList<ExpensesIncomeTotalEveryDay> = ArrayList()
            if (!totalList.isNullOrEmpty()) {
                for (item in totalList) {
                    newList.add(item.transToOld())
                }
            }

            // Rows are appended to items without clearing it first, so calling load again adds
            // after what is already there.
            val builtItems = buildDayList(detailList, newList)
            // items is read by the adapter on the main thread, so it is changed there too.
            if (builtItems.isNotEmpty()) launchUI {
                for (accountDetailAndTotalByDay in builtItems) {
                    if (accountDetailAndTotalByDay.type == 0) {
                        items.add(ChangeOutItem(accountDetailAndTotalByDay, false, false, false, 2))
                    } else {
                        items.add(ChangeOutItem(accountDetailAndTotalByDay, false, false, false, 3))
                    }
                }
                // flag the item just before each date header, and the final item
                var lastIndex = 0
                // Example: rows H,D,D,H,D at indices 0 to 4; the header at 3 flags index 2, the
                // header at 0 gives -1 and is skipped, and the lines after the loop flag index 4.
                // Index 0 is never flagged by this loop.
                items.forEachIndexed { index, item ->
                    if (item.position == 2) {
                        lastIndex = index - 1
                        if (lastIndex > 0) {
                            items[lastIndex].isVisible = true
                        }
                    }
                }
                // items is not empty here, since builtItems held at least one row and each was
                // just added.
                items[items.size - 1].isVisible = true
                items[items.size - 1].isChecked = true
            }
        }
    }

    /**
     * Flips the selected flag of the row at position, which must be a valid index, and asks for a
     * redraw; nothing happens when items is empty.
     */
    fun toggleItem(position: Int) {
        if ((items.size ?: 0) > 0) {
            items[position].isExpanded = items[position].isExpanded.not()
            refreshLiveData.postValue("refresh_list")
        }
    }

    /**
     * Empties items when the ViewModel is destroyed so the bound list drops its rows.
     */
    override fun onCleared() {
        super.onCleared()
        items.clear()
    }

    /**
     * Counts selected record rows; headers are ignored even when their flag is set by selectAll.
     */
    fun countSelected(): Int {
        var cnt = 0
        for (item in items) {
            if (item.isExpanded) {
                if (item.position == 3) {
                    cnt += 1
                }
            }
        }
        return cnt
    }

    fun getRefreshLiveData(): MutableLiveData<String> {
        return refreshLiveData
    }

    fun getCategoryExtId(): String {
        return categoryExtId
    }

    /**
     * True when no record row is unselected, so an empty list or one holding only headers reports
     * true.
     */
    fun isAllSelected(): Boolean {
        var result = true
        for (item in items) {
            if (item.isExpanded.not()) {
                if (item.position == 3) {
                    result = false
                }
            }
        }
        return result
    }

    /**
     * Drops the first row and posts remove_vip_tip so the screen can update; items must hold at
     * least one row.
     */
    fun removeVipTip() {
        items.removeAt(0)
        refreshLiveData.postValue("remove_vip_tip")
    }

    /**
     * Each selected record becomes an AccountChange built from its cid, its server_id (empty when
     * null) and its record_id.
     */
    fun saveSelectedChanges() {
        selectedChanges.clear()
        for (item in items) {
            if (item.isExpanded) {
                if (item.position == 3) {
                    val detail: AccountDetail = item.detail?.detail?.account_detail()!!
                    // Overwritten for each selected record, so the last one wins; left unchanged
                    // when nothing is selected.
                    categoryExtId = item.detail?.detail?.category()?.ext_cid() ?: ""
                    selectedChanges.add(AccountChange(detail.cid()!!, detail.server_id() ?: "", detail.record_id()!!))
                }
            }
        }
        // With no selection this stores an empty JSON array, replacing any earlier saved
        // selection.
        LedgerSharePreference.instance.setDataChangeData(Gson().toJson(selectedChanges))
    }

}
