package com.fennovo.jizhang.ledger.toggle

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.ledger.add.LedgerOptBaseViewModel
import com.fennovo.jizhang.module.user.UserManager

open class LedgerToggleViewModel(application: Application) : LedgerOptBaseViewModel(application) {

    private val repository: DetailRepository

    val items = ObservableArrayList<LedgerToggleItem>()
    var selectedBookId = 0

    init {
        val accountComponent = AccountApp.accountComponent(application.applicationContext)
        repository = accountComponent.detailRepository()
    }

    /**
     * Builds the list on an IO coroutine and only swaps it into items on the UI thread, so
     * observers never see a half-built list. With first set, refresh() runs after the swap.
     */
    fun load(first: Boolean = false) {
        val uid = UserManager.getUid()
        launchIO {
            val default = repository.getTallyCount(uid, "1")
            // Record counts keyed by book id
            val list = getBookMemberDao()
                ?.getRecordCountsByBook(uid)
                ?.associate {
                    it.bid to it.count
                }
            val arrays = ArrayList<LedgerToggleItem>()
            // The default ledger comes first, followed by every book
            arrays.add(LedgerToggleItem(default, null, selectedBookId == 0))
            getBooksWithMembers(uid).forEach {
                // Books missing from the count map show 0, as do all books when the dao is null.
                val count = list?.get(it.book.bookId) ?: 0L
                // selectedBookId and bookId are both Int ids. A value of 0
                // selects the default item instead.
                arrays.add(LedgerToggleItem(count, it, it.book.bookId == selectedBookId))
            }
            launchUI {
                items.clear()
                items.addAll(arrays)
                if (first) {
                    refresh()
                }
            }
        }
    }

    /** Fetches the book list from the server (when the config allows it) and reloads the items from it. */
    private fun refresh() {
        getBookListByProperty(success = { if (it != null) load() })
    }
}
