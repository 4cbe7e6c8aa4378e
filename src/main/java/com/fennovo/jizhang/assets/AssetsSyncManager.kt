/*
 * Keeps local asset history, transfers and asset ordering in step with the asset server through
 * signed Retrofit calls. Each call signs an operation string, the uid, usually a cursor, and a
 * millisecond timestamp with AssetKeyBuilder. Responses are written through AssetsDao on the io
 * scheduler and then handled on the main thread, and the cursors that mark progress are kept in
 * AssetsSharePreference. History and transfers each run a paged full pull until a finish marker is
 * stored, then switch to pushes and incremental pulls; pullAssets starts both. Results reach the
 * UI as EventBus events, and two first-pulling flags back isFirstPulling.
 */
package com.fennovo.jizhang.assets

import android.annotation.SuppressLint
import android.os.SystemClock
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.fennovo.assets.manager.app.util.AssetKeyBuilder
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.AssetsClient
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.config2.InterfacePreferences
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.db.dao.AssetsDao
import com.fennovo.jizhang.event.EmptyTag
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.AssetsHistoryBean
import com.fennovo.jizhang.net.resp.AssetsHistoryReqBean
import com.fennovo.jizhang.net.resp.AssetsListBean
import com.fennovo.jizhang.net.resp.AssetsSettingBean
import com.fennovo.jizhang.net.resp.AssetsTransferSyncBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap

object AssetsSyncManager {
    /**
     * JSON payload that the server last accepted in pushHistory. It is set only after a response
     * passes the success check, and an identical next payload skips the request.
     */
    private var lastPushSign: String = ""

    // 保存服务端返回的历史数据
    @WorkerThread
    private fun saveHistoryItems(bean: AssetsHistoryBean?, uid: String) {
        // A non-empty uid in the server bean replaces the caller's uid for the DAO write.
        var uid = uid
        if (bean != null && !bean.uid.isNullOrEmpty()) {
            uid = bean.uid.orEmpty()
        }
        // A missing bean or an empty items list returns before the DAO is touched, so the uid
        // override only matters when there are rows to write.
        if (bean?.items.isNullOrEmpty()) {
            return
        }
        val appContext = AccountApp.getApp().applicationContext
        AccountApp.accountComponent(appContext).assetsDao().syncHistories(bean?.items.orEmpty(), uid)
    }

    // 异步保存服务端返回的历史
    private fun createHistoryObservable(bean: AssetsHistoryBean?, uid: String): Observable<String> {
        // Emits exactly one value and then completes. subscribeOn(io) keeps the DAO write off the
        // main thread, and observeOn(main) lets subscribers update preferences and post events on
        // the main thread.
        return Observable.create<String> { emitter ->
            saveHistoryItems(bean, uid)
            emitter.onNext("同步完成")
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // 异步保存服务端返回的转账
    private fun createTransferSyncObservable(bean: AssetsTransferSyncBean?, uid: String): Observable<String> {
        // Same single-emission shape as createHistoryObservable, but it saves transfer updates and
        // deletions through saveTransferItems.
        return Observable.create<String> { emitter ->
            saveTransferItems(bean, uid)
            emitter.onNext("同步完成")
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // 异步将本地历史写入当前账本
    private fun createHistorySaveObservable(uid: String, list: List<AssetsHistory>): Observable<String> {
        // Writes the given local rows into the default book on io and emits once. pushHistory
        // combines it with the server save.
        return Observable.create<String> { emitter ->
            saveHistory(uid, list)
            emitter.onNext("完成")
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // 通过接口配置 1009 拉取排序
    private fun reportSortPull() {
        // pullSortOrder runs only when InterfaceConfigManager invokes this lambda for key 1009.
        // The log line shows the path of the request.
        InterfaceConfigManager.loadPrivateInterface("1009", {
            Timber.tag("IcManager").d("@@@请求资产管家资产项排序接口 asset/grant/xapp/sort/pull/")
            pullSortOrder()
        })
    }

    // 通过接口配置 1010 拉取历史
    private fun reportHistoryPull() {
        // pullHistorySync runs only through this lambda, and only when the manager calls it for
        // key 1010.
        InterfaceConfigManager.loadPrivateInterface("1010", {
            Timber.tag("IcManager").d("@@@请求资产项历史记录下拉接口 grant/xapp/history/sync/pull/")
            pullHistorySync()
        })
    }

    // 拉取全量历史
    private fun pullFirstHistory() {
        val uid = UserManager.currentUid()
        // With no uid it returns before the pulling flag is set, so isFirstPulling is not
        // affected.
        if (uid.isNullOrEmpty()) return
        // Set before the request so that isFirstPulling stays true across the whole chain of
        // recursive page requests. It is cleared on a failed request, on an error body, when the
        // finish flag is 1, or when no progress was made.
        setHistoryFirstPulling(true)
        val tms = System.currentTimeMillis().toString()
        // Cursor for the full pull: the lid of the last item saved from the previous page.
        val lastFid = AssetsSharePreference.instance.getSyncHFId()
        // The cursor and timestamp are appended directly, e.g. uid u1, cursor 20 and tms 5000 sign
        // the string history_first_sync_pullu1205000.
        val sign = AssetKeyBuilder.buildAssetKey("history_first_sync_pull$uid$lastFid$tms")
        val call = AssetsClient.instance.getApi().pullFirstHistorySync(uid, tms, sign, lastFid)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsHistoryBean>>() {
            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<ResponseInfo<AssetsHistoryBean>>, response: Response<ResponseInfo<AssetsHistoryBean>>) {
                // Any of these four cases ends this round and clears the flag without touching the
                // stored cursors.
                if (!response.isSuccessful || response.body() == null || response.body()?.isSuccessful == false || response.body()?.data == null) {
                    setHistoryFirstPulling(false)
                    return
                }
                // Rows are saved first, and the cursors below move only in the main-thread
                // callback that runs after the save has finished.
                createHistoryObservable(response.body()?.data, uid)
                    .subscribe(Consumer<String> {
                        // Stays 0 when the page had no items. The progress check below compares
                        // this value against the cursor that was sent.
                        var hId = 0
                        if (response.body() != null && response.body()?.data != null && !response.body()?.data?.items.isNullOrEmpty()) {
                            // The last item's lid becomes the next full-pull cursor, so pages are
                            // expected in ascending lid order.
                            response.body()?.data?.items?.last()?.lid?.let { lid ->
                                hId = lid.toInt()
                                AssetsSharePreference.instance.setSyncHFId(hId)
                            }
                        }
                        if (response.body() != null && response.body()?.data != null) {
                            // sync_hid is stored so that the later incremental pull,
                            // pullHistorySync, starts from the point the full pull reached.
                            response.body()?.data?.sync_hid?.let {
                                AssetsSharePreference.instance.setSyncHId(it.toInt())
                            }
                        }
                        // If is_finish is null, none of the branches below runs, so neither the
                        // flag nor a further page is handled.
                        if (response.body() != null && response.body()?.data != null) {
                            val finish = response.body()?.data?.is_finish
                            if (finish != null) {
                                // A finish value of 1 ends the full pull. Storing SyncHF as 1
                                // makes pullHistoryOrPropertyLimit switch to pushing and
                                // incremental pulls from then on.
                                if (finish.toInt() == 1) {
                                    setHistoryFirstPulling(false)
                                    setHistorySyncTime(SystemClock.elapsedRealtime())
                                    InterfaceConfigManager.normalizeInterfaceValue("1010")
                                    AssetsSharePreference.instance.setSyncHF(1)
                                    EventBus.getDefault().post(AssetsChangeEvent(true, true))
                                } else {
                                    // The chain stops when the cursor did not move, for example
                                    // when cursor 40 was sent and the page also ended at lid 40,
                                    // or when the page was empty. This keeps it from looping
                                    // forever.
                                    if (lastFid == hId || response.body()?.data?.items.isNullOrEmpty()) { // 没有新数据时结束全量拉取
                                        setHistoryFirstPulling(false)
                                        setHistorySyncTime(SystemClock.elapsedRealtime())
                                        EventBus.getDefault().post(AssetsChangeEvent(true, true))
                                    } else {
                                        // The recursive call reads the cursor back from
                                        // preferences, which was just set to hId.
                                        pullFirstHistory()
                                    }
                                }
                            }
                        }
                    })
            }

            override fun onFailure(call: Call<ResponseInfo<AssetsHistoryBean>>, t: Throwable) {
                // A network failure only clears the flag. The saved cursor is kept, so the next
                // full pull resumes from it.
                setHistoryFirstPulling(false)
            }
        })
    }

    // 拉取增量历史
    private fun pullHistorySync() {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        // Incremental cursor: the sync_hid stored by the last full pull, incremental pull or push.
        val lastHId = AssetsSharePreference.instance.getSyncHId()
        val sign = AssetKeyBuilder.buildAssetKey("history_sync_pull$uid$lastHId$tms")
        val call = AssetsClient.instance.getApi().pullHistorySync(uid, tms, sign, lastHId)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsHistoryBean>>() {
            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<ResponseInfo<AssetsHistoryBean>>, response: Response<ResponseInfo<AssetsHistoryBean>>) {
                if (!response.isSuccessful || response.body() == null || response.body()?.isSuccessful == false || response.body()?.data == null) {
                    // 服务端返回 15003 时重置同步进度
                    if (response.body()?.code == 15003) {
                        // Only code 15003 resets progress. It clears the finished marker and both
                        // history cursors and zeroes the 1010 interface sync time, so history
                        // syncing starts over.
                        AssetsSharePreference.instance.setSyncHF(null)
                        AssetsSharePreference.instance.setSyncHId(null)
                        AssetsSharePreference.instance.setSyncHFId(null)
                        InterfacePreferences.getInstance().setInterfaceSyncTime("1010", 0L)
                        setHistorySyncTime(0L)
                    }
                    return
                }
                createHistoryObservable(response.body()?.data, uid).subscribe(Consumer<String> {
                    // The cursor and the 1010 interface value change only when sync_hid is
                    // present. The sync time and the event below follow every successful save.
                    if (response.body() != null && response.body()?.data?.sync_hid != null) {
                        AssetsSharePreference.instance.setSyncHId(response.body()?.data?.sync_hid?.toInt() ?: 0)
                        if (response.body() != null) {
                            InterfaceConfigManager.normalizeInterfaceValue("1010")
                        }
                    }
                    setHistorySyncTime(SystemClock.elapsedRealtime())
                    // The count is the number of items in this page, e.g. 12 rows gives count 12,
                    // and it is 0 when data or items is missing.
                    EventBus.getDefault().post(AssetsChangeEvent(true, false, count = if (response.body() == null || response.body()?.data == null || response.body()?.data?.items == null) 0 else response.body()?.data?.items?.size ?: 0))
                })
            }
        })
    }

    // 通过接口配置 1014 拉取转账
    private fun reportTransferPull() {
        // pullTransferSync runs only through this lambda, and only when the manager calls it for
        // key 1014.
        InterfaceConfigManager.loadPrivateInterface("1014", { pullTransferSync() })
    }

    // 转账首次拉取
    private fun pullFirstTransfer() {
        val uid = UserManager.currentUid()
        if (!uid.isNullOrEmpty()) {
            // Mirrors pullFirstHistory, but the cursor is a string tf_id and completion is
            // announced with AssetsDisplayOptions instead of AssetsChangeEvent.
            setTransferFirstPulling(true)
            val tms = System.currentTimeMillis().toString()
            val lastFiId = AssetsSharePreference.instance.getTSyncFlid()
            val sign = AssetKeyBuilder.buildAssetKey("transfer_first_pull$uid$lastFiId$tms")
            val call = AssetsClient.instance.getApi().pullFirstTransferSync(uid, tms, sign, lastFiId)
            call.enqueue(object : ApiCallback<ResponseInfo<AssetsTransferSyncBean>>() {
                @SuppressLint("CheckResult")
                override fun onResponse(call: Call<ResponseInfo<AssetsTransferSyncBean>>, response: Response<ResponseInfo<AssetsTransferSyncBean>>) {
                    if (!response.isSuccessful || response.body() == null || response.body()?.isSuccessful == false || response.body()?.data == null) {
                        setTransferFirstPulling(false)
                        return
                    }
                    createTransferSyncObservable(response.body()?.data, uid).subscribe(Consumer<String> {
                        // The default is the string "0". The progress check below compares it as a
                        // string with the cursor that was sent.
                        var tfId = "0"
                        if (response.body() != null && response.body()?.data != null && !response.body()?.data?.tf_items.isNullOrEmpty()) {
                            response.body()?.data?.tf_items?.last()?.tf_id?.let { id ->
                                tfId = id
                                // The tf_id of the last transfer becomes the next full-pull
                                // cursor.
                                AssetsSharePreference.instance.setSyncFlid(id)
                            }
                        }
                        if (response.body() != null && response.body()?.data != null && response.body()?.data?.sync_tms != null) {
                            // sync_tms is stored as the cursor that pullTransferSync sends once
                            // the full pull is done.
                            AssetsSharePreference.instance.setTSyncTms(response.body()?.data?.sync_tms?.toLong() ?: 0L)
                        }
                        if (response.body() != null && response.body()?.data != null) {
                            val finish = response.body()?.data?.is_finish
                            if (finish != null) {
                                if (finish.toInt() == 1) {
                                    setTransferFirstPulling(false)
                                    setTransferSyncTime(SystemClock.elapsedRealtime())
                                    InterfaceConfigManager.normalizeInterfaceValue("1014")
                                    // Storing TSyncF as 1 makes pullTransferIfNeeded use
                                    // incremental pulls from then on.
                                    AssetsSharePreference.instance.setTSyncF(1)
                                    EventBus.getDefault().post(AssetsDisplayOptions(true))
                                } else {
                                    // String equality, e.g. cursor "55" sent and the page also
                                    // ending at tf_id "55", or an empty page, stops the chain.
                                    if (lastFiId == tfId || response.body()?.data?.tf_items.isNullOrEmpty()) { // 没有新数据时结束全量拉取
                                        setTransferFirstPulling(false)
                                        setTransferSyncTime(SystemClock.elapsedRealtime())
                                        EventBus.getDefault().post(AssetsDisplayOptions(true))
                                    } else {
                                        pullFirstTransfer()
                                    }
                                }
                            }
                        }
                    })
                }

                override fun onFailure(call: Call<ResponseInfo<AssetsTransferSyncBean>>, t: Throwable) {
                    // Clears only the flag and keeps the stored cursor for the next attempt.
                    setTransferFirstPulling(false)
                }
            })
        }
    }

    // 转账同步拉取
    private fun pullTransferSync() {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        // Incremental transfer cursor: the sync_tms last stored by a full or incremental transfer
        // pull.
        val lastTms = AssetsSharePreference.instance.getTSyncTms()
        val sign = AssetKeyBuilder.buildAssetKey("transfer_sync_pull$uid$lastTms$tms")
        val call: Call<ResponseInfo<AssetsTransferSyncBean>> = AssetsClient.instance.getApi().pullTransferSync(uid, tms, sign, lastTms)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsTransferSyncBean>>() {
            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<ResponseInfo<AssetsTransferSyncBean>>, response: Response<ResponseInfo<AssetsTransferSyncBean>>) {
                if (!response.isSuccessful || response.body() == null || response.body()?.isSuccessful == false || response.body()?.data == null) {
                    // 服务端返回 15003 时重置同步进度
                    if (response.body()?.code == 15003) {
                        // On 15003 the finished marker, the full-pull cursor, the timestamp cursor
                        // and the 1014 interface time are all cleared.
                        AssetsSharePreference.instance.setTSyncF(null)
                        AssetsSharePreference.instance.setSyncFlid(null)
                        AssetsSharePreference.instance.setTSyncTms(null)
                        InterfacePreferences.getInstance().setInterfaceSyncTime("1014", 0L)
                        setTransferSyncTime(0L)
                    }
                    return
                }
                createTransferSyncObservable(response.body()?.data, uid).subscribe(Consumer<String> {
                    // The cursor and the 1014 interface value move only when the server sent
                    // sync_tms.
                    if (response.body() != null && response.body()?.data != null && response.body()?.data?.sync_tms != null) {
                        AssetsSharePreference.instance.setTSyncTms(response.body()?.data?.sync_tms?.toLong() ?: 0)
                        InterfaceConfigManager.normalizeInterfaceValue("1014")
                    }
                    setTransferSyncTime(SystemClock.elapsedRealtime())
                    // Updated and deleted transfers are counted separately and summed, e.g. 3
                    // updates and 2 deletions post a count of 5.
                    val tfSize = if (response.body() == null || response.body()?.data == null || response.body()?.data?.tf_items == null) {
                        0
                    } else response.body()?.data?.tf_items?.size ?: 0
                    val tfDelSize = if (response.body() == null || response.body()?.data == null || response.body()?.data?.tf_del_items == null) {
                        0
                    } else response.body()?.data?.tf_del_items?.size ?: 0
                    EventBus.getDefault().post(AssetsDisplayOptions(false, tfSize + tfDelSize))
                })
            }
        })
    }

    // 推送本地历史, callback=推送的总条数, onPushFailed=推送失败或无需推送时回调
    fun pullHistoryWithCallbacks(callback: ((Int) -> Unit)? = null, onPushFailed: (() -> Unit)?=null) {
        // The push loop starts with a count of 0. callback receives the total number of rows
        // pushed once a read returns no rows.
        val uid = UserManager.currentUid()
        val dao = AccountApp.accountComponent(AccountApp.getApp()).assetsDao()
        loadAndPushHistory(uid, dao, localCount = 0, callback = callback, onPushFailed)
    }

    // 分批推送本地历史, localCount=已推送的条数, callback=推送完成时的总条数
    @SuppressLint("CheckResult")
    private fun loadAndPushHistory(uid: String, dao: AssetsDao, localCount: Int, callback: ((Int) -> Unit)? = null, onPushFailed: (() -> Unit)?=null) {
        // Reads up to 300 pending rows on io and handles them on main. The recursion continues
        // until getHistories returns an empty list.
        loadHistoryList(uid, dao).subscribe {
            // An empty read ends the loop. On the first call this reports 0, and
            // pullHistoryOrPropertyLimit treats 0 as the signal to pull from the server.
            if (it.isEmpty()) {
                callback?.invoke(localCount)
                EventBus.getDefault().post(AssetsChangeEvent(false, count = localCount))
            } else {
                // Each successful batch adds its size before the next read, e.g. batches of 300
                // and 120 followed by an empty read report 420.
                pushHistory(it, {
                    // Only the first batch gets onPushFailed; later batches pass null. A failure
                    // after the first batch therefore reports only through the event below, not
                    // through onPushFailed.
                    loadAndPushHistory(uid, dao, localCount + it.size, callback, null)
                }, {
                    // On failure the loop stops. callback is not called, and the event carries
                    // only the rows pushed before this batch.
                    onPushFailed?.invoke()
                    EventBus.getDefault().post(AssetsChangeEvent(false, count = localCount))
                })
            }
        }
    }

    // 拉取历史
    private fun pullHistoryOrPropertyLimit(propertyLimit: Boolean) {
        // When getSyncHF is not 1, a full history pull runs. Otherwise local history is pushed
        // first, and the server pull only runs when nothing was pushed, because a successful push
        // already saves the history returned by the server.
        if (AssetsSharePreference.instance.getSyncHF() != 1) {
            // Until the full pull has finished, a full pull runs instead of any push.
            pullFirstHistory()
        } else {
            // This callback only runs when the push loop ends on an empty read, so a failed push
            // pulls nothing here.
            pullHistoryWithCallbacks({ count: Int ->
                if (count != 0) return@pullHistoryWithCallbacks

                // 没有数据再拉取
                if (propertyLimit) {
                    reportHistoryPull()
                } else {
                    pullHistorySync()
                }
            }, null)
        }
    }

    // 推送历史, successCallback=历史推送成功, errorCallback=历史推送失败或与上次推送内容相同
    private fun pushHistory(list: List<AssetsHistory>, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        // The push is signed and sent with the same sync_hid cursor that the incremental pull
        // uses.
        val hid = AssetsSharePreference.instance.getSyncHId()
        val sign = AssetKeyBuilder.buildAssetKey("history_push$uid$hid$tms")
        // The whole JSON payload, not a digest, is compared with lastPushSign and sent to the
        // server.
        val hash = build(list)
        // For a payload identical to the last accepted one, the rows are only saved locally and
        // errorCallback fires. In loadAndPushHistory this ends the batch loop.
        if (lastPushSign == hash) {
            createHistorySaveObservable(uid, list).subscribe(Consumer<String> {
                errorCallback?.invoke()
            }, Consumer<Throwable> {
                errorCallback?.invoke()
            })
            return
        }
        val call = AssetsClient.instance.getApi().pushAssetHistory(uid, tms, sign, hid, hash)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsHistoryBean>>() {
            override fun onFailure(call: Call<ResponseInfo<AssetsHistoryBean>>, t: Throwable) {
                super.onFailure(call, t)
                errorCallback?.invoke()
            }

            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<ResponseInfo<AssetsHistoryBean>>, response: Response<ResponseInfo<AssetsHistoryBean>>) {
                // && binds tighter than ||, so a body whose success flag is false counts as a
                // failure only when its code is not 15003. A 15003 body continues into the save
                // path below.
                if (!response.isSuccessful || response.body() == null || response.body()?.isSuccessful == false && response.body()!!.code != 15003) {
                    errorCallback?.invoke()
                    return
                }
                // Recorded before the local saves finish, so a later identical payload is skipped
                // even if those saves fail.
                lastPushSign = hash
                val observable1: Observable<String> = createHistoryObservable(response.body()?.data, uid)
                val observable2: Observable<String> = createHistorySaveObservable(uid, list)
                // zip waits until both the server-history save and the local save have emitted
                // their single value. Then the cursor update and successCallback run once on the
                // main thread, and an error from either save goes to errorCallback instead.
                Observable.zip(observable1, observable2, BiFunction<String, String, Boolean> { _, _ -> true }).subscribe(Consumer<Boolean> {
                    if (response.body() != null && response.body()?.data?.sync_hid != null) {
                        AssetsSharePreference.instance.setSyncHId(response.body()?.data?.sync_hid?.toInt() ?: 0)
                    }
                    // 服务端返回 15003 时重置同步进度
                    if (response.body()?.code == 15003) {
                        AssetsSharePreference.instance.setSyncHF(null)
                        AssetsSharePreference.instance.setSyncHId(null)
                        AssetsSharePreference.instance.setSyncHFId(null)
                    }
                    successCallback?.invoke()
                }, Consumer<Throwable> {
                    errorCallback?.invoke()
                })
            }
        })
    }

    // state=true 时经接口配置检查后拉取，false 时直接拉取
    fun pullAssets(state: Boolean = false) {
        // The history and transfer syncs start independently, and no order between their responses
        // is enforced.
        pullHistoryOrPropertyLimit(state)
        pullTransferIfNeeded(state)
    }

    // 是否 拉取转账
    private fun pullTransferIfNeeded(state: Boolean) {
        // Until the full transfer pull has finished, a full pull runs whatever the value of state.
        if (AssetsSharePreference.instance.getTSyncF() != 1) { // 还没有拉取
            pullFirstTransfer()
        } else if (state) {
            reportTransferPull()
        } else {
            pullTransferSync()
        }
    }

    // 保存转账数据
    @WorkerThread
    private fun saveTransferItems(bean: AssetsTransferSyncBean?, uid: String) {
        var uid: String = uid
        // A non-empty uid from the server bean replaces the caller's uid for both DAO calls.
        if (bean != null && !bean.uid.isNullOrEmpty()) {
            uid = bean.uid.orEmpty()
        }
        val ctx = AccountApp.getApp().applicationContext
        val dao = AccountApp.accountComponent(ctx).assetsDao()
        // Updates and deletions are applied independently; either one is skipped when its list is
        // null or empty.
        if (!bean?.tf_items.isNullOrEmpty()) {
            dao.syncTransfers(bean?.tf_items.orEmpty(), uid)
        }
        if (!bean?.tf_del_items.isNullOrEmpty()) {
            dao.deleteAssetsByIds(uid, bean?.tf_del_items.orEmpty())
        }
    }

    // 拉取排序
    fun pullSortOrder() {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        // Uses the stored sort cursor, or "0" when none is stored.
        val ofIdOrFlId = AssetsSharePreference.instance.getSyncTms() ?: "0"
        // Unlike the history and transfer pulls, the cursor is not part of the signed string.
        val sign = AssetKeyBuilder.buildAssetKey("sort_pull$uid$tms")
        val call: Call<ResponseInfo<AssetsListBean>> = AssetsClient.instance.getApi().pullAssetSort(ofIdOrFlId, uid, tms, sign)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsListBean>>() {
            @SuppressLint("CheckResult")
            override fun onResponse(call: Call<ResponseInfo<AssetsListBean>>, response: Response<ResponseInfo<AssetsListBean>>) {
                // The 1009 interface value is normalized as soon as the response succeeds, before
                // the list is saved.
                if (response.isSuccessful && response.body() != null && response.body()?.isSuccessful!!) {
                    InterfaceConfigManager.normalizeInterfaceValue("1009")
                    createAssetsListObservable(response.body()?.data, ofIdOrFlId, uid).subscribe(Consumer<Boolean> { isDataChange: Boolean ->  // 排序更新
                        EventBus.getDefault().post(AssetsChangeEvent(true, isTransfer = false, count = if (isDataChange) 1 else 0))
                    })
                }
                // This check runs after every response, whether or not it succeeded, and posts
                // EmptyTag while the stored of id is -1.
                if (AssetsSharePreference.instance.getOfId() == -1) {
                    EventBus.getDefault().post(EmptyTag())
                }
            }

            override fun onFailure(call: Call<ResponseInfo<AssetsListBean>>, t: Throwable) {
            }
        })
    }

    // 拉取排序，state=true 时经接口配置检查后拉取
    fun pullSortOrderIfNeeded(state: Boolean) {
        if (state) {
            // true defers to the config-gated path for key 1009, and false pulls immediately.
            reportSortPull()
        } else {
            pullSortOrder()
        }
    }

    // 历史拉取时间记录，当前不做处理
    private fun setHistorySyncTime(syncTime: Long) {
    }

    // 转账拉取时间记录，当前不做处理
    private fun setTransferSyncTime(syncTime: Long) {
    }

    // 设置 首次历史 拉取
    private fun setHistoryFirstPulling(firstPlling: Boolean) {
        // Written on the main thread by the pull callbacks and read through isFirstPulling.
        historyFirstPulling = firstPlling
    }

    // 设置 首次转账 拉取
    private fun setTransferFirstPulling(firstPlling: Boolean) {
        transferFirstPulling = firstPlling
    }

    // 将本地历史按资产项分组，生成推送用的 JSON
    private fun build(list: List<AssetsHistory>): String {
        // Groups rows by the key "aid_" plus the asset id, e.g. rows with aid 5 and aid 9 produce
        // the keys aid_5 and aid_9, each with its own request bean.
        val map = HashMap<String, AssetsHistoryReqBean>()
        for (bean in list) {
            val key = "aid_" + bean.aid
            // Makes sure that every key has a non-null bean before fields are set on it.
            if (!map.containsKey(key)) {
                map[key] = AssetsHistoryReqBean()
            } else {
                if (map[key] == null) {
                    map[key] = AssetsHistoryReqBean()
                }
            }
            // Only rows of type 7 fill last_dt, last_amount and rid, and only while last_dt is
            // still empty. The first such row in list order wins for each asset.
            if (bean.type == 7) {
                if (map[key]?.last_dt.isNullOrEmpty()) {
                    map[key]?.last_dt = bean.createTime
                    map[key]?.last_amount = bean.toAmount
                    map[key]?.rid = bean.rid
                }
            }
            // Every row, whatever its type, is appended to its asset's items in list order.
            map[key]?.items?.add(AssetsHistoryReqBean.Item(bean.type, bean.toAmount, bean.fromAmount, bean.createTime, bean.aid, bean.clientId))
        }
        val gson = Gson()
        // The map is serialized whole, so the payload holds all groups for this batch.
        val json = gson.toJson(map)
        return json
    }

    // 将本地历史写入当前账本
    private fun saveHistory(uid: String, list: List<AssetsHistory>) {
        val dao = AccountApp.accountComponent(AccountApp.getApp()).assetsDao()
        // Rows are written under the default book id from TallyDefaults, whatever book they came
        // from.
        val bookId = TallyDefaults.defaultId()
        dao.insertHistories(uid, bookId, list)
    }

    // 异步读取本地待推送的历史列表
    private fun loadHistoryList(uid: String, dao: AssetsDao): Observable<List<AssetsHistory>> {
        return Observable.create<List<AssetsHistory>> { emitter ->
            emitter.onNext(dao.getHistories(uid, 300))
            emitter.onComplete()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    // 拉取资产设置
    fun pullSettings() {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        val sign = AssetKeyBuilder.buildAssetKey("settings$uid$tms")
        val call: Call<ResponseInfo<AssetsSettingBean>> = AssetsClient.instance.getApi().getAssetSetting(uid, tms, sign)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsSettingBean>>() {
            override fun onResponse(call: Call<ResponseInfo<AssetsSettingBean>>, response: Response<ResponseInfo<AssetsSettingBean>>) {
                // Only the HTTP status and a non-null body are checked here; the body's own
                // success flag is not.
                if (response.isSuccessful() && response.body() != null) {
                    val data = response.body()!!.data
                    // The three setting ids are stored only when is_first is 0. Any other value
                    // leaves the stored settings unchanged.
                    if (data.is_first?.toInt() == 0) {
                        AssetsSharePreference.instance.setOfId(data.of)
                        AssetsSharePreference.instance.setDaId(data.da)
                        AssetsSharePreference.instance.setDaIncomeId(data.ia)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseInfo<AssetsSettingBean>>, t: Throwable) {
            }
        })
    }

    // 提交资产设置项，结果记录到对应的状态
    fun settingsOp(type: Int, value: Int) {
        val uid = UserManager.currentUid()
        val tms = System.currentTimeMillis().toString()
        // The signed string includes type but not value.
        val sign = AssetKeyBuilder.buildAssetKey("settings_op$uid$type$tms")
        val call: Call<ResponseInfo<AssetsSettingBean>> = AssetsClient.instance.getApi().operateAssetSetting(uid, tms, sign, type, value)
        call.enqueue(object : ApiCallback<ResponseInfo<AssetsSettingBean>>() {
            override fun onFailure(call: Call<ResponseInfo<AssetsSettingBean>>, t: Throwable) {
                // A network failure marks the state of types 1, 2 and 3 as 0, the same as a
                // rejected response.
                when (type) {
                    1 -> AssetsSharePreference.instance.setOfState(0)
                    2 -> AssetsSharePreference.instance.setDaIdState(0)
                    3 -> AssetsSharePreference.instance.setDaIncomeIdState(0)
                }
            }

            override fun onResponse(call: Call<ResponseInfo<AssetsSettingBean>>, response: Response<ResponseInfo<AssetsSettingBean>>) {
                // Success is judged by the HTTP status, a non-null body and the body's success
                // flag. Types other than 1, 2 and 3 change no state.
                if (response.isSuccessful && response.body() != null && response.body()?.isSuccessful == true) {
                    when (type) {
                        1 -> AssetsSharePreference.instance.setOfState(1)
                        2 -> AssetsSharePreference.instance.setDaIdState(1)
                        3 -> AssetsSharePreference.instance.setDaIncomeIdState(1)
                    }
                } else {
                    when (type) {
                        1 -> AssetsSharePreference.instance.setOfState(0)
                        2 -> AssetsSharePreference.instance.setDaIdState(0)
                        3 -> AssetsSharePreference.instance.setDaIncomeIdState(0)
                    }
                }
            }
        })
    }

    // 是否正在下拉全量数据
    val isFirstPulling: Boolean
        get() {
            // Every read is logged with both flags.
            Timber.tag("SkAssets").d("【sync】isFirstPulling，history = $historyFirstPulling, transfer = $transferFirstPulling")
            // true while either the history or the transfer full pull chain has its flag set.
            return historyFirstPulling || transferFirstPulling
        }

    // 保存排序和删除数据
    @WorkerThread
    fun applyAssetsList(bean: AssetsListBean?, syncTms: String, uid: String): Boolean {
        val appContext = AccountApp.getApp().applicationContext
        val dao = AccountApp.accountComponent(appContext).assetsDao()
        // When both lists are null or empty, a matching sync_tms means nothing changed, and any
        // other sync_tms resets both asset sets before applying.
        if (bean?.u_list.isNullOrEmpty() && bean?.d_list.isNullOrEmpty()) {
            // 排序没有变化
            if (bean?.sync_tms == syncTms) {
                // e.g. cursor "0" sent and sync_tms "0" returned gives false, and the event in
                // pullSortOrder posts count 0.
                return false
            }
            // 清空后全量更新
            dao.insertAssets(uid, emptyList(), 1)
            dao.insertAssets(uid, emptyList(), 0)
            AssetsSharePreference.instance.setSyncTms(null)
        }
        // Null lists are skipped. The new sync_tms is stored last and becomes the next cursor for
        // pullSortOrder.
        bean?.u_list?.let { dao.insertAssets(uid, it, 1) }
        bean?.d_list?.let { dao.insertAssets(uid, it, 0) }
        AssetsSharePreference.instance.setSyncTms(bean?.sync_tms)
        return true
    }

    // 保存排序和删除数据
    fun createAssetsListObservable(bean: AssetsListBean?, syncTms: String, uid: String): Observable<Boolean> {
        // Runs applyAssetsList on io and delivers its change flag once on the main thread.
        return Observable.create<Boolean> { emitter ->
            emitter.onNext(applyAssetsList(bean, syncTms, uid))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both flags start false and are cleared on the exits of their full-pull chains.
     */
    private var historyFirstPulling = false
    private var transferFirstPulling = false
}
