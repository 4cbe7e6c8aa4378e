/*
 * Holds the row state for choosing entries to move out of a category and saves the chosen ones.
 * load fills items with an optional VIP tip row (position 1), then day headers (2) and entries (3)
 * from a reactive query, and marks the rows where each day ends. Selection is the isExpanded flag.
 * selectAll, toggleItem and dismissVipTip change items and post to refreshEvent so the UI redraws.
 * saveSelectedChanges turns the selected entries into AccountChange records and stores them as
 * JSON in preferences, and sets extCid along the way.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.observers.DisposableObserver
import org.joda.time.DateTime

class SkDataChangeOutViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Carries a command string: "refresh_list" after selection changes and "remove_vip_tip" after
     * the tip row is removed.
     */
    val refreshEvent = MutableLiveData<String>()
    val items = ObservableArrayList<ChangeOutItem>()
    private val accountChanges = ArrayList<AccountChange>()
    var extCid = ""
        private set
    private val accountDetailDao: DetailRepository

    private var loadObserver: DisposableObserver<List<AccountDetailAndTotalByDay>>? = null

    init {
        val accountComponent = AccountApp.accountComponent(application)

        accountDetailDao = accountComponent.detailRepository();
    }

    override fun showMessage(str: String?) {
        if (str?.isNotEmpty() == true) {
            ToastHelper.show(str)
        }
    }

    /**
     * Sets the flag on every row, headers and tip included. The counting methods only look at
     * entry rows.
     */
    fun selectAll(select: Boolean) {
        for (item in items!!) {
            item.isExpanded = select
        }
        refreshEvent!!.postValue("refresh_list")
    }

    /**
     * position indexes items directly; the size check only covers an empty list.
     */
    fun toggleItem(position: Int) {
        if (items.size > 0) {
            val select = !items!!.get(position).isExpanded
            items!![position].isExpanded = select
            refreshEvent!!.postValue("refresh_list")
        }
    }

    /**
     * Returns true when no entry row is unselected, so a list with no entries counts as all
     * selected.
     */
    fun isAllSelected(): Boolean {
        var allSelected = true
        for (item in items!!) {
            if (!item.isExpanded && item!!.position == 3) {
                allSelected = false
            }
        }
        return allSelected
    }

    fun getSelectedCount(): Int {
        var selectedCount = 0
        for (item in items!!) {
            if (item!!.isExpanded && item!!.position == 3) {
                selectedCount++
            }
        }
        return selectedCount
    }

    override fun onCleared() {
        super.onCleared()
        items.clear()
        if (loadObserver!=null && !loadObserver!!.isDisposed){
            loadObserver!!.dispose()
        }
    }

    fun load(category_id: String) {
        items.clear()
        val currentDate = DateTime().toString("yyyy-MM-dd")
        val date = SharkPreferences.getInstance().dataChangeVipCloseDate
        // The tip row is added for non-VIP users unless it was dismissed today. Because whole date
        // strings are compared, the row shows again on the next day.
        if (!UserSession.isVip() && currentDate != date) {
            items.add(ChangeOutItem(null, false, false, false, 1))
        }
        // Disposing the earlier subscription stops a previous query from appending rows to the
        // freshly cleared list.
        if (loadObserver != null && !loadObserver!!.isDisposed()) {
            loadObserver!!.dispose()
        }
        loadObserver = object : DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            override fun onNext(list: List<AccountDetailAndTotalByDay>) {
                if (list.size > 0) {
                    for (bean in list) {
                        if (bean.type == 0) {
                            items.add(ChangeOutItem(bean, false, false, false, 2))
                        } else {
                            items.add(ChangeOutItem(bean, false, false, false, 3))
                        }
                    }
                    // the item right before each day header is the last one of the previous day
                    var pos = 0;
                    items.forEachIndexed { index, item ->
                        if (item.position == 2) {
                            pos = index - 1
                            // Example: for [tip, header, entry, entry, header, entry], the first
                            // header gives pos 0 and is skipped, while the second marks index 3.
                            if (pos > 0) {
                                items[pos].isVisible = true
                            }
                        }
                    }
                    // The final row always ends a day. It drops its split line and, through
                    // isChecked, gets the extra bottom padding.
                    items[items.size - 1].isVisible = true
                    items[items.size - 1].isChecked = true
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }

        accountDetailDao?.listAccountDetailsWithDailyTotals(
            category_id,
            UserManager.getUserId(),
            TallyDefaults.defaultId(),
            -1,
            0
        )
            ?.subscribe(loadObserver!!)
    }

    fun dismissVipTip() {
        val currentDate = DateTime().toString("yyyy-MM-dd")
        SharkPreferences.getInstance().setDataChangeVipCloseDate(currentDate)
        // Removes index 0, which is where load puts the tip row.
        items.removeAt(0)
        refreshEvent.postValue("remove_vip_tip")
    }

    fun saveSelectedChanges() {
        accountChanges.clear()
        for (item in items!!) {
            if (item!!.isExpanded && item.position == 3) {
                val detail = (item.detail?.detail?.account_detail() as AccountDetail?)!!
                // Overwritten for each selected entry, so it ends with the last selected entry's
                // ext_cid. If nothing is selected, it keeps its earlier value.
                extCid = (item.detail?.detail?.category() as Category?)?.ext_cid() ?: ""
                // A null server_id is stored as an empty string.
                accountChanges.add(AccountChange(detail.cid()!!, detail.server_id() ?: "", detail.record_id()!!))
            }
        }
        val json = Gson().toJson(accountChanges)
        // The saved JSON replaces earlier data. The list is cleared at the start so repeated saves
        // don't pile up.
        SharkPreferences.getInstance().setDataChangeData(json)
    }

}
