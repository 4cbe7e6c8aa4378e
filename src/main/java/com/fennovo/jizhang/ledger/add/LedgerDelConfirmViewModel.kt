/*
 * Loads the current user's record count and up to 20 recent records for one book on an IO
 * coroutine. It groups the records into a flat list of date headers and record rows, then
 * publishes that list and a summary to the observable fields on the UI thread. Set bookId before
 * calling loadItems.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2

class LedgerDelConfirmViewModel(application: Application): LedgerOptBaseViewModel(application) {
    private val detailDao: LedgerDao? = LedgerDataBase.getDataBase(
        AccountApp.getApp().applicationContext)?.getCategoryDao()

    var bookId: Int = 0
    var title: String = ""
    val summary = ObservableField<String>()
    val items: ObservableArrayList<ConfirmItem> = ObservableArrayList()

    fun loadItems(finishCallback: () -> Unit) {
        launchIO {
            val count = bookMemberDao?.countRecordsInBook(UserManager.userId(), bookId)
            val dataItems = detailDao?.getRecentRecords(UserManager.userId(), bookId, 20)
            // One date header per distinct day, followed by that day's records
            val headKeys = HashSet<String?>()
            val list = ArrayList<ConfirmItem>().apply {
                dataItems?.forEach {
                    // A null record throws here and ends the coroutine before anything is
                    // published.
                    val item = it!!
                    val head = DateUtils2.formatWeekdayDateParts(item.year, item.month, item.day)
                    if (!headKeys.contains(head)) {
                        headKeys.add(head)
                        add(ConfirmItem(0, text = head))
                    }
                    add(ConfirmItem(1, item))
                }
            }
            // The list is built off the main thread and swapped in here, because the bound views
            // observe items and summary.
            this@LedgerDelConfirmViewModel.launchUI {
                items.clear()
                items.addAll(list)
                summary.set("共有${count}条记账数据")
                finishCallback()
            }
        }
    }

    /**
     * Type 0 is a date header carrying text; type 1 is a record row carrying detail.
     */
    class ConfirmItem(
        val type: Int,
        val detail: LedgerAccountCategoryDetail? = null,
        val text: String? = null
    )
}
