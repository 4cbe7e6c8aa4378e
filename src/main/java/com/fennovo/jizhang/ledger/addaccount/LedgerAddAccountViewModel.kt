/*
 * Backs a screen that adds and edits ledger records. It loads the current book's main categories
 * for a record type into an observable list, and it inserts or updates records in the local ledger
 * database. Database work runs inside launchIO blocks. List changes, LiveData values and EventBus
 * posts happen in launchUI blocks nested inside them. A new record is built twice with one shared
 * client id: an AccountDetail that is returned to the caller, and a LedgerAccountDetailEntity that
 * is inserted in the background. When imagePath is set, the image is attached through the
 * inherited addImage before the record is written.
 */
package com.fennovo.jizhang.ledger.addaccount

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.ledger.event.DateHolder
import com.fennovo.jizhang.ledger.event.LongHolder
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.ledger.remarkimg.LedgerRemarkImageViewModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.ShortUuid
import org.greenrobot.eventbus.EventBus
import java.util.Date

class LedgerAddAccountViewModel(application: Application) :
    LedgerRemarkImageViewModel(application) {
    /**
     * Caches the AccountDetailDao returned by getAccountDetailDao; it stays null until first use,
     * or while the database lookup yields null.
     */
    private var accountLabelDao: AccountDetailDao? = null
    private var bookCategoryDao: BookCategoryDao? = null
    /**
     * Set to "update_category_list" after loadCategories refills categories; loadCategoriesThen
     * never posts here.
     */
    val categoryUpdate = MutableLiveData<String>()
    /**
     * Cleared and refilled only inside launchUI blocks, so observers see each change on the UI
     * side.
     */
    val categories = ObservableArrayList<BookCategoryDetail>()
    /** Set to true when a record has been saved, so the ledger screens reload. */
    val reloadLedgerEvent = MutableLiveData<Boolean>()

    /**
     * When non-empty, both createAccountDetail and saveRecord pass this path to addImage. Neither
     * method clears it, so later saves reuse it until the caller resets it.
     */
    var imagePath = ""
    /**
     * Maps the form values to a database row. A null account is stored as 0.0. accountLabel must
     * parse as a Long and bookId as an Int, or toLong/toInt throws NumberFormatException.
     * owner_uid and uid are both set to the current user.
     */
    private fun buildAccountEntity(
        bookId: String,
        accountLabel: String,
        remark: String?,
        account: Double?,
        date: Long,
        clientId: String,
    ): LedgerAccountDetailEntity {
        // sort_time is the wall-clock moment the row is built, while every date field comes from
        // the chosen date.
        val currentTime = System.currentTimeMillis()
        return LedgerAccountDetailEntity(
            client_id = clientId,
            account = account ?: 0.0,

            year = DateUtils2.formatYear(date),
            month = DateUtils2.formatMonth(date),
            day = DateUtils2.formatDay(date),
            week = DateUtils2.formatWeekOfYearCn(date),
            date = date,
            date_s = DateUtils2.formatIsoDate(date),

            sort_time = currentTime,
            remark = remark,

            db_status = 0,
            auto_tally = 0,

            owner_uid = UserManager.userId(),
            cid = accountLabel.toLong(),
            bid = bookId.toInt(),

            uid = UserManager.userId()
        )
    }

    /**
     * Builds the object handed back to the caller. Unlike the entity, account may stay null, bid
     * and cid stay strings, and server_id is null.
     */
    private fun buildAccountDetail(
        bookId: String,
        accountLabel: String,
        remark: String?,
        account: Double?,
        date: Long,
        clientId: String,
    ): AccountDetail {
        // Like the entity, this object's date and date_s come from the chosen date. date_s is
        // in seconds, so 1_700_000_000_123 ms becomes 1_700_000_000.
        return AccountDetail.builder()
            .account(account)
            .uid(UserManager.getUserId())
            .bid(bookId)
            .cid(accountLabel)
            .client_id(clientId)
            .server_id(null)
            .remark(remark)
            .date(date)
            .date_s(date / 1000)
            .year(DateUtils2.formatYear(date))
            .month(DateUtils2.formatMonth(date))
            .day(DateUtils2.formatDay(date))
            .week(DateUtils2.formatWeekOfYearCn(date))
            .auto_tally(0)
            .db_status(0)
            .build()

    }

    /**
     * Fetches the DAO once and caches it. If getDataBase yields null, the field stays null, the
     * lookup is retried on the next call, and callers' ?. chains skip the query.
     */
    private fun getBookCategoryDao(): BookCategoryDao? {
        if (bookCategoryDao == null) {
            val application = AccountApp.getApp()
            bookCategoryDao =
                (LedgerDataBase.getDataBase(application.applicationContext)?.getAccountLabelDao())
        }
        return bookCategoryDao
    }

    /**
     * Uses the same lazy caching as getBookCategoryDao, for the DAO that inserts and updates
     * records.
     */
    private fun getAccountDetailDao(): AccountDetailDao? {
        if (accountLabelDao == null) {
            val application = AccountApp.getApp()
            accountLabelDao =
                (LedgerDataBase.getDataBase(application.applicationContext)?.getAccountDetailDao())
        }
        return accountLabelDao
    }

    /**
     * Category.getCategoryType expands type into a list of category types, and the query runs with
     * the current user and book.
     */
    fun loadCategories(type: String) {
        launchIO {
            val uid = UserManager.userId()
            val bookId = LedgerBookManager.instance.getBookId()
            val details = getBookCategoryDao()?.getMainDetailsByType(
                uid,
                bookId,
                Category.getCategoryType(type).toList()
            )
            launchUI {
                categories.clear()
                // If the DAO is null, details is null; the list then ends up empty, but the update
                // notice is still posted.
                details?.forEach { it ->
                    categories.add(it.transToOld())

                }
                categoryUpdate.postValue("update_category_list")
            }

        }
    }

    /**
     * Runs the same query as loadCategories but reports completion through the callback instead of
     * categoryUpdate. A null callback only refreshes the list.
     */
    fun loadCategoriesThen(type: String, success: ((String)->Unit)?) {
        launchIO {
            val uid = UserManager.userId()
            val bookId = LedgerBookManager.instance.getBookId()
            val details = getBookCategoryDao()?.getMainDetailsByType(
                uid,
                bookId,
                Category.getCategoryType(type).toList()
            )
            // The list is rebuilt and the callback runs on the UI thread; it always receives an
            // empty string.
            launchUI {
                categories.clear()
                details?.forEach { item ->
                    categories.add(item.transToOld())
                }
                success?.invoke("")
            }

        }
    }

    /**
     * Returns the AccountDetail right after launching the background save. The caller therefore
     * gets it before the row is written, whether or not the insert succeeds.
     */
    fun createAccountDetail(
        bookId: String,
        categoryId: String,
        remark: String?,
        account: Double?,
        time: Long,
        saveImmediately: Boolean
    ): AccountDetail {

        // One id is shared by the returned object, the stored entity and any attached image, which
        // links the three together.
        val clientId = ShortUuid.randomId()
        val accountDetail =
            buildAccountDetail(bookId, categoryId, remark, account, time, clientId)
        val buildAccountEntity = buildAccountEntity(
            bookId = bookId,
            accountLabel = categoryId,
            remark = remark,
            account = account,
            date = time,
            clientId = clientId
        )
        launchIO {
            // The server id passed to addImage is null because the record is new.
            if ("" != imagePath) {
                Log.d("saveAccount", "保存图片:$imagePath")
                addImage(
                    imagePath,
                    clientId,
                    UserManager.userId(),
                    LedgerBookManager.instance.getBookId(),
                    null
                ) { result ->
                    Log.d(
                        "saveAccount",
                        "保存图片result:${result.isSuccess}  errMsg:${result.message}"
                    )
                }
            }
            // addImage is called before the insert. A null DAO skips the insert, but the events
            // below still fire.
            getAccountDetailDao()?.insertRecord(buildAccountEntity)
            // Posts a sync event tagged "add_account_save" and a LongHolder carrying the record's
            // chosen time, then sets reloadLedgerEvent.
            launchUI {
                EventBus.getDefault().post(SyncSource("add_account_save"))
                EventBus.getDefault()
                    .post(LongHolder(time))
                reloadLedgerEvent.value = true
            }
        }
        return accountDetail

    }

    /**
     * Updates an existing row by recordId instead of inserting one. client_id and serverId are
     * used only to attach the image; the row's own ids are left untouched.
     */
    fun saveRecord(
        recordId: Long,
        categoryId: String,
        remark: String,
        account: Double,
        time: Long,
        client_id:String,
        serverId:String?,
    ) {
        launchIO {
            val userId = UserManager.getUserId()
            if ("" != imagePath) {
                Log.d("saveAccount", "保存图片:$imagePath")
                addImage(
                    imagePath,
                    client_id,
                    UserManager.userId(),
                    LedgerBookManager.instance.getBookId(),
                    serverId
                ) { result ->
                    Log.d(
                        "saveAccount",
                        "保存图片result:${result.isSuccess}  errMsg:${result.message}"
                    )
                }
            }
            // categoryId must parse as an Int. updateSortTime takes the current time, while the date
            // fields all come from the chosen time.
            getAccountDetailDao()?.updateRecordFull(
                recordId = recordId,
                account = account,
                year = DateUtils2.formatYear(time),
                month = DateUtils2.formatMonth(time),
                day = DateUtils2.formatDay(time),
                week = DateUtils2.formatWeekOfYearCn(time),
                recordTime = time,
                recordDate = DateUtils2.formatIsoDate(time),
                updateSortTime = System.currentTimeMillis(),
                remark = remark,
                cid = categoryId.toInt()

            )
            // Mirrors the save path, but it tags the sync event "add_account_update" and posts
            // ToggleOption instead of the time.
            launchUI {
                EventBus.getDefault().post(SyncSource("add_account_update"))
                EventBus.getDefault().post(ToggleOption())
                reloadLedgerEvent.value = true
            }
        }
    }

    /** Reloads the categories of the add type last used in this ledger. */
    fun loadData() {
        // The stored add type is read per user and per book, so each ledger reopens on its own
        // last type.
        loadCategories(LedgerSharePreference.instance.getAddType(UserManager.userId(), LedgerBookManager.instance.getBookId()))
    }

    /**
     * 通知日期发生了更新
     */
    fun notifyDateChanged(date: Date) {
        // The DateHolder is posted from inside launchUI, whichever thread calls this method.
        launchUI {
            EventBus.getDefault().post(DateHolder(date))
        }
    }

}
