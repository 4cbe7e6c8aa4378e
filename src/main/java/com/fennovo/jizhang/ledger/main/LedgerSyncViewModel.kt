/*
 * Runs ledger synchronisation for the current book. syncLedger picks one of three paths: a paged
 * full pull, a push, or an incremental pull after a push that had nothing to send. It can also
 * seed default categories. Each request is signed with a string built from the uid, bookId, a
 * stored sync token, the device tag, "Tally" and a timestamp, and is sent through callEnqueue with
 * callback objects bound to that request's arguments. Response data is applied inside launchIO,
 * and a launchUI block then updates SyncSharePreference, invokes the caller's callback and posts
 * EventBus events.
 */
package com.fennovo.jizhang.ledger.main

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.net.LedgerPullBean
import com.fennovo.jizhang.ledger.net.LedgerPullFirstBean
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.ledger.sync.SyncSharePreference
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import logging.core.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Open for subclassing. The two DAOs can only be set here, and each stays null when
 * LedgerDataBase.getDataBase returns null.
 */
open class LedgerSyncViewModel(application: Application) : BaseViewModel(application) {

    var ledgerDao: LedgerDao? = null
        private set
    var recordDao: BookCategoryDao? = null
        private set

    /**
     * ledgerDao comes from getCategoryDao through the AccountApp context, and recordDao comes from
     * getAccountLabelDao through the constructor's application context.
     */
    init {
        AccountApp.getApp().applicationContext.let { applicationContext ->
            LedgerDataBase.getDataBase(applicationContext)?.let { dataBase ->
                ledgerDao = dataBase.getCategoryDao()
            }
        }
        application.applicationContext.let { applicationContext ->
            LedgerDataBase.getDataBase(applicationContext)?.let { dataBase ->
                recordDao = dataBase.getAccountLabelDao()
            }
        }
    }

    /**
     * 第一次拉取
     */
    private fun pullFirst(
        uid: String,
        bookId: Int,
        pullCount: Int = 0,
        callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)? = null
    ) {
        // The full pull advances by reading back the rid that the previous page saved, so the
        // first call starts from whatever SyncSharePreference already holds for this uid and book.
        val rid = SyncSharePreference.instance.getFingerprintRid(uid, bookId)
        val timeStamp = "" + System.currentTimeMillis()
        // The fields are joined with no separators, in the order uid, bookId, rid, device tag,
        // "Tally", timestamp. For example, uid "u1", bookId 7 and rid "r9" give a string starting
        // "u17r9". The same timeStamp and rid are also passed to the request.
        val str = StringBuilder(uid)
            .append(bookId).append(rid)
            .append(AppInfo.getDeviceTag(getApplication<Application>())).append("Tally")
            .append(timeStamp)

        val sign = RequestSigner.signWithKey(str)

        val request = LedgerNetService.instance.api.pullFirst(
            uid, bookId, timeStamp, sign, rid
        )

        // The success handler gets this page's rid and running pullCount so it can compare rid
        // with last_rid and add to the total.
        callEnqueue(
            request,
            PullFirstCallback(this, uid, bookId, callback, pullCount, rid)::onPullFirst,
            PullFirstErrorCallback(callback, pullCount)::onPullFirstError
        )
    }

    /**
     * Holds the arguments of one full-pull page so the response handler can decide whether to
     * finish, continue or stop.
     */
    private class PullFirstCallback(
        private val model: LedgerSyncViewModel,
        private val uid: String,
        private val bookId: Int,
        private val callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)?,
        private val pullCount: Int,
        private val rid: String
    ) {
        private inner class PullFirstApplier(private val response: ResponseInfo<LedgerPullFirstBean>) {
            fun applyPullFirst() {
                // Records are stored under the uid from the response, not the request uid, and
                // before any preference changes.
                val dataUid = response.data!!.uid
                val recordList = response.data!!.record_list
                LedgerSyncManager.storeRecords(dataUid!!, recordList)
                model.launchUI {
                    // If the server sends no last_rid, lastRid stays empty, and the continue check
                    // then differs from any non-empty rid.
                    var lastRid = ""
                    if (!response.data?.last_rid.isNullOrEmpty()) {
                        response.data?.last_rid?.let { lastRid = it }
                        // last_rid must be saved before the recursive pullFirst, because that call
                        // reads its rid back from SyncSharePreference.
                        SyncSharePreference.instance.setFingerprintRid(uid, bookId, response.data!!.last_rid)
                    }
                    if (!response.data?.sync_tms.isNullOrEmpty()) {
                        SyncSharePreference.instance.saveSync(uid, bookId, response.data!!.sync_tms)
                    }
                    // When is_finish is null, neither branch runs and the callback is not invoked
                    // for this page.
                    response.data?.is_finish?.let { isFinish ->
                        if (1 == isFinish) {
                            SyncSharePreference.instance.setFingerprintFinish(uid, bookId, 1)
                            // Example: earlier pages gave pullCount 50 and this final page has 20
                            // records, so the callback receives 70.
                            val total = pullCount + (response.data?.record_list?.size ?: 0)
                            callback?.invoke(true, total)
                            // total includes this final page, so ToggleOption is posted
                            // whenever any records were pulled.
                            if (total > 0) {
                                EventBus.getDefault().post(ToggleOption.createEnabled())
                            }
                        } else {
                            // 本次rid没有拉完
                            if (rid != lastRid && !response.data?.record_list.isNullOrEmpty()) {
                                // 本次拉取成功，且这次的rid与上次的不同，继续拉取
                                val count = response.data?.record_list?.size ?: 0
                                // Example: the first call has pullCount 0 and returns 30 records
                                // with a new last_rid, so the next call starts at 30.
                                model.pullFirst(uid, bookId, pullCount + count, callback)
                            } else {
                                // rid与上次相同或本次没有数据，停止继续拉取
                                callback?.invoke(true, pullCount)
                                // pullCount excludes this page here, because the page was empty or
                                // repeated the same rid.
                                if (pullCount > 0) {
                                    EventBus.getDefault().post(ToggleOption.createEnabled())
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * On failure the count from earlier pages is still reported, so a pull that breaks midway
         * returns false while its earlier pages stay stored.
         */
        fun onPullFirst(response: ResponseInfo<LedgerPullFirstBean>) {
            if (response.isSuccessful() && response.data != null) {
                model.launchIO {
                    val applier = PullFirstApplier(response)
                    applier.applyPullFirst()
                }
            } else {
                callback?.invoke(false, pullCount)
            }
        }
    }

    private class PullFirstErrorCallback(
        private val callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)?,
        private val pullCount: Int
    ) {
        /**
         * Transport errors report false with the count gathered before this page, and errInfo is
         * not inspected.
         */
        fun onPullFirstError(errInfo: SkNetError) {
            callback?.invoke(false, pullCount)
        }
    }


    /**
     * 普通拉取
     */
    private fun pullNormal(callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)? = null) {
        // uid and bookId are read here, so this pulls whichever book is selected at call time.
        val uid = UserManager.getUid()
        val bookId = LedgerBookManager.getBookId()
        if (bookId == 0 || uid.isNullOrEmpty()) {
            callback?.invoke(false, 0)
            return
        }

        val timeStamp = "" + System.currentTimeMillis()
        // The stored sync value takes the rid's place in both the signature and the request.
        val sync = SyncSharePreference.instance.getSyncValue(uid, bookId)
        val str = StringBuilder(uid).append(bookId)
            .append(sync)
            .append(AppInfo.getDeviceTag(getApplication<Application>())).append("Tally")
            .append(timeStamp)

        val sign = RequestSigner.signWithKey(str)

        val request = LedgerNetService.instance.api.pullNormal(
            uid, bookId, timeStamp, sign, sync
        )
        callEnqueue(
            request,
            PullNormalCallback(this, uid, bookId, callback)::onPullNormal,
            PullNormalErrorCallback(callback)::onPullNormalError
        )
    }

    private class PullNormalCallback(
        private val model: LedgerSyncViewModel,
        private val uid: String,
        private val bookId: Int,
        private val callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)?
    ) {
        private inner class PullNormalApplier(private val response: ResponseInfo<LedgerPullBean>) {
            fun applyPullNormal() {
                // applyPull gets the request uid, unlike the full pull, which stores records under
                // the response uid.
                val bean = response.data!!
                LedgerSyncManager.applyPull(uid, bean)
                model.launchUI {
                    val synctms: String? = bean.sync_tms
                    // An empty sync_tms keeps the previous sync value for the next pullNormal.
                    if (!synctms.isNullOrEmpty()) {
                        SyncSharePreference.instance.saveSync(uid, bookId, synctms)
                    }
                    if (!bean.isEmpty()) {
                        EventBus.getDefault().post(ToggleOption.createEnabled())
                    }
                    // The callback receives the pulled item count, and LedgerRefreshEvent is posted
                    // after every successful pull, even an empty one.
                    callback?.invoke(true, bean.count())
                    EventBus.getDefault().post(LedgerRefreshEvent())
                }
            }
        }

        /**
         * Nothing accumulates across normal pulls, so a failure reports 0.
         */
        fun onPullNormal(response: ResponseInfo<LedgerPullBean>) {
            if (response.isSuccessful() && response.data != null) {
                model.launchIO {
                    val applier = PullNormalApplier(response)
                    applier.applyPullNormal()
                }
            } else {
                callback?.invoke(false, 0)
            }
        }
    }

    private class PullNormalErrorCallback(
        private val callback: ((isSuccess: Boolean, pullCount: Int) -> Unit)?
    ) {
        /**
         * errInfo is ignored, and the count is always 0.
         */
        fun onPullNormalError(errInfo: SkNetError) {
            callback?.invoke(false, 0)
        }
    }


    /**
     * 上传数据
     */
    fun pushRecord(uid: String, bookId: Int, callback: ((isSuccess: Boolean, pushCount: Int) -> Unit)?) {
        Logger.tag("LedgerBook").log("==Sync== main activity push record is pushing ${LedgerSyncManager.isSyncing()}")
        // A push already running gives (false, 0). syncLedger's callback ignores that result, so
        // no pull or event follows.
        if (LedgerSyncManager.isSyncing()) {
            // 正在push，防止重复push
            callback?.invoke(false, 0)
        } else {
            LedgerSyncManager.pushBook(uid, bookId, callback)
        }
    }

    /**
     * 判断是否需要同步并执行同步
     */
    fun syncLedger(autoPush: Boolean = true) {
        // With no selected book or no uid, nothing starts, not even the category pull.
        val bookId = LedgerBookManager.getBookId()
        val uid = UserManager.getUid()
        if (bookId == 0 || uid.isNullOrEmpty()) {
            return
        }
        // When autoPush is false, the category pull is skipped and control goes straight to the
        // isSyncing check.
        if (autoPush) {
            val ownerUid = LedgerBookManager.getOwnerUid()
            // A false result from pullCategory leads to seeding default categories when the book
            // has none.
            LedgerSyncManager.pullCategory(bookId, uid, ownerUid, true) {
                // it is the Boolean from pullCategory. pullFirstIfEmpty still checks the local
                // count before inserting anything.
                if (!it) {
                    pullFirstIfEmpty()
                }
            }
        }
        // This check runs after pullCategory has been started, so while that push is in progress
        // the rest of this sync is skipped.
        if (LedgerSyncManager.isSyncing()) {
            Logger.tag("LedgerBook").log("==Sync== 【sync】 book pushing not finish, cancel this opt")
            // The fingerprint check, pushes and pulls are left for a later syncLedger call.
            return
        }
        // 检查当前用户的fingerprint
        if (1 != SyncSharePreference.instance.getFingerprintFinish(uid, bookId)) {
            // 未完成全量拉取
            Logger.tag("LedgerBook").log("==Sync== need run first")
            // On success this posts LedgerRefreshEvent, and the count is ignored.
            pullFirst(uid, bookId, 0, SyncDoneCallback::onSyncDone)
        } else {
            // 已经完成全量拉取,再push
            pushRecord(uid, bookId) { isSuccess, pushCount ->
                if (isSuccess && pushCount == 0) {
                    // push成功，无待上传的数据才pull
                    pullNormal(null)
                } else if (isSuccess) {
                    // push有上传，上传成功
                    EventBus.getDefault().post(LedgerRefreshEvent())
                    // A push that uploaded records skips pullNormal and posts these two events
                    // instead. A failed push posts nothing.
                    EventBus.getDefault().post(ToggleOption())
                }
            }
        }
    }

    /**
     * Handles the full pull's final result. status carries the pulled count and is not read.
     */
    private object SyncDoneCallback {
        fun onSyncDone(isSuccess: Boolean, status: Int) {
            if (isSuccess) {
                EventBus.getDefault().post(LedgerRefreshEvent())
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Work still pending, such as pullFirstIfEmpty, then sees null DAOs through its null-safe
        // calls.
        ledgerDao = null
        recordDao = null
    }

    private fun pullFirstIfEmpty() {
        // uid, bookId and book type are read when this block runs, not when syncLedger started.
        launchIO {
            val uid = UserManager.getUid()
            val bookId = LedgerBookManager.getBookId()
            val bookType = LedgerBookManager.getTid()
            // A null recordDao counts as 0, so the insert below is then skipped by its null-safe
            // call.
            val count = recordDao?.countBookCategories(uid, bookId) ?: 0
            // The defaults come from LedgerBookCategoryEntity.categoryList using the book type,
            // bookId and uid.
            if (count <= 0) {
                // 本地没有分类数据，插入默认数据
                val ledgerBookCategoryList = LedgerBookCategoryEntity.categoryList(bookType, bookId, uid)
                recordDao?.insert(ledgerBookCategoryList)
                // 通知刷新
                EventBus.getDefault().post(ToggleOption.createEnabled())
            }
        }
    }
}
