/*
 * Syncs ledger data for the current user with the server: it pulls records and categories into the
 * local database, pushes local changes in batches, and also syncs labels and book sync state.
 * Network results come back through callEnqueue or enqueue callbacks; database work and follow-up
 * steps are scheduled on the shared scope with launchMain, and callbacks are mostly invoked
 * through launchIo. Pushing is a loop: prepareBookPush reads up to 100 pending rows, pushBookData
 * sends them, handlePushResult applies the reply, and then prepareBookPush runs again until
 * nothing is left or a batch repeats. Two pieces of state are shared across calls: the syncing
 * flag, which guards syncAllBooks' push chain, and pendingPushReq, which stops that loop from
 * sending the same batch twice. Remark images are reconciled per record by updateRemarkImages
 * whenever records are saved from a pull or a push reply.
 */
package com.fennovo.jizhang.ledger.sync

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerRemarkImgEntity
import com.fennovo.jizhang.ledger.net.LedgerCategoryBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.net.LedgerPullBean
import com.fennovo.jizhang.ledger.net.LedgerPushReqBean
import com.fennovo.jizhang.ledger.net.LedgerPushRespBean
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.ledger.notice.NoticeManager
import com.fennovo.jizhang.ledger.remarkimg.RemarkImageCleaner
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.LabelBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.SyncLabelBean
import retrofit2.Call
import retrofit2.Response

/**
 * A singleton, so syncing and pendingPushReq are shared by every caller in the process.
 */
object LedgerSyncManager {

    /**
     * Every launchMain/launchIo hop in this object goes through this one scope.
     */
    private val scope = LedgerScope()

    // 同步任务是否进行中
    private var syncing = false

    /**
     * Holds the last successfully pushed batch until the next prepareBookPush compares against it;
     * every prepareBookPush branch sets it back to null.
     */
    private var pendingPushReq: LedgerPushReqBean? = null

    /**
     * 同步任务是否正在进行
     */
    fun isSyncing(): Boolean {
        return syncing
    }

    /**
     * Bulk-stores pulled records: each record that converts to a non-null entity is inserted, and
     * every convertible image from all records is inserted in one batch, with no per-record
     * reconciliation of old images.
     */
    @WorkerThread
    fun storeRecords(uid: String, records: List<LedgerRecord>?) {
        val dbRecords = mutableListOf<LedgerAccountDetailEntity>()
        val dbImages = mutableListOf<LedgerRemarkImgEntity>()
        if (!records.isNullOrEmpty()) {
            for (record in records) {
                val dbRecord = record.toAccountDetail(uid)
                if (dbRecord != null) {
                    dbRecords.add(dbRecord)
                }
                val images = record.record_images
                if (images != null) {
                    for (image in images) {
                        val dbImage = LedgerRemarkImgEntity.createFromUpload(
                            uid, record.book_id, record.client_id, record.server_id, image
                        )
                        if (dbImage != null) {
                            dbImages.add(dbImage)
                        }
                    }
                }
            }
        }
        // Each insert runs only if something was collected, so a null or empty list writes
        // nothing.
        if (dbRecords.isNotEmpty()) {
            LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()?.insertRecords(dbRecords)
        }
        if (dbImages.isNotEmpty()) {
            LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()?.insertRemarkImages(dbImages)
        }
    }

    /**
     * Label order is the position in the incoming list: labels [A, B] become A with label_order 0
     * and B with label_order 1. A null list gives an empty result.
     */
    fun buildLabels(labels: List<LabelBean>?, cid: Long, bid: Int, uid: String): MutableList<LedgerAccountLabelEntity> {
        val list = mutableListOf<LedgerAccountLabelEntity>()
        labels?.forEachIndexed { index, label ->
            list.add(LedgerAccountLabelEntity(
                label_name = label.label,
                label_order = index,
                label_id = label.lid,
                cid = cid,
                uid = uid,
                bid = bid
            ))
        }
        return list
    }

    /**
     * 检查分类是否还存在
     */
    private fun checkCategory(bookId: Int, uid: String, ownerUid : String) {
        // The signature string is uid + ownerUid + bookId + deviceTag + timestamp concatenated in
        // that order; unlike the other requests here, it has no "Tally" segment.
        val timestamp = System.currentTimeMillis().toString()
        val deviceTag = AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(ownerUid).append(bookId).append(deviceTag).append(timestamp)
        )
        // Both the success and the failure callback are empty, so the result of this check never
        // reaches the caller.
        LedgerNetService.instance.api.checkCategory(uid, bookId, ownerUid, timestamp, sign).callEnqueue({
            // 检测分类是否存在 不用处理
        }, {

        })
    }

    /**
     * Applies one incremental pull: records are upserted in a single batch, each record's remark
     * images are reconciled against the stored ones, and server-side deletions are removed by
     * server id.
     */
    @WorkerThread
    fun applyPull(uid: String, pullBean: LedgerPullBean) {
        val dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()

        val cbList = mutableListOf<LedgerAccountDetailEntity>()
        val cImgList = mutableListOf<LedgerRemarkImgEntity>()

        //新建或更新
        val recordList = pullBean.record_list
        if (recordList != null) {
            for (record in recordList) {
                val dbRecord = record.toAccountDetail(uid)
                if (dbRecord != null) {
                    cbList.add(dbRecord)
                }
                // The image buffer is reused, so it must be cleared for each record;
                // updateRemarkImages reads it synchronously before the next iteration clears it.
                cImgList.clear()
                record.record_images?.forEach {
                    val dbImage = LedgerRemarkImgEntity.createFromUpload(
                        uid, record.book_id, record.client_id, record.server_id, it
                    )
                    if (dbImage != null) {
                        cImgList.add(dbImage)
                    }
                }
                // Runs even when the record has no images, so an empty list lets
                // updateRemarkImages drop that record's server-backed images.
                updateRemarkImages(cImgList, uid, record.book_id, record.client_id)
            }
        }
        if (cbList.isNotEmpty()) {
            dao?.insertRecords(cbList)
        }

        // 删除
        val delList = pullBean.del_list
        // Deletions run after the inserts, in the same call.
        if (!delList.isNullOrEmpty()) {
            dao?.deleteByServerIds(uid, delList)
        }
    }

    /**
     * A named function object used as the finish callback of the push chain in syncAllBooks, which
     * clears the flag once the last book has been handled.
     */
    private object ResetSyncFlagAction : () -> Unit {
        override fun invoke() {
            syncing = false
        }
    }

    /**
     * Replaces one book's expense and income categories with the server lists. Shown entries get
     * flag 0 and deleted entries flag 1, and sort order continues from the shown entries to the
     * deleted ones within each type. Any category the book had locally but the server no longer
     * lists is dropped, together with remark images of records under it.
     */
    @WorkerThread
    fun saveCategories(uid: String, ownerUid: String, bookId: Int, data: LedgerCategoryBean, checkNeed: Boolean = false) {
        val bookCategoryDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()

        // oldIds starts as every category linked to the book; each id seen in the server lists is
        // removed from it, so whatever remains is stale.
        val oldIds = bookCategoryDao?.getCategoryIds(uid, bookId)?.toMutableList()
        val cList = mutableListOf<LedgerCategoryEntity>()
        val bList = mutableListOf<LedgerBookCategoryEntity>()

        // Becomes true only when checkNeed is set and a deleted category id also appears among the
        // shown ids of the same type; after that it is not re-evaluated.
        var needCheck = false

        // Holds the shown ids of the type currently being processed.
        var temp = mutableSetOf<Long?>()

        data.e?.run {
            show?.forEachIndexed { index, item ->
                temp.add(item.category_id)
                cList.add(LedgerCategoryEntity(
                    item.category_id ?: 0, item.category_name ?: "", item.icon_name ?: "", "",
                    item.category_type ?: 0, "expenses"
                ))

                // A null category_id is stored as 0, and a missing type defaults to 0 for expenses
                // and 2 for income.
                bList.add(LedgerBookCategoryEntity(
                    null, item.category_id ?: 0, uid, bookId, index, 0
                ))

                oldIds?.remove(item.category_id)
            }
            del?.forEachIndexed { index, item ->
                if (checkNeed && !needCheck) {
                    needCheck = temp.contains(item.category_id)
                }

                cList.add(LedgerCategoryEntity(
                    item.category_id ?: 0, item.category_name ?: "", item.icon_name ?: "", "",
                    item.category_type ?: 0, "expenses"
                ))

                // The order is bList.size, so with 3 shown expense categories the deleted ones get
                // orders 3, 4 and so on.
                bList.add(LedgerBookCategoryEntity(
                    null, item.category_id ?: 0, uid, bookId, bList.size, 1
                ))

                oldIds?.remove(item.category_id)
            }
        }
        // Cleared so that income deletions are compared only with income shown ids.
        data.i?.run {
            temp.clear()
            show?.forEachIndexed { index, item ->
                temp.add(item.category_id)
                cList.add(LedgerCategoryEntity(
                    item.category_id ?: 0, item.category_name ?: "", item.icon_name ?: "", "",
                    item.category_type ?: 2, "income"
                ))

                bList.add(LedgerBookCategoryEntity(
                    null, item.category_id ?: 0, uid, bookId, index, 0
                ))

                oldIds?.remove(item.category_id)
            }
            // Income orders restart at 0: with 2 shown income categories, the deleted ones get 2,
            // 3 and so on, through prefix + index.
            val prefix = show?.size ?: 0
            del?.forEachIndexed { index, item ->
                if (checkNeed && !needCheck) {
                    needCheck = temp.contains(item.category_id)
                }

                cList.add(LedgerCategoryEntity(
                    item.category_id ?: 0, item.category_name ?: "", item.icon_name ?: "", "",
                    item.category_type ?: 2, "income"
                ))

                bList.add(LedgerBookCategoryEntity(
                    null, item.category_id ?: 0, uid, bookId, prefix + index, 1
                ))

                oldIds?.remove(item.category_id)
            }
        }

        // Client ids are fetched only when stale categories remain, and they are fetched before
        // saveCategory changes the tables.
        val oldClientIds = if (oldIds.isNullOrEmpty()) {
            null
        } else {
            bookCategoryDao?.getClientIdsByCategories(uid, bookId, oldIds)
        }

        bookCategoryDao?.saveCategory(cList, bList, uid, bookId, oldIds, oldClientIds)

        // Receives the same stale client ids, which are null when nothing was stale.
        RemarkImageCleaner.deleteImages(uid, bookId, oldClientIds)

        // The stored marker is what pullCategory sends as its sync value next time, so the
        // following pull is incremental.
        if (!data.sync_tms.isNullOrEmpty()) {
            SyncSharePreference.instance.setCustomStatus(uid, bookId, data.sync_tms)
        }

        // The check request is sent last, after the local save has already finished.
        if (needCheck) {
            checkCategory(bookId, uid, ownerUid)
        }
    }

    /**
     * [needCheckCate]为true时，若已删除的分类同时出现在显示列表中，则向服务端校验分类
     */
    fun pullCategory(bid: Int, uid: String, ownerUid: String, needCheckCate: Boolean = false, callback: ((success: Boolean) -> Unit)? = null) {
        // Empty ids fail at once without any request.
        if (uid.isEmpty() || ownerUid.isEmpty()) {
            callback?.invoke(false)
            return
        }

        val sync = SyncSharePreference.instance.getCustomStatus(uid, bid)
        val timestamp = System.currentTimeMillis().toString()

        var deviceTag = AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)
        // Signs uid + ownerUid + bid + deviceTag + "Tally" + timestamp.
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(ownerUid).append(bid).append(deviceTag).append("Tally").append(timestamp)
        )

        LedgerNetService.instance.api.pullCategory(uid, ownerUid, bid, sync, timestamp, sign).callEnqueue({
            if (it.isSuccessful && it.data != null) {
                // This checks only that some user is logged in; it does not compare that user with
                // uid.
                val id = UserManager.getUid()
                if (id.isNullOrEmpty()) {
                    callback?.invoke(false)
                    return@callEnqueue
                }
                // Categories are saved only when the payload is not empty and neither e nor i
                // reports itself empty; a null e or i still passes. In every other successful case
                // the callback reports true without writing anything.
                if ((!it.data.isEmpty()) && (it.data.e?.isEmpty() != true) && (it.data.i?.isEmpty() != true)) {
                    // The callback runs only after saveCategories has returned.
                    scope.launchMain {
                        saveCategories(uid, ownerUid, bid, it.data, needCheckCate)
                        scope.launchIo { callback?.invoke(true) }
                    }
                } else {
                    callback?.invoke(true)
                }
            } else {
                callback?.invoke(false)
            }
        }, {
            callback?.invoke(false)
        })
    }

    /**
     * Builds each book with its member list for the user; a null dao gives an empty list.
     */
    @WorkerThread
    fun loadBooks(uid: String, bookDao: LedgerBookDao?) : MutableList<LedgerBookWithMembers> {
        val bookWithMembers = mutableListOf<LedgerBookWithMembers>()
        bookDao?.getBooks(uid)?.forEach { book ->
            val member = LedgerBookWithMembers(
                book = book,
                members = mutableListOf()
            )
            bookDao.getBookMembers(uid, book.bookId).forEach {
                member.members.add(it)
            }
            bookWithMembers.add(member)
        }
        return bookWithMembers
    }

    /**
     * Pushes the books one at a time: it takes the first id off the list and recurses when that
     * push reports back, whether it succeeded or failed. The caller's list is consumed along the
     * way, and finishCallback runs once it is empty.
     */
    private fun pushNextBook(uid: String, bookIdList: MutableList<Int>, finishCallback: () -> Unit) {
        if (uid.isEmpty() || bookIdList.isEmpty()) {
            finishCallback()
            return
        }
        val nextBookId = bookIdList.removeAt(0)
        pushBook(uid, nextBookId) { _, _ ->
            pushNextBook(uid, bookIdList, finishCallback)
        }
    }

    /**
     * One round of the push loop. pushCount is the running total carried through the rounds and
     * handed to the callback at the end.
     */
    private fun prepareBookPush(uid: String, bid: Int, pushCount: Int, callback: ((success: Boolean, pushed: Int) -> Unit)?) {
        scope.launchMain {
            val dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getCategoryDao()
            // At most 100 unsynced and 100 deleted-but-synced rows are pushed per round; later
            // rounds pick up the rest.
            val unsynced = dao?.getUnsyncedRecordsLimit(uid, bid, 100)
            val deleted = dao?.getDeletedSyncedRecords(uid, bid, 100)

            val createList = mutableListOf<LedgerPushReqBean.PushData>()
            val updateList = mutableListOf<LedgerPushReqBean.PushData>()
            val delList = mutableListOf<String>()
            // Rows that are neither a create nor an update are left out of the request.
            unsynced?.forEach { record ->
                if (record.isCreate()) {
                    createList.add(record.toPushData())
                } else if (record.isUpdate()) {
                    updateList.add(record.toPushData())
                }
            }
            deleted?.forEach { record ->
                if (record.isDelete()) {
                    delList.add(record.server_id!!)
                }
            }
            // Nothing left to send ends the loop with success.
            if (createList.isEmpty() && updateList.isEmpty() && delList.isEmpty()) {
                scope.launchIo {
                    pendingPushReq = null
                    callback?.invoke(true, pushCount)
                }
                return@launchMain
            }
            val pushReqBean = LedgerPushReqBean(createList, updateList, delList)
            // If this batch equals the one just pushed, the server reply did not clear those rows
            // locally, so the loop stops with failure instead of resending them forever.
            if (pendingPushReq != null && pendingPushReq == pushReqBean) {
                scope.launchIo {
                    pendingPushReq = null
                    callback?.invoke(false, pushCount)
                }
                return@launchMain
            }
            // pendingPushReq is cleared before sending and set again only when the push is
            // accepted.
            scope.launchIo { 
                pendingPushReq = null
                pushBookData(uid, bid, pushCount, pushReqBean, callback)
            }
        }
    }

    /**
     * Sends one batch, signed over uid + bid + sync + deviceTag + "Tally" + timestamp. The sync
     * value read here is the one saveSync later updates.
     */
    private fun pushBookData(uid: String, bid: Int, count: Int,
                             pushReqBean: LedgerPushReqBean, callback: ((success: Boolean, pushed: Int) -> Unit)?) {
        val timestamp = System.currentTimeMillis().toString()
        val sync = SyncSharePreference.instance.getSyncValue(uid, bid)
        val deviceTag = AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(bid).append(sync).append(deviceTag).append("Tally").append(timestamp)
        )
        // A reply with code 60003 is handled like a success as long as it carries data. Any other
        // non-success reply, or a transport error, ends the loop with failure and the count
        // reached so far.
        LedgerNetService.instance.api.push(uid, bid, timestamp, sign, sync, pushReqBean.toJson())
            .callEnqueue({ resp ->
                if ((resp.isSuccessful || resp.code == 60003) && resp.data != null) {
                    scope.launchMain {
                        handlePushResult(uid, resp.data, pushReqBean, resp.code)
                        // The sync marker is not advanced for code 60003.
                        if ((!resp.data.sync_tms.isNullOrEmpty()) && resp.code != 60003) {
                            timber.log.Timber.tag("LedgerBook").d("push record save sync tms, bid = $bid")
                            SyncSharePreference.instance.saveSync(uid, bid, resp.data.sync_tms)
                        }
                        scope.launchIo {
                            // Records this batch so the next round can detect an identical batch.
                            pendingPushReq = pushReqBean
                            NoticeManager.getInstance().refreshUnuploadedNotice()
                            // Example: if the first round's pushSize is 100, the next round starts
                            // with pushCount 100.
                            prepareBookPush(uid, bid, count + pushReqBean.pushSize(), callback)
                        }
                    }
                } else {
                    callback?.invoke(false, count)
                }
            }, { error ->
                callback?.invoke(false, count)
            })
    }

    /**
     * Entry point for pushing one book; an empty uid reports failure with 0 pushed.
     */
    fun pushBook(uid: String, bookId: Int, callback: ((success: Boolean, pushed: Int) -> Unit)?) {
        if (uid.isEmpty()) {
            callback?.invoke(false, 0)
            return
        }
        prepareBookPush(uid, bookId, 0, callback)
    }

    // 保存记录，并逐条同步备注图片
    private fun saveRecordsWithImages(uid: String, records: List<LedgerRecord>, dao: AccountDetailDao?) {
        // Used for records returned in a push reply; behaves like the record half of applyPull,
        // with one batch insert and per-record image reconciliation.
        if (records.isEmpty()) {
            return
        }
        val dbRecords = mutableListOf<LedgerAccountDetailEntity>()
        val dbImages = mutableListOf<LedgerRemarkImgEntity>()
        for (record in records) {
            val dbRecord = record.toAccountDetail(uid)
            if (dbRecord != null) {
                dbRecords.add(dbRecord)
            }
            dbImages.clear()
            record.record_images?.forEach {
                val dbImage = LedgerRemarkImgEntity.createFromUpload(
                    uid, record.book_id, record.client_id, record.server_id, it
                )
                if (dbImage != null) {
                    dbImages.add(dbImage)
                }
            }
            updateRemarkImages(dbImages, uid, record.book_id, record.client_id)
        }
        if (dbRecords.isNotEmpty()) {
            dao?.insertRecords(dbRecords)
        }
    }

    /**
     * Applies a push reply according to its code; for any code other than 0 or 60003 nothing is
     * written.
     */
    @WorkerThread
    fun handlePushResult(uid: String, respBean: LedgerPushRespBean?, pushReqBean: LedgerPushReqBean, code: Int) {
        val dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
        // Code 0: server ids for the created rows, the pushed updates, local deletions moved to
        // the deleted state, and then the server's own record changes and deletions.
        if (code == 0) {
            if (respBean != null && !respBean.rel_create_list.isNullOrEmpty()) {
                dao?.applyCreateResponses(uid, respBean.rel_create_list!!)
            }
            if (!pushReqBean.update_list.isNullOrEmpty()) dao?.applyPushData(uid, pushReqBean.update_list!!)
            if (!pushReqBean.del_list.isNullOrEmpty()) dao?.moveToDeletedByServerIds(uid, pushReqBean.del_list!!)
            respBean?.record_list?.let { saveRecordsWithImages(uid, it, dao) }
            if (respBean != null && !respBean.del_list.isNullOrEmpty()) {
                dao?.deleteByServerIds(uid, respBean.del_list!!)
            }
        }
        // Code 60003: purges by the dcl server ids, deletes by the ddl client ids, and stores the
        // dul records.
        if (code == 60003) {
            if (respBean != null && !respBean.dcl.isNullOrEmpty()) {
                dao?.purgeDeletedByServerIds(uid, respBean.dcl!!)
            }
            if (respBean != null && !respBean.ddl.isNullOrEmpty()) {
                dao?.deleteByClientIds(uid, respBean.ddl!!)
            }
            respBean?.dul?.let { saveRecordsWithImages(uid, it, dao) }
        }
    }

    /**
     * Full sync of every local book: a category pull is started for each book, and then, unless a
     * push chain is already running, all books are pushed one after another.
     */
    fun syncAllBooks() {
        val uid = UserManager.getUid()
        if (uid.isNullOrEmpty()) return
        // Nothing happens without a logged-in uid.
        scope.launchMain {
            val dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookDao()
            val bookList = loadBooks(uid, dao)
            scope.launchIo {
                // These pulls are started without waiting for them, so they can overlap the pushes
                // below.
                for (book in bookList) {
                    pullCategory(book.book.bookId, uid, book.ownerUid(), false)
                }
                // A second call while a chain is running still pulls categories but skips the
                // push; the flag is cleared only by ResetSyncFlagAction at the end of the chain.
                if (!syncing) {
                    syncing = true
                    val bookIds = mutableListOf<Int>()
                    for (book in bookList) {
                        bookIds.add(book.book.bookId)
                    }
                    pushNextBook(uid, bookIds, ResetSyncFlagAction)
                }
            }
        }
    }

    /**
     * Uploads the sdt values of the user's synced books in one request and, on success, resets the
     * sync state of those books.
     */
    fun pushSdt(callback: ((success: Boolean) -> Unit)? = null) {
        val uid = UserManager.getUid()
        scope.launchMain {
            val dao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookDao()
            // With no values to send, the callback reports false at once and is invoked directly.
            val sdts = dao?.findSyncedBookSdts(uid)
            if (sdts.isNullOrEmpty()) {
                callback?.invoke(false)
                return@launchMain
            }

            val timestamp = System.currentTimeMillis().toString()
            // The JSON string is sent as a field and also used as part of the signature, uid +
            // JSON + timestamp.
            val sdtStr = Gson().toJson(sdts)
            val sign = RequestSigner.signWithKey(
                StringBuilder(uid).append(sdtStr).append(timestamp)
            )

            var response: Response<ResponseInfo<Any>>? = null
            // A synchronous call; an exception leaves response null, which falls through to the
            // failure branch.
            try {
                response = LedgerNetService.instance.api.pushSdt(uid, timestamp, sign, sdtStr).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Success requires both an HTTP success and a body code of 0.
            if (response?.isSuccessful == true && response.body()?.code == 0) {
                val ids = mutableListOf<Int>()
                sdts.forEach {
                    ids.add(it.book_id)
                }
                LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookDao()?.resetBooksSync(uid, ids)
                scope.launchIo { callback?.invoke(true) }
            } else {
                scope.launchIo { callback?.invoke(false) }
            }
        }
    }

    /**
     * Pulls the label changes of one book since the stored sync time and saves them per category.
     */
    fun syncLabels(bid: Int) {
        val uid: String = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // This marker is separate from the push sync value and from the category marker.
        val sync = SyncSharePreference.instance.getSyncTime(uid, bid)
        var deviceTag = AppInfo.getDeviceTag(AccountApp.getApp().applicationContext)
        // Signs uid + bid + sync + deviceTag + "Tally" + timestamp.
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(bid).append(sync).append(deviceTag).append("Tally").append(timestamp)
        )
        val bookDao = LedgerDataBase.getDataBase(
            AccountApp.getApp().applicationContext
        )?.getBookMemberDao()
        CommonClient.instance.getApi().pullLabels(bid.toString(), sync, uid, timestamp, sign).enqueue(
            object : ApiCallback<ResponseInfo<SyncLabelBean>>() {
                override fun onResponse(
                    call: Call<ResponseInfo<SyncLabelBean>>,
                    response: Response<ResponseInfo<SyncLabelBean>>
                ) {
                    // Requires an HTTP success, a non-null body, and the body reporting success.
                    if (response.isSuccessful() && response.body() != null) {
                        val info = response.body()
                        if (info != null && info.isSuccessful()) {
                            try {
                                scope.launchMain {
                                    response.body()?.data?.also {
                                        it.labels?.iterator()?.also { iterator ->
                                            while (iterator.hasNext()) {
                                                val bean = iterator.next()
                                                // Entries with no category id or no label list are
                                                // skipped; the cid is converted to Long before
                                                // saving.
                                                if (bean.cid != null && bean.cls != null) {
                                                    val cid: Long = bean.cid?.toLong() ?: 0
                                                    bookDao?.saveLabels(uid, bid, cid, buildLabels(bean.cls, cid, bid, uid))
                                                }
                                            }
                                        }
                                        // The sync time is saved only after all the labels in this
                                        // reply have been written.
                                        it.sync_tms?.also { syncTms ->
                                            SyncSharePreference.instance.saveSyncTime(
                                                syncTms.toLong(), uid, bid
                                            )
                                        }
                                    }
                                }
                            } catch (ignore: Exception) {

                            }
                        }
                    }
                }

                // Failures are ignored, so the stored sync time stays unchanged and the next call
                // asks from the same point.
                override fun onFailure(
                    call: Call<ResponseInfo<SyncLabelBean>>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Reconciles one record's remark images. New images with no equal stored image are saved, and
     * matched stored images are kept. Stored images left unmatched are removed by id only if they
     * have a server path. For example, stored [A, B] and new [A, C] save C and remove B.
     */
    @WorkerThread
    private fun updateRemarkImages(
        newImages: List<LedgerRemarkImgEntity>, uid: String?, bookId: Int?, clientId: String?
    ) {
        // Without a uid, book id and client id the record's images cannot be found, so nothing
        // changes.
        if (uid.isNullOrEmpty() || bookId == null || clientId.isNullOrEmpty()) {
            return
        }
        val oldList = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()
            ?.getRemarkImagesByClientId(uid, bookId, clientId)?.toMutableList()
        val removeVers = mutableListOf<Int>()
        val saveList = mutableListOf<LedgerRemarkImgEntity>()
        // An empty new list means every stored image with a server path and an id is removed.
        if (newImages.isEmpty()) {
            oldList?.forEach { old ->
                if (old.hasServerPath() && old.id != null) {
                    removeVers.add(old.id!!)
                }
            }
        } else {
            // Each match removes that stored image from oldList, so one stored image can match
            // only one new image.
            newImages.forEach { image ->
                val oldOne = oldList?.firstOrNull { it.isEquals(image) }
                if (oldOne == null) {
                    saveList.add(image)
                } else {
                    oldList?.remove(oldOne)
                }
            }
            // Unmatched stored images without a server path or an id are not put in the removal
            // list.
            oldList?.forEach { old ->
                if (old.hasServerPath() && old.id != null) {
                    removeVers.add(old.id!!)
                }
            }
        }
        // Saves and removals are handed to the dao together in one call.
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()?.replaceRemarkImages(uid, bookId, saveList, removeVers)
    }
}
