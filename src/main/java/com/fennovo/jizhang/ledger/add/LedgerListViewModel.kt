/*
 * Holds the ledger-book list shown on screen and keeps it in step with the local database and the
 * server. loadBooks reads the books with their members on an IO coroutine, then refreshItems on
 * the UI side replaces items, snapshots them into originalItems and records their comma-joined
 * book ids as lastSortKey. After the user reorders items, saveSortOrder compares the current id
 * key with lastSortKey and sends a signed sort request only when they differ, while resetOrder
 * puts the snapshot back. Exiting or deleting removes one row and reports its position through
 * deleteResultLiveData.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.sync.SyncSharePreference
import com.fennovo.jizhang.module.user.UserManager
import logging.core.Logger

class LedgerListViewModel(application: Application) : LedgerOptBaseViewModel(application) {

    val loadingLiveData = MutableLiveData<Boolean>()
    val isEmpty = ObservableField<Boolean>()
    val hasItems = ObservableField<Boolean>(false)
    val isLoading = ObservableField<Boolean>(true)

    val statusLiveData = MutableLiveData<String>()

    val items = ObservableArrayList<LedgerBookWithMembers>()
    var currentBook: LedgerBookEntity? = null

    val deleteResultLiveData = MutableLiveData<DeleteResult>()
    val resultLiveData = MutableLiveData<String>()

    // Track original order for detecting unchanged sorting
    private val originalItems = ArrayList<LedgerBookWithMembers>()
    /**
     * Overwritten by every refreshItems call, so it always describes the list as of the last
     * refresh.
     */
    private var lastSortKey: String = ""

    /**
     * Uses the same format as lastSortKey so that the two strings can be compared: ids 3, 7, 5
     * give "3,7,5".
     */
    private fun buildBookIdKey(): String {
        val sb = StringBuilder()
        for (item in items) {
            sb.append(item.book.bookId).append(",")
        }
        return if (sb.endsWith(",")) {
            sb.substring(0, sb.length - 1)
        } else sb.toString()
    }

    /**
     * hasItems is always set to the opposite of isEmpty, so both flags change together.
     */
    private fun updateEmptyState() {
        statusLiveData.postValue("success")
        isLoading.set(false)
        isEmpty.set(items.isEmpty())
        hasItems.set(isEmpty.get() == false)
    }

    /**
     * If the callback value is null, nothing is removed or posted, but the loading flag is still
     * cleared.
     */
    fun exitFromList(bookId: Int) {

        loadingLiveData.postValue(true)

        exitBook(bookId) {
            if (it != null) {
                val index = items.indexOfFirst { item -> item.book.bookId == it.toInt() }
                // A book not found in items gives -1, which is still sent in the DeleteResult, and
                // the list is not refreshed.
                if (index >= 0) {
                    items.removeAt(index)
                    refreshItems(null, true)
                }
                Logger.d("ledger").log("exit from list, del index $index")
                deleteResultLiveData.postValue(DeleteResult(0, it.toInt(), false, index))
            }

            loadingLiveData.postValue(false)
        }
    }

    /**
     * With a null list, items are kept as they are but re-snapshotted, so after a row is removed,
     * originalItems and lastSortKey match the shorter list and resetOrder cannot bring the row
     * back.
     */
    private fun refreshItems(list: List<LedgerBookWithMembers>?, updateState: Boolean) {
        if (list != null) {
            items.clear()
            items.addAll(list)
        }

        val logBuilder = StringBuilder("")
        val keyBuilder = StringBuilder()
        originalItems.clear()
        for (item in items) {
            originalItems.add(item)
            keyBuilder.append(item.book.bookId).append(",")
            logBuilder.append(item.book.bookId).append("|").append(item.book.name).append(",")
        }

        lastSortKey = if (keyBuilder.endsWith(",")) {
            keyBuilder.substring(0, keyBuilder.length - 1)
        } else keyBuilder.toString()

        Logger.d("ledger").log("sort origin: $logBuilder")

        if (updateState) {
            updateEmptyState()
        }
    }

    /**
     * Refreshes from local data without touching the empty state, then replaces items with the
     * fetched list; a null list or an error only updates the empty state.
     */
    fun reloadBooks() {
        loadBooks(false) {
            getBookListByProperty({
                if (it != null) {
                    refreshItems(it, true)
                } else {
                    updateEmptyState()
                }
            }, {
                updateEmptyState()
            })
        }
    }

    fun loadBooks(refreshPage: Boolean = true, callback: (() -> Unit)? = null) {
        isLoading.set(true)
        // Items are cleared at once, before the IO read, so the list stays empty until the UI step
        // runs.
        items.clear()
        launchIO {
            val localItems = getBooksWithMembers(UserManager.userId())

            launchUI {
                refreshItems(localItems, refreshPage)
                // The callback runs only after items and the snapshot have been refreshed.
                callback?.invoke()
            }
        }
    }

    fun resetOrder() {
        // An unchanged order needs no restore.
        if (buildBookIdKey() == lastSortKey) {
            return
        }
        items.clear()
        items.addAll(originalItems)
    }
    /**
     * Returns false without any request when the order is unchanged; true only means the request
     * was enqueued, and the outcome arrives through resultLiveData.
     */
    fun saveSortOrder(): Boolean {
        val bookIdKey = buildBookIdKey()
        if (bookIdKey == lastSortKey) return false

        val uid = UserManager.userId()
        val syncTime = SyncSharePreference.instance.getLedgerBookTime(uid)
        val deviceTag = AppInfo.getDeviceTag(getApplication())
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers uid, the bracketed id key, the fixed text, device tag, sync time
        // and timestamp in that order; the same key, uid, sync time and timestamp go into the
        // call, so both must use the same values.
        val sign = RequestSigner.signWithKey(StringBuilder(uid)
            .append("[$bookIdKey]")
            .append("Tally")
            .append(deviceTag)
            .append(syncTime)
            .append(timestamp)
        )

        val call = LedgerNetService.instance.api.sortBookList(
            "[$bookIdKey]", UserManager.userId(), syncTime,
            timestamp, sign)

        callEnqueue(call, {
            if (it.isSuccessful && it.data != null) {
                if (!it.data.sorts.isNullOrEmpty()) {
                    val loadedCount = items.size
                    val serverCount = it.data.sorts?.size
                    // Server sorts are written to the database only when their count equals the
                    // number of loaded items; otherwise success is reported and local order is
                    // left as the user arranged it.
                    if (loadedCount == serverCount) {
                        launchIO {
                            it.data.sorts?.apply {
                                getBookDao()?.updateBookSorts(uid, this)
                            }

                            val newItems = getBooksWithMembers(uid)

                            launchUI {
                                // The new sync time is stored only after the sorts have been saved
                                // and the list reloaded.
                                SyncSharePreference.instance.setLedgerBookTime(uid, it.data.sync_tms)
                                refreshItems(newItems, true)
                                resultLiveData.postValue("success")
                            }
                        }
                    } else {
                        resultLiveData.postValue("success")
                    }
                } else {
                    resultLiveData.postValue("success")
                }
            } else {
                // This server code triggers a full reload and is still reported as success.
                if (it.code == 60002) {
                    reloadBooks()
                    resultLiveData.postValue("success")
                } else {
                    showMessage(it.msg)
                    resultLiveData.postValue("failed")
                }
            }
        }, {
            // Covers failures where no response was parsed.
            showMessage(it.showMsg)
            resultLiveData.postValue("failed")
        })

        return true
    }

    fun delete(book: LedgerBookEntity?) {
        currentBook = book
        // A null book only clears currentBook.
        if (book != null) {
            val bookId = book.bookId
            launchIO {
                // A missing DAO counts as zero records, which leads to the deletion branch.
                val total = getBookMemberDao()?.countRecordsInBook(UserManager.userId(), bookId) ?: 0L
                if (total > 0) {
                    // A book that still has records is not deleted; the result carries the record
                    // count with fromLocal set to true.
                    deleteResultLiveData.postValue(DeleteResult(total, bookId, true))
                } else {

                    launchUI {
                        loadingLiveData.postValue(true)

                        currentBook = null
                        deleteBook(bookId, currentBook?.name) {
                            Logger.d("ledger").log("del from list, bid $it")
                            if (it != null) {
                                val index = items.indexOfFirst { item -> item.book.bookId == it.toInt() }
                                if (index >= 0) {
                                    items.removeAt(index)
                                    refreshItems(null, true)
                                }
                                Logger.d("ledger").log("del from list, del index $index")
                                deleteResultLiveData.postValue(DeleteResult(0, bookId, false, index))
                            }
                            loadingLiveData.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * id holds the record count from delete's first branch and 0 otherwise; position stays -1 when
     * no row was removed.
     */
    class DeleteResult(val id: Long, val bookId: Int, val fromLocal: Boolean, val position: Int = -1)

    /**
     * Counts only the loaded items whose isOwner is true.
     */
    fun countOwnedBooks(): Int {
        return items.filter {
            it.isOwner()
        }.size
    }
}
