/*
 * Deletes and leaves ledger books and keeps the local book list in step with the server. Every
 * request is signed over the user id, request fields and a millisecond timestamp. Results pass
 * through a chain of callable classes: a network callback checks the response, then a launchIO
 * task does the database and preference work, then a launchUI task calls the caller's callback.
 * For the book list, reconcileBooks compares server and local books and takes one of three paths;
 * each path re-reads the books with their members, reports them on the UI thread and posts
 * BookListRefreshEvent. applySyncInfo saves the sync point after each successful list response.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Application
import androidx.annotation.WorkerThread
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookDao
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.event.BookListRefreshEvent
import com.fennovo.jizhang.ledger.net.LedgerBookBean
import com.fennovo.jizhang.ledger.net.LedgerBookListBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.ledger.sync.SyncSharePreference
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import kotlin.io.deleteRecursively
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 公共的 ViewModel 基类
 */

open class LedgerOptBaseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Nullable because the database lookup is a safe call; when it is null, every later bookDao
     * step in the tasks does nothing instead of failing.
     */
    @JvmField protected var bookDao: LedgerBookDao?

    @JvmField protected var bookMemberDao: AccountDetailDao?

    init {
        bookDao = LedgerDataBase.getDataBase(application.applicationContext)?.getBookDao()
        bookMemberDao =
            LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getRemarkImageDao()
    }

    /**
     * Skips null or empty text, so callers can pass a server msg straight through without checking
     * it first.
     */
    override fun showMessage(msg: String?) {
        if (msg.isNullOrEmpty()) return
        ToastHelper.show(msg)
    }

    /**
     * Must run off the main thread because it queries the database. The tasks call it right after
     * their writes, so the list it returns already includes those changes.
     */
    @WorkerThread
    fun getBooksWithMembers(uid: String): List<LedgerBookWithMembers> =
        LedgerSyncManager.loadBooks(uid, bookDao)

    /**
     * The callback gets bookId once the local cleanup is done, and null on network failure, server
     * failure or missing data. The string signed is uid, bookId and timestamp joined with no
     * separator: uid "u1", bookId 7 and timestamp 1000 give "u171000".
     */
    fun deleteBook(bookId: Int, bookName: String?, callback: ((Int?) -> Unit)?) {
        val uid = UserManager.userId()
        val timestamp = "${System.currentTimeMillis()}"
        val sign = RequestSigner.signWithKey(StringBuilder("${uid}$bookId$timestamp"))
        val call = LedgerNetService.instance.api.deleteBook(UserManager.userId(), bookId, timestamp, sign)
        // The third argument handles transport errors: it shows their display message and reports
        // null.
        callEnqueue(
            call, DeleteBookCallback(this, bookName, uid, bookId, callback), {
                showMessage(it.showMsg)
                callback?.invoke(null)
            }
        )
    }


    /**
     * Success needs both isSuccessful() and non-null data; if either is missing, the server msg is
     * shown and null is reported.
     */
    class DeleteBookCallback(
        val model: LedgerOptBaseViewModel,
        private val bookName: String?,
        val uid: String,
        val bookId: Int,
        val callback: ((Int?) -> Unit)?
    ) : (ResponseInfo<List<LedgerBookBean>>) -> Unit {

        override fun invoke(response: ResponseInfo<List<LedgerBookBean>>) {
            if (!response.isSuccessful() || response.data == null) {
                model.showMessage(response.msg)
                callback?.invoke(null)
                return
            }

            // The analytics event is logged only after the server has confirmed the deletion.
            EventTracker.logEventValue("delete_multiAccountBook", "删除_${bookName}")

            // The local cleanup runs on the IO side so the database and preference writes stay off
            // the main thread.
            this.model.launchIO(DeleteBookLocalTask(this, response))
        }
    }


    /**
     * Removes the book row, then clears its sync state and its ledger preferences, then switches
     * to the UI thread to report bookId and show the server message.
     */
    class DeleteBookLocalTask(
        private val owner: DeleteBookCallback,
        private val info: ResponseInfo<List<LedgerBookBean>>
    ) : () -> Unit {

        override fun invoke() {
            val model = owner.model
            model.getBookDao()?.deleteBooksByIds(owner.uid, arrayListOf(owner.bookId))

            SyncSharePreference.instance.clearSync(owner.uid, owner.bookId)
            LedgerSharePreference.instance.clearLedgerData(owner.uid, owner.bookId)

            val callback: () -> Unit = { ->
                owner.callback?.invoke(owner.bookId)
                model.showMessage(info.msg)
            }
            // The callback and the toast run on the UI thread, after every local write above has
            // finished.
            model.launchUI(callback)
        }

    }


    /**
     * Uses the same signing scheme as deleteBook. Only the server endpoint differs; on success the
     * local cleanup is the same.
     */
    fun exitBook(bookId: Int, callback: ((Int?) -> Unit)?) {
        val uid = UserManager.userId()
        val timestamp = "${System.currentTimeMillis()}"
        val sign = RequestSigner.signWithKey(StringBuilder("${uid}$bookId$timestamp"))
        val call = LedgerNetService.instance.api.exitBook(uid, bookId, timestamp, sign)
        callEnqueue(
            call, ExitBookCallback(this, uid, bookId, callback), {
                showMessage(it.showMsg)
                callback?.invoke(null)
            }
        )


    }


    /*退出账本的请求结果回调*/
    class ExitBookCallback(
        val model: LedgerOptBaseViewModel,
        val uid: String,
        val bookId: Int,
        val callback: ((Int?) -> Unit)?
    ) : (ResponseInfo<*>) -> Unit {

        /**
         * Unlike deletion, only isSuccessful() is checked here; the response data is not needed.
         */
        override fun invoke(response: ResponseInfo<*>) {
            if (response.isSuccessful()) {

                model.launchIO(ExitBookLocalTask(this, response))

            } else {
                model.showMessage(response.msg)
                callback?.invoke(null)
            }
        }
    }

    /**
     * Does the same local removal as DeleteBookLocalTask: book row, sync state and ledger
     * preferences, then the UI callback with bookId.
     */
    class ExitBookLocalTask(private val owner: ExitBookCallback, private val info: ResponseInfo<*>) : () -> Unit {

        override fun invoke() {
            val model = owner.model
            val uid = owner.uid
            val bookId = owner.bookId
            model.getBookDao()?.deleteBooksByIds(uid, arrayListOf(bookId))

            SyncSharePreference.instance.clearSync(uid, bookId)
            LedgerSharePreference.instance.clearLedgerData(uid, bookId)

            val callback: () -> Unit = { ->
                owner.callback?.invoke(bookId)
                model.showMessage(info.msg)
            }
            model.launchUI(callback)

        }
    }


    /**
     * Public accessors let the nested task classes, which are not inner classes, reach the DAOs
     * through the model they hold.
     */
    fun getBookDao() = bookDao
    fun getBookMemberDao() = bookMemberDao

    /*------------------账本列表接口 subrecord/grant/group/book/list/------------------*/

    fun getBookListByProperty(
        success: ((List<LedgerBookWithMembers>?) -> Unit)? = null,
        failed: ((
            (String) -> Unit)?
        ) = null
    ) {
        // Passed as the fail branch of the config check. When interface "1015" is not to be
        // requested, success is called with null and no request is made.
        val request = SkipBookListRequest(success)


        InterfaceConfigManager.loadPrivateInterface(
            interfaceName = "1015",
            success = {
                Logger.tag("IcManager").log("@@@请求账本管理列表接口 subrecord/grant/group/book/list/")
                getBookListFromServer(success, failed)
            },
            fail = request
        )
    }

    /**
     * The signature covers uid, hasLoaded, the literal "Tally", the device tag and the timestamp.
     * For example, uid "u1", hasLoaded 0, device "d9" and timestamp 1000 give "u10Tallyd91000".
     * lastTimestamp is sent as the incremental sync point but is not part of the signature.
     */
    fun getBookListFromServer(
        success: ((List<LedgerBookWithMembers>?) -> Unit)? = null,
        failed: ((
            (String) -> Unit)?
        ) = null
    ) {
        val uid = UserManager.userId()
        val lastTimestamp = SyncSharePreference.instance.getLedgerBookTime(uid)

        val hasLoaded = SyncSharePreference.instance.getHasLoadedBook(uid)
        val currentTimestamp = "${System.currentTimeMillis()}"
        val deviceId = AppInfo.getDeviceTag(getApplication())
        val originString = "$uid$hasLoaded" + "Tally" + "$deviceId$currentTimestamp"
        val sign = RequestSigner.signWithKey(originString)
        val call = LedgerNetService.instance.api.bookList(
            UserManager.userId(),
            lastTimestamp, hasLoaded, currentTimestamp, sign
        )
        // hasLoaded is read before the request and carried along, so applySyncInfo marks the first
        // load from the value that was actually sent.
        val handler = BookListResponseHandler(
            this, uid, hasLoaded, success, failed
        )
        val failureHandler = BookListFailureHandler(failed)
        callEnqueue(call, handler, failureHandler)
    }


    /**
     * 根据配置不请求接口时，直接以空结果回调
     */
    class SkipBookListRequest(private val successCallback: ((List<LedgerBookWithMembers>?) -> Unit)?) : () -> Unit {


        /**
         * Calls success with null, not an empty list, so callers can tell that no request was
         * made.
         */
        override fun invoke() {
            Logger.tag("IcManager").log("@@@根据配置【不请求】账本管理列表接口 subrecord/grant/group/book/list/")
            successCallback?.invoke(null)
        }
    }

    class BookListResponseHandler(
        val model: LedgerOptBaseViewModel,
        val uid: String, val hasLoaded: Int,
        val successCallback: ((List<LedgerBookWithMembers>?) -> Unit)?,
        val failedCallback: ((
            (String) -> Unit)?
        )
    ) : (ResponseInfo<LedgerBookListBean>) -> Unit {

        /**
         * A failed response goes to failedCallback with resp.msg. A response with no books only
         * updates the sync info and reports null. Any other response goes on to the local merge.
         */
        override fun invoke(resp: ResponseInfo<LedgerBookListBean>) {
            if (!resp.isSuccessful()) {
                failedCallback?.invoke(resp.msg)
                return
            }

            /*服务端未返回账本数据时，不走插入逻辑，直接返回*/
            if (resp.data.books == null) {
                /*更新同步时间戳*/
                model.applySyncInfo(resp.data.sync_tms, hasLoaded)
                successCallback?.invoke(null)
                return
            }

            /*执行数据库请求任务，处理数据后返回给列表渲染数据*/
            model.launchIO(BookListLocalLoader(this, resp))
        }
    }


    class BookListLocalLoader(
        val handler: BookListResponseHandler,
        val response: ResponseInfo<LedgerBookListBean>
    ) : () -> Unit {

        /**
         * Reads the current local entities on the IO side, then hands them to the merge on the UI
         * thread.
         */
        override fun invoke() {
            /*获取本地数据库最新数据*/
            val local = handler.model.getBookDao()?.getBooks(handler.uid)
            handler.model.launchUI(BookListMergeTask(this, local))
        }
    }

    /**
     * 本地插入、删除、变更数据
     */
    class BookListMergeTask(
        val loader: BookListLocalLoader,
        private val localItems: List<LedgerBookEntity>?
    ) : () -> Unit {

        /**
         * An empty server list at this point makes reconcileBooks delete every local book.
         */
        override fun invoke() {
            val model = loader.handler.model
            val serverItems = loader.response.data.books
            model.reconcileBooks(localItems, serverItems ?: arrayListOf(), BookListMergeResultHandler(this))
        }
    }

    class BookListMergeResultHandler(
        private val task: BookListMergeTask
    ) : (List<LedgerBookWithMembers>?) -> Unit {

        /**
         * The sync timestamp is saved only after the merge's database work has finished, just
         * before the caller gets the merged list.
         */
        override fun invoke(combineData: List<LedgerBookWithMembers>?) {
            val handler = task.loader.handler
            handler.model.applySyncInfo(task.loader.response.data.sync_tms, handler.hasLoaded)
            handler.successCallback?.invoke(combineData)
        }

    }

    /**
     * A null display message becomes an empty string, so failed always receives a non-null value.
     */
    class BookListFailureHandler(private val callback: ((String) -> Unit)?) : (SkNetError) -> Unit {
        override fun invoke(error: SkNetError) {
            callback?.invoke(error.showMsg ?: "")
        }
    }

    /**
     * 分为三部分：新增，更新，删除账本
     *
     *      localList: 当前本地数据库数据
     *      serverList: 服务端返回 账本成员信息列表 数据
     */
    private fun reconcileBooks(
        localList: List<LedgerBookEntity>?,
        serverList: List<LedgerBookBean>,
        callback: ((List<LedgerBookWithMembers>?) -> Unit)?
    ) {
        val uid = UserManager.userId()
        // When the server has no books, every local book id is deleted, together with its image
        // folder and preferences. If localList is null, the delete list is null as well.
        if (serverList.isEmpty()) {
            val bookIdList = localList?.map { it.bookId }?.toCollection(arrayListOf())
            launchIO(ClearDeletedBooksTask(this, bookIdList, uid, callback))

        } else if (localList == null || localList.isEmpty()) {
            val bookEntityList: ArrayList<LedgerBookEntity> = arrayListOf()
            val memberEntityList: ArrayList<LedgerBookMemberEntity> = arrayListOf()

            // printSort counts down from the list size, so the first server book gets the highest
            // value: three books at indexes 0, 1, 2 get 3, 2, 1.
            val listSize = serverList.size
            serverList.forEachIndexed { index, server ->
                val printSort = listSize - index
                val bookEntity = server.toInsertEntity(uid, printSort)
                bookEntityList.add(bookEntity)

                val serverMemberList = server.toInsertMemberList(uid)
                if (serverMemberList != null) memberEntityList.addAll(serverMemberList)
            }

            launchIO(InsertBooksTask(this, bookEntityList, memberEntityList, uid, callback))

        } else {
            val bookEntityList: ArrayList<LedgerBookEntity> = arrayListOf()
            val memberEntityList: ArrayList<LedgerBookMemberEntity> = arrayListOf()
            val updateBookList: ArrayList<LedgerBookEntity> = arrayListOf()
            // Starts with every local id; each id that matches a server book is taken out, so only
            // books missing on the server are left. For example, local [1,2,3] and server [2,4]
            // give insert 4, update 2 and delete [1,3].
            val delList: ArrayList<Int> = localList.map { it.bookId }.toCollection(arrayListOf())

            val listSize = serverList.size
            serverList.forEachIndexed { index, server ->
                val printSort = listSize - index
                // A linear search per server book, so the cost grows with server count times local
                // count.
                val findLocal = localList.firstOrNull { server.book_id == it.bookId }
                if (findLocal == null) {
                    /*本地不存在，新增*/
                    val bookEntity = server.toInsertEntity(uid, printSort)
                    bookEntityList.add(bookEntity)

                } else {
                    /*更新到数据库*/
                    val update = server.toUpdateEntity(uid, findLocal, printSort)
                    updateBookList.add(update)
                    /*从删除列表中移除*/
                    delList.remove(findLocal.bookId)
                }

                /*更新账本成员*/
                val serverMemberList = server.toInsertMemberList(uid)
                if (serverMemberList != null) memberEntityList.addAll(serverMemberList)
            }
            launchIO(UpdateBooksTask(
                this,
                uid,
                bookEntityList,
                updateBookList,
                delList,
                memberEntityList, callback
            ))
        }
    }


    /**
     * When delList is null, no deletion happens, but the callback and the refresh event still
     * fire.
     */
    class ClearDeletedBooksTask(
        private val model: LedgerOptBaseViewModel,
        private val delList: List<Int>?,
        private val uid: String,
        private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?
    ) : () -> Unit {
        override fun invoke() {

            if (delList != null) {
                model.getBookDao()?.deleteBooksByIds(uid, delList)

                delList.forEach {
                    val f = RemarkImageManager2.getLedgerDirPath(uid, it)
                    // Removes the remark image folder of each deleted book; the result of
                    // deleteRecursively is not checked.
                    File(f).deleteRecursively()

                    SyncSharePreference.instance.clearSync(uid, it)
                    LedgerSharePreference.instance.clearLedgerData(uid, it)
                }

            }

            model.launchUI(ClearDeletedBooksDone(callback))

        }
    }

    /*以空列表回调并下发通知*/
    class ClearDeletedBooksDone(private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?) : () -> Unit {

        override fun invoke() {
            // Reports an empty list rather than null, so an emptied list can be told apart from a
            // skipped request.
            callback?.invoke(arrayListOf())
            EventBus.getDefault().post(BookListRefreshEvent())
        }
    }

    class InsertBooksTask(
        private val model: LedgerOptBaseViewModel,
        private val insertList: ArrayList<LedgerBookEntity>,
        private val insertMembers: ArrayList<LedgerBookMemberEntity>,
        private val uid: String,
        private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?
    ) : () -> Unit {
        override fun invoke() {

            // After the insert, the books are read back, so the callback gets joined books with
            // members rather than the entities that were inserted.
            model.getBookDao()?.insertBooksWithMembers(insertList, insertMembers)
            val newItems = model.getBooksWithMembers(uid)

            model.launchUI(InsertBooksDone(callback, newItems))
        }
    }

    class InsertBooksDone(
        private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?,
        private val newItems: List<LedgerBookWithMembers>
    ) :
        () -> Unit {

        override fun invoke() {
            callback?.invoke(newItems)
            /*下发通知*/
            EventBus.getDefault().post(BookListRefreshEvent())
        }
    }


    class UpdateBooksTask(
        private val model: LedgerOptBaseViewModel,
        private val uid: String,
        private val insertList: ArrayList<LedgerBookEntity>,
        private val updateList: ArrayList<LedgerBookEntity>,
        private val delList: List<Int>,
        private val insertMembers: ArrayList<LedgerBookMemberEntity>,
        private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?
    ) : () -> Unit {

        override fun invoke() {

            // One DAO call applies the inserts, updates, deletions and members together. Only
            // after it returns are the files and preferences for the deleted ids cleared.
            model.getBookDao()?.saveBookChanges(uid, insertList, updateList, delList, insertMembers)

            /*删除本地账本图片*/
            delList.forEach {
                val f = RemarkImageManager2.getLedgerDirPath(uid, it)
                File(f).deleteRecursively()

                SyncSharePreference.instance.clearSync(uid, it)
                LedgerSharePreference.instance.clearLedgerData(uid, it)
            }

            val newItems = model.getBooksWithMembers(uid)

            model.launchUI(UpdateBooksDone(callback, newItems))
        }
    }

    class UpdateBooksDone(
        private val callback: ((List<LedgerBookWithMembers>?) -> Unit)?,
        private val newItems: List<LedgerBookWithMembers>
    ) : () -> Unit {
        override fun invoke() {
            callback?.invoke(newItems)
            /*下发通知*/
            EventBus.getDefault().post(BookListRefreshEvent())
        }
    }

    /**
     * The sync_tms from the response becomes the next lastTimestamp for this user. A hasLoaded of
     * 0 marks the first full load, so the flag is set once; any other value leaves it unchanged.
     * The "1015" config value is normalized on every call.
     */
    private fun applySyncInfo(newTime: Long?, hasLoaded: Int?) {
        InterfaceConfigManager.normalizeInterfaceValue("1015")
        SyncSharePreference.instance.setLedgerBookTime(UserManager.userId(), newTime)
        if (hasLoaded == 0) {
            SyncSharePreference.instance.setHasLoadedBook(UserManager.userId())
        }
    }
}
