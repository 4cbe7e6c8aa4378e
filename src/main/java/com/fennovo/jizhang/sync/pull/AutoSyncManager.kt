/*
 * Drives a family-sync pull as a chain: read the default book's local category details once and
 * write them back, fetch the partner's categories from the server and store them, then pull the
 * partner's records either page by page or in one full request. Each step starts the next from a
 * callback: CategoryLoadObserver calls runCategorySyncWithDialog, CategorySyncCallback reports to
 * PullDialogCallback, and its onSuccess starts pullSyncData. The pull callbacks report back
 * through one SyncManager.SyncListener. The per-partner sync time and last rid kept by SyncManager
 * pick the pull mode and let paging resume. Every server request carries a millisecond timestamp
 * and a signature over the user id, the "Tally" system id, the device id and that timestamp.
 */
package com.fennovo.jizhang.sync.pull

import android.app.Activity
import android.text.TextUtils
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.db.bean.BookCategory
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCategorySync
import com.fennovo.jizhang.net.resp.NetRespSyncPull
import com.fennovo.jizhang.sync2.CategorySyncHelper
import com.fennovo.jizhang.sync2.SyncController
import com.fennovo.jizhang.sync2.SyncManager
import com.fennovo.jizhang.sync2.SyncPullDialog
import io.reactivex.observers.DisposableObserver
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Pull 侧统一入口
 */
object AutoSyncManager {
    /**
     * Public entry point. It does nothing for a null or finishing activity, or when FamilyManager
     * reports no valid family, so no request is made and no dialog can open in those cases.
     */
    fun syncIfEnabled(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        if (!FamilyManager.isFamilyValid()) return
        loadCategories(activity)
    }

    /**
     * Reads the current user and default book and subscribes once. All later steps run from
     * CategoryLoadObserver, so this method returns before any sync happens.
     */
    private fun loadCategories(activity: Activity) {
        val userId = UserManager.getUserId()
        val bookId = TallyDefaults.defaultId()
        val accountComponent = AccountApp.accountComponent(AccountApp.getApp())
        val bookCategoryDao: BookCategoryDao = accountComponent.bookCategoryDao()
        // The observer passes in the same dao, user id and book id, so the write-back in onNext
        // targets exactly the rows that were queried here.
        bookCategoryDao.observeCategoryDetails(userId, bookId, 0, 1, 2, 3)
            .subscribe(CategoryLoadObserver(bookCategoryDao, userId, bookId, activity))
    }

    /**
     * The activity is checked again because this runs later, from the observer, and the activity
     * may have started finishing since syncIfEnabled.
     */
    private fun runCategorySyncWithDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return

        // PullDialogCallback only acts on success, which starts the record pull. An error from the
        // category step ends the chain there.
        val categorySyncCallback: CategorySyncHelper.CategorySyncCallback = PullDialogCallback(activity)

        requestCategorySync(categorySyncCallback)
    }

    /**
     * Sends the signed category request for the inviter/partner pair. The result is handled by
     * CategorySyncCallback, which passes the outcome on to the callback given here.
     */
    private fun requestCategorySync(callback: CategorySyncHelper.CategorySyncCallback?) {
        val inviterId = FamilyManager.getInviter()
        val partnerId = FamilyManager.getPartnerId()
        val userId = UserManager.getUserId()
        // A null or empty user id, or an empty inviter or partner id, ends the step without a
        // network call. Only onError2 is reported.
        if (userId.isNullOrEmpty() || inviterId.isEmpty() || partnerId.isEmpty()) {
            if (callback != null) {
                callback.onError2()
            }
            return
        }

        val systemId = "Tally"
        val userId1 = UserManager.getUserId()
        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val timestamp = System.currentTimeMillis().toString()
        // The signed string is the user id, then "Tally", then the Android id, then the timestamp,
        // concatenated in that order with no separators. The same timestamp string is sent
        // alongside it, so the two must come from the same call.
        val sign = StringBuilder(userId1).append(systemId).append(deviceId).append(timestamp)
        val signature = RequestSigner.signWithKey(sign)
        // The first argument is an empty string, and the partner id is also handed to the response
        // callback so the stored rows are keyed by it.
        ApiServiceManager.getInstance().pullCategorySyncByMember("", inviterId, partnerId, timestamp, signature)
            .enqueue(CategorySyncCallback(callback, partnerId))
    }

    /**
     * Picks the pull mode from the stored state for the current partner. onStart fires once here
     * for the whole pull, however many pages follow.
     */
    private fun pullSyncData(listener: SyncManager.SyncListener?) {
        listener?.onStart(0, 0)

        val partnerId = FamilyManager.getPartnerId()
        val lastSyncTime = SyncManager.getSyncTime(partnerId)
        val lastRid = SyncManager.getLastRid(partnerId)
        // Nothing stored at all means a first sync, which starts paging from scratch. For example,
        // an empty rid and an empty time go to pullRecords with count 0.
        if (TextUtils.isEmpty(lastRid) && TextUtils.isEmpty(lastSyncTime)) {
            pullRecords(listener, 0)
        } else if (!TextUtils.isEmpty(lastRid) && "0" != lastRid) {
            pullRecords(listener, 0)
        } else {
            // Reached when the rid is "0" (paging ran to its end) or when the rid is empty but a
            // sync time exists. Either way a single full request since the stored time is used.
            pullFullRecords(listener)
        }
    }

    /**
     * Requests one page of records after the stored rid and sync time. count is the number of
     * records received on earlier pages of this run, which PullIncrementalCallback adds to before
     * it calls this method again.
     */
    private fun pullRecords(listener: SyncManager.SyncListener?, count: Int) {
        val inviterId = FamilyManager.getInviter()
        val partnerId = FamilyManager.getPartnerId()
        val userId = UserManager.getUserId()
        // On missing ids the listener gets onFinish before onFailure. The dialog listener relies
        // on onFinish to clear its syncing flag and close any dialog.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(inviterId) || TextUtils.isEmpty(partnerId)) {
            listener?.onFinish()
            listener?.onFailure()
            return
        }
        val lastSyncTime = SyncManager.getSyncTime(partnerId)
        val lastRid = SyncManager.getLastRid(partnerId)
        val systemId = "Tally"
        val userId1 = UserManager.getUserId()
        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val timestamp = System.currentTimeMillis().toString()
        val sign = StringBuilder(userId1).append(systemId).append(deviceId).append(timestamp)
        val signature = RequestSigner.signWithKey(sign)
        // The rid is read again from storage here, not passed in. Each recursive page call
        // therefore uses whatever the previous page saved.
        ApiServiceManager.getInstance()
            .pullFirstSync(lastSyncTime, lastRid, inviterId, partnerId, timestamp, signature)
            .enqueue(PullIncrementalCallback(partnerId, lastRid, listener, count))
    }

    /**
     * Requests all records since the stored sync time in one call, without a rid. This is why
     * PullFullCallback never stores one.
     */
    private fun pullFullRecords(listener: SyncManager.SyncListener?) {
        val inviterId = FamilyManager.getInviter()
        val partnerId = FamilyManager.getPartnerId()
        val userId = UserManager.getUserId()
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(inviterId) || TextUtils.isEmpty(partnerId)) {
            listener?.onFinish()
            listener?.onFailure()
            return
        }
        val lastSyncTime = SyncManager.getSyncTime(partnerId)
        val systemId = "Tally"
        val userId1 = UserManager.getUserId()
        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val timestamp = System.currentTimeMillis().toString()
        val sign = StringBuilder(userId1).append(systemId).append(deviceId).append(timestamp)
        val signature = RequestSigner.signWithKey(sign)
        // The signing steps match pullRecords, so only the endpoint and the missing rid differ
        // between the two modes.
        ApiServiceManager.getInstance()
            .pullSyncRecords(lastSyncTime, inviterId, partnerId, timestamp, signature)
            .enqueue(PullFullCallback(partnerId, listener))
    }

    /**
     * Pull 版分类同步回调。
     */
    class CategorySyncCallback(
        private val callback: CategorySyncHelper.CategorySyncCallback?,
        private val partnerId: String
    ) : ApiCallback<NetRespCategorySync?>() {
        /**
         * Every failure path before the database write reports onError2 and stores nothing, so the
         * local categories stay as they were.
         */
        override fun onResponse(call: Call<NetRespCategorySync?>, response: Response<NetRespCategorySync?>) {
            if (!response.isSuccessful) {
                callback?.onError2()
                return
            }
            val body: NetRespCategorySync? = response.body()
            // The body must be present, carry data and sync_data, and report success itself; an
            // HTTP success alone is not enough.
            if (body == null || body.data == null || body.data.sync_data == null || !body.isSuccessful) {
                callback?.onError2()
                return
            }
            // Collects category/book-category pairs for every book in the response, and all of
            // them are written in a single updateDetails call below.
            val details: MutableList<BookCategoryDetail?> = ArrayList<BookCategoryDetail?>()
            val syncData = body.data.sync_data
            if (syncData != null) {
                // Each entry carries its own book id, which goes into its BookCategory rows. The
                // final write is scoped by partner id and the default book id.
                for (bean in syncData) {
                    val bookId = bean.book_id
                    val expenseShow = bean.expenditure.show
                    // The list index becomes the order value. Expense and income each count from
                    // 0, so with three expense and two income items the orders are 0,1,2 and 0,1.
                    for (i in expenseShow.indices) {
                        val item = expenseShow[i]
                        // 支出分类
                        val expenseCategory = Category.CREATOR.create(
                            item.typeID,
                            item.typeName,
                            item.iconName,
                            null,
                            item.type,
                            i,
                            Category.getCategoryType(item.type),
                            item.cid
                        )
                        // Rows are created for partnerId, not the local user, so the partner's
                        // category layout is stored separately from the rows written in
                        // CategoryLoadObserver.
                        val bookCategory = BookCategory.CREATOR.create(
                                null,
                                item.typeID,
                                partnerId,
                                bookId,
                                i,
                                0
                        )
                        details.add(
                            BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR
                                .create(bookCategory, expenseCategory)
                        )
                    }
                    // Income items are built in the same way as expense items, with their own
                    // order index j.
                    val incomeShow = bean.income.show
                    for (j in incomeShow.indices) {
                        val incomeItem = incomeShow[j]
                        // 收入分类
                        val incomeCategory = Category.CREATOR.create(
                            incomeItem.typeID,
                            incomeItem.typeName,
                            incomeItem.iconName,
                            null,
                            incomeItem.type,
                            j,
                            Category.getCategoryType(incomeItem.type),
                            incomeItem.cid
                        )
                        val bookCategory = BookCategory.CREATOR.create(
                                null,
                                incomeItem.typeID,
                                partnerId,
                                bookId,
                                j,
                                0
                        )
                        details.add(
                            BookCategoryDetail.BOOK_CATEGORY_DETAIL_CREATOR
                                .create(bookCategory, incomeCategory)
                        )
                    }
                }
            }
            val accountComponent = AccountApp.accountComponent(AccountApp.getApp())
            val bookCategoryDao: BookCategoryDao = accountComponent.bookCategoryDao()
            // Success is reported only after this write returns, so the record pull that onSuccess
            // starts runs after the partner's categories are stored.
            bookCategoryDao.updateDetails(details, partnerId, TallyDefaults.defaultId())
            callback?.onSuccess()
        }

        /**
         * A transport failure calls nothing on the callback, so no record pull follows in that
         * case.
         */
        override fun onFailure(call: Call<NetRespCategorySync?>, t: Throwable) {
        }
    }

    /**
     * Pull 版增量拉取回调。
     */
    class PullIncrementalCallback(
        private val partnerId: String,
        private val lastRid: String,
        private val listener: SyncManager.SyncListener?,
        private val count: Int
    ) : ApiCallback<NetRespSyncPull?>() {
        /**
         * Each failure path calls onFinish before onFailure and stops the paging loop. Records
         * from earlier pages stay applied, and their saved rid lets the next pullSyncData resume.
         */
        override fun onResponse(call: Call<NetRespSyncPull?>, response: Response<NetRespSyncPull?>) {
            if (!response.isSuccessful) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            val netRespSyncPull: NetRespSyncPull? = response.body()
            if (netRespSyncPull == null) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            if (!netRespSyncPull.isSuccessful) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            // The page is applied through SyncManager first. The sync time and rid are saved only
            // after that succeeds, so a failed apply leaves the stored position unchanged.
            SyncManager.applyPullDataAsync(netRespSyncPull).subscribe(object : DisposableObserver<String>() {
                // Disposing on the first value means only one emission is handled per page.
                override fun onNext(value: String) {
                    if (!isDisposed) {
                        dispose()
                    }
                    // The size of this page is added to the running total passed to the next page.
                    // For example, pages of 50 and then 30 records give count 50 on the second
                    // call and 80 on the third.
                    val recordsCount = netRespSyncPull.data.size()
                    val newSyncTime = netRespSyncPull.data.record_sync_time
                    if (!TextUtils.isEmpty(newSyncTime)) {
                        SyncManager.saveSyncTime(newSyncTime, partnerId)
                    }

                    val newLastRid = netRespSyncPull.data.last_rid
                    // An unchanged rid means the server returned no new page, so the loop stops
                    // here and reports the finish; the sync time above is still saved.
                    if (lastRid == newLastRid) {
                        listener?.onFinish()
                        listener?.onSuccess()
                        return
                    }

                    // The new rid is stored before the next request, because pullRecords reads it
                    // from storage rather than taking it as an argument.
                    SyncManager.saveLastRid(newLastRid, partnerId)
                    if ("0" != newLastRid) {
                        Logger.info("pull first rid=$newLastRid")
                        // The next page is requested from inside this observer. onStart is not
                        // called again, and onFinish comes only when the loop ends.
                        pullRecords(listener, count + recordsCount)
                        return
                    }

                    // A rid of "0" ends paging. It stays saved, so the next pullSyncData takes the
                    // full-pull branch.
                    listener?.onFinish()
                    listener?.onSuccess()
                }

                override fun onError(e: Throwable) {
                    if (!isDisposed) {
                        dispose()
                    }
                    listener?.onFinish()
                    listener?.onFailure()
                }

                override fun onComplete() {
                    if (!isDisposed) {
                        dispose()
                    }
                }
            })
        }

        /**
         * A transport failure ends the run the same way as a bad response.
         */
        override fun onFailure(call: Call<NetRespSyncPull?>, t: Throwable) {
            listener?.onFinish()
            listener?.onFailure()
        }
    }

    /**
     * Pull 版全量拉取回调。
     */
    class PullFullCallback(
        private val partnerId: String,
        private val listener: SyncManager.SyncListener?
    ) : ApiCallback<NetRespSyncPull?>() {
        /**
         * Handles failures exactly as PullIncrementalCallback does: onFinish, then onFailure, with
         * nothing stored.
         */
        override fun onResponse(call: Call<NetRespSyncPull?>, response: Response<NetRespSyncPull?>) {
            if (!response.isSuccessful) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            val netRespSyncPull: NetRespSyncPull? = response.body()
            if (netRespSyncPull == null) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            if (!netRespSyncPull.isSuccessful) {
                listener?.onFinish()
                listener?.onFailure()
                return
            }
            SyncManager.applyPullDataAsync(netRespSyncPull).subscribe(object : DisposableObserver<String>() {
                override fun onNext(value: String) {
                    if (!isDisposed) {
                        dispose()
                    }
                    // Only the sync time advances. The rid is left as it was, so a later
                    // pullSyncData again chooses the full pull.
                    val newSyncTime = netRespSyncPull.data.record_sync_time
                    if (!TextUtils.isEmpty(newSyncTime)) {
                        SyncManager.saveSyncTime(newSyncTime, partnerId)
                    }
                    // A full pull is always a single request, so the run ends right after its data
                    // is applied.
                    listener?.onFinish()
                    listener?.onSuccess()
                }

                override fun onError(e: Throwable) {
                    if (!isDisposed) {
                        dispose()
                    }
                    listener?.onFinish()
                    listener?.onFailure()
                }

                override fun onComplete() {
                    if (!isDisposed) {
                        dispose()
                    }
                }
            })
        }

        override fun onFailure(call: Call<NetRespSyncPull?>, t: Throwable) {
            listener?.onFinish()
            listener?.onFailure()
        }
    }

    /**
     * 首次加载分类详情后，自动触发分类同步和账户同步。
     */
    class CategoryLoadObserver(
        private val dao: BookCategoryDao,
        private val userId: String?,
        private val bookId: String,
        private val activity: Activity?
    ) : DisposableObserver<List<BookCategoryDetail>>() {
        /**
         * Disposing first means only one database emission is acted on, so the write-back below
         * cannot re-trigger this observer into a loop of syncs.
         */
        override fun onNext(bookCategoryDetails: List<BookCategoryDetail>) {
            dispose()
            // The loaded details are written back under the same user and book before the category
            // request starts.
            dao.updateDetails(bookCategoryDetails, userId, bookId)
            // 分类同步
            runCategorySyncWithDialog(activity)
        }

        /**
         * A load error or completion ends the chain silently: no category sync and no record pull.
         */
        override fun onError(e: Throwable) {
            dispose()
        }

        override fun onComplete() {
            dispose()
        }
    }

    /**
     * Links the category step to the record pull. It owns the listener that shows and closes the
     * progress dialog for the whole pull.
     */
    class PullDialogCallback(private val activity: Activity?) : CategorySyncHelper.CategorySyncCallback {

        override fun onSuccess() {
            // The listener object keeps its dialog and syncing flag across every page, because
            // pullRecords passes the same listener to each recursive call.
            pullSyncData(object : SyncManager.SyncListener {

                fun isSyncing(): Boolean {
                    return syncing
                }

                private var syncPullDialog: SyncPullDialog? = null
                private var syncing = false

                // syncing is set before the delayed post, so the runnable can tell whether the
                // pull has already finished.
                override fun onStart(syncType: Int, totalCount: Int) {
                    syncing = true
                    // 延迟显示 (the dialog is made on the main thread, where it shows)
                    SyncController.mainHandler.postDelayed(object : Runnable {
                        override fun run() {
                            // onFinish clears the flag. If it ran before this point, no dialog is
                            // created.
                            if (!isSyncing()) {
                                return
                            }
                            if (activity != null && !activity.isFinishing()) {
                                try {
                                    // Any exception from creating or showing the dialog is logged
                                    // and swallowed, so the pull goes on without a dialog.
                                    syncPullDialog = SyncPullDialog(activity)
                                    syncPullDialog?.show()
                                } catch (pE: Exception) {
                                    Logger.error("syncPullDialog:" + pE.message)
                                }
                            }
                        }
                    }, 500)
                }

                override fun onComplete(syncType: Int) {
                }

                // Posts an ExtraMarker on the default EventBus only after a successful pull;
                // failures post nothing.
                override fun onSuccess() {
                    EventBus.getDefault().post(ExtraMarker())
                }

                override fun onFailure() {
                }

                // The flag is cleared first, so a delayed show that has not run yet will skip. A
                // dialog that is already shown is dismissed through the same handler.
                override fun onFinish() {
                    syncing = false
                    // If the dialog was never created, nothing is posted.
                    if (syncPullDialog != null) {
                        SyncController.mainHandler.post(object : Runnable {
                            override fun run() {
                                if (activity != null && !activity.isFinishing()) {
                                    syncPullDialog?.dismiss()
                                }
                            }
                        })
                    }
                }
            })
        }

        /**
         * A failed or skipped category sync does nothing here, so records are pulled only after
         * the categories have synced.
         */
        override fun onError2() {
        }
    }
}
