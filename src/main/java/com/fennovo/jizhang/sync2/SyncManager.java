/*
 * Drives two-way sync of account detail records between the local repository and the server.
 * startSync pulls first, by one of two routes. The first is a paged first pull keyed by a stored
 * last rid and continued by FirstPullCallback and PullFinishObserver. The second is a single
 * incremental pull keyed by the stored sync time. Both routes write locally through applyPullData
 * on an io thread. compareAndPush gathers changed, deleted and repeated local records, builds a
 * request, pushes it, applies the result, and calls itself again until a build finds nothing to
 * send or a step fails. The rid and sync time are kept per uid in SharedPreferences.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.ApiCallback;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.notice.UnuploadChecker;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.net.requ.NetRequestSync;
import com.fennovo.jizhang.net.resp.NetRespSync;
import com.fennovo.jizhang.net.resp.NetRespSyncPull;
import com.fennovo.jizhang.net.resp.NetRespSyncPush;
import com.fennovo.jizhang.net.resp.RemarkUploadBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SyncManager {

    /**
     * The request most recently handed to pushChanges. resetSync clears it, and so does
     * compareAndPush once it detects a repeated request.
     */
    static NetRequestSync pendingSync;
    /**
     * Start time of the current compareAndPush round. It is read only for elapsed-time logs.
     */
    static long syncStartTime;

    /**
     * Sorts local records into create, update and delete lists. compareServerList holds changed
     * local records, classified by db_status. compareLocalList holds records whose server copies
     * are to be removed. singleList holds repeated records. A null server or local list counts as
     * empty, but singleList must not be null because isEmpty is called on it directly. needSync
     * ends true only when at least one output list is non-empty.
     */
    @NonNull
    public static NetRequestSync buildSyncRequest(@io.reactivex.annotations.NonNull List<AccountCategoryDetail> compareServerList,
                                                  @io.reactivex.annotations.NonNull List<AccountCategoryDetail> compareLocalList,
                                                  @io.reactivex.annotations.NonNull List<AccountCategoryDetail> singleList) {
        NetRequestSync requestSync = new NetRequestSync();
        if ((compareServerList != null && !compareServerList.isEmpty()) || (compareLocalList != null && !compareLocalList.isEmpty()) || !singleList.isEmpty()) {
            //process for need sync
            requestSync.needSync = true;
            requestSync.create_list = new ArrayList<>();
            requestSync.update_list = new ArrayList<>();
            requestSync.del_list = new ArrayList<>();
            if (compareServerList != null) {
                for (AccountCategoryDetail localDetail : compareServerList) {
                    int db_status = localDetail.account_detail().db_status();
                    // Only status 0, 1, 2, or 3 without a server id match a branch. For example, a
                    // status-3 record that has a server id is not sent at all.
                    if (db_status == 0 || (db_status == 3 && TextUtils.isEmpty(localDetail.account_detail().server_id()))) {
                        //状态0，或状态3且没有服务端id，作为新增提交
                        NetRequestSync.SyncDetail requestDetail = buildSyncDetail(localDetail);
                        requestSync.create_list.add(requestDetail);
                    } else if (db_status == 1) {
                        if (TextUtils.isEmpty(localDetail.account_detail().server_id())) {
                            //本地新增数据，对端没有，需要添加到服务端
                            NetRequestSync.SyncDetail requestDetail = buildSyncDetail(localDetail);
                            requestSync.create_list.add(requestDetail);
                        } else {
                            //已有服务端id，作为更新提交，客户端id移到临时字段
                            NetRequestSync.SyncDetail requestDetail = buildSyncDetail(localDetail);
                            requestDetail.client_id_temp = requestDetail.client_id;
                            requestDetail.client_id = null;
                            requestSync.update_list.add(requestDetail);
                        }
                    } else if (db_status == 2) {
                        //本地删除
                        requestSync.del_list.add(localDetail.account_detail().server_id());
                    }
                }
            }

            if (compareLocalList != null) {
                for (AccountCategoryDetail serverDetail : compareLocalList) {
                    String serverId = serverDetail.account_detail().server_id();
                    int db_status = serverDetail.account_detail().db_status();
                    // Status-0 records are skipped here. A record without a server id has nothing
                    // on the server to delete.
                    if (!TextUtils.isEmpty(serverId) && db_status != 0) {
                        requestSync.del_list.add(serverDetail.account_detail().server_id());
                    }
                }
            }

            // The first record with a given client id is kept. Only later records sharing that id
            // can be deleted. Example: three records share client id c, and the later two have
            // server ids s2 and s3 with status 3; then s2 and s3 are added to del_list.
            Set<String> existId = new HashSet<>();
            if (!singleList.isEmpty()) {
                // is_amend becomes "1" whenever any repeated records are passed in, even if none
                // of them reach del_list. pushChanges sends this flag with the push.
                requestSync.is_amend = "1";
                for (AccountCategoryDetail detail : singleList) {
                    String clientIdSingle = detail.account_detail().client_id();

                    if (!TextUtils.isEmpty(clientIdSingle)) {
                        if (existId.contains(clientIdSingle)) {
                            String serverDupId = detail.account_detail().server_id();
                            Integer dbStatusSingle = detail.account_detail().db_status();
                            if (!TextUtils.isEmpty(serverDupId) && dbStatusSingle != null && dbStatusSingle == 3) {
                                requestSync.del_list.add(serverDupId);
                            }
                        } else {
                            existId.add(clientIdSingle);
                        }
                    }
                }
            }

            // There was input, but after filtering nothing is sendable, so the push is skipped.
            if (requestSync.create_list.isEmpty() && requestSync.update_list.isEmpty() && requestSync.del_list.isEmpty()) {
                requestSync.needSync = false;
            }
        } else {
            //none need sync
            requestSync.needSync = false;
        }
        return requestSync;
    }

    /**
     * Converts one local record and stamps it with the current uid and the default book's id and
     * name. These overwrite whatever SyncDetail.to set, so every pushed record is attributed to
     * the default book.
     */
    @NonNull
    public static NetRequestSync.SyncDetail buildSyncDetail(AccountCategoryDetail localDetail) {
        NetRequestSync.SyncDetail requestDetail = NetRequestSync.SyncDetail.to(localDetail);
        requestDetail.setUid(UserManager.getUid());
        requestDetail.setBook_id(TallyDefaults.defaultId());
        requestDetail.setBook_name(TallyDefaults.defaultName());
        return requestDetail;
    }

    /**
     * Writes a pulled page to the database in a fixed order. Server-created records are saved with
     * their remark images. Records this client created are marked synced. Updated records are
     * overwritten along with their images. Finally, server deletions are removed by server id.
     * Beans whose toAccountDetail returns null are skipped. Each list is touched only when present
     * and non-empty.
     */
    @WorkerThread
    public static void applyPullData(NetRespSyncPull netRespSyncPull) {
        AccountDetail detailModel;
        if (netRespSyncPull.data.create_list != null && !netRespSyncPull.data.create_list.isEmpty()) {
            DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();

            List<AccountDetail> creatList = new ArrayList<>();
            for (NetRespSync.DetailBean bean : netRespSyncPull.data.create_list) {
                detailModel = bean.toAccountDetail();
                if (detailModel == null) {
                    continue;
                }
                creatList.add(detailModel);
                //转存图片url
                saveRemarkImages(bean.record_images, detailModel.uid(), detailModel.client_id(), detailModel.server_id(), repository);
            }
            repository.saveSyncedAccounts(creatList);
        }

        if (netRespSyncPull.data.current_create_list != null && !netRespSyncPull.data.current_create_list.isEmpty()) {
            DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
            repository.markSynced(netRespSyncPull.data.current_create_list);
        }

        if (netRespSyncPull.data.update_list != null && !netRespSyncPull.data.update_list.isEmpty()) {
            DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();

            List<AccountDetail> updateList = new ArrayList<>();
            for (NetRespSync.DetailBean bean : netRespSyncPull.data.update_list) {
                detailModel = bean.toAccountDetail();
                if (detailModel == null) {
                    continue;
                }
                updateList.add(detailModel);
                //转存图片url
                saveRemarkImages(bean.record_images, bean.uid, bean.client_id, bean.server_id, repository);
            }
            repository.updateAccounts(updateList);
        }

        if (netRespSyncPull.data.del_list != null && !netRespSyncPull.data.del_list.isEmpty()) {
            DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
            repository.deleteByServerIds(netRespSyncPull.data.del_list.toArray(new String[netRespSyncPull.data.del_list.size()]));
        }
    }

    /**
     * Wraps applyPullData in a cold Observable. The database work runs on the io scheduler, and
     * the single item plus completion are delivered on the main thread. An exception thrown by
     * applyPullData reaches the subscriber's onError instead of onNext.
     */
    public static Observable<String> applyPullDataAsync(NetRespSyncPull netRespSyncPull) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                applyPullData(netRespSyncPull);
                emitter.onNext("同步完成");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Applies a push outcome locally. With a response, it stores the new sync time, advances the
     * "1008" timestamp and value only when the server's before_tms equals the stored timestamp,
     * and marks created records synced. With or without a response, it marks the request's update
     * list synced and deletes its delete list under the current uid and default book.
     * compareAndPush passes null here for a repeated request.
     */
    private static void applyPushResult(final NetRespSync netRespSync, final NetRequestSync originSync) {
        if (netRespSync != null) {
            String serverNewSyncTime = netRespSync.data.record_sync_time;
            if (!TextUtils.isEmpty(serverNewSyncTime)) saveSyncTime(serverNewSyncTime, UserManager.getUid());
            if (InterfaceConfigManager.INSTANCE.getTimeStamp("1008") == netRespSync.data.before_tms.longValue()) {
                InterfaceConfigManager.INSTANCE.setTimeStamp("1008", netRespSync.data.after_tms);
                InterfaceConfigManager.INSTANCE.setInterfaceValue("1008", netRespSync.data.after_tms);
            }
            if (netRespSync.data.current_create_list != null && !netRespSync.data.current_create_list.isEmpty()) {
                DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
                repository.markSynced(netRespSync.data.current_create_list);
            }
        }

        DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
        repository.markDetailsSynced(UserManager.getUid(), TallyDefaults.defaultId(), originSync.update_list);
        repository.deleteByServerIds(UserManager.getUid(), TallyDefaults.defaultId(), originSync.del_list);
    }

    /**
     * Builds image rows for one record, dropping beans for which createFromUpload returns null.
     * The repository is called even when uploadBeans is null or yields no rows, with an empty list
     * in that case.
     */
    @WorkerThread
    private static void saveRemarkImages(List<RemarkUploadBean> uploadBeans, String uid, String clientId, String serverId, DetailRepository repository) {
        ArrayList<RemarkImage> dbInsertBean = new ArrayList<>();
        if (uploadBeans != null && uploadBeans.size() > 0) {
            RemarkImage image;
            for (RemarkUploadBean bean : uploadBeans) {
                image = RemarkImage.Companion.createFromUpload(uid, clientId, serverId, bean);
                if (image != null) {
                    dbInsertBean.add(image);
                }
            }
        }
        repository.saveRemarkImages(uid,clientId, dbInsertBean);
    }


    /**
     * 同步启动
     */
    @SuppressLint("CheckResult")
    public static void startSync(final SyncListener listener) {
        //是否需要第一次拉取数据
        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        // Used only as the progress total reported through onStart. It is 0 when there is no user
        // info.
        final long totalTally = userInfo != null ? userInfo.getTotalTallyLong() : 0;
        String lastRid = getLastRid(UserManager.getUid());
        String syncTime = getSyncTime(UserManager.getUid());
        // With no stored rid and no sync time, nothing has been pulled for this uid yet, so the
        // paged first pull starts at offset 0.
        if (TextUtils.isEmpty(lastRid) && TextUtils.isEmpty(syncTime)) {
            if (listener != null) listener.onStart((int) totalTally, 0);
            pullFirstPage(listener, 0);
            return;
        }

        // A rid of "0" means an earlier first pull reached its last page, so only changes since
        // the stored sync time are pulled. An empty rid with a non-empty sync time also takes this
        // path.
        if (TextUtils.isEmpty(lastRid) || "0".equals(lastRid)) {
            if (listener != null) listener.onStart(0, 0);
            //直接同步
            pullIncremental(listener);
        } else {
            //查询本地有数据数量
            Observable.<Long>create(emitter -> {
                // The local record count in the default book becomes the offset of the resumed
                // first pull, so progress continues from the number of records already held.
                String uid = UserManager.getUserId();
                DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
                long count = repository.getTallyCount(uid, TallyDefaults.defaultId());
                emitter.onNext(count);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    long localCount = aLong;
                    if (listener != null) listener.onStart((int) totalTally, (int) localCount);
                    // This runs only if the count query emits. An error from it has no handler
                    // here, so the listener is not told.
                    pullFirstPage(listener, (int) localCount);
                }
            });
        }
    }

    /**
     * Requests one page of the first pull. It sends the stored rid, the detail and category sync
     * times, and a signature built over the uid, the fixed word "Tally", the Android id and the
     * current millisecond timestamp. FirstPullCallback carries the offset on to the next page.
     */
    static void pullFirstPage(final SyncListener listener, final int offset) {
        String rid = getLastRid(UserManager.getUid());
        String uid = UserManager.getUid();
        String androidId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        String tms = String.valueOf(System.currentTimeMillis());
        String signStr = uid + "Tally" + androidId + tms;
        String sign = RequestSigner.signWithKey(signStr);
        Call<NetRespSyncPull> call = ApiServiceManager.getInstance().pullFirstSyncWithCategory(getSyncTime(uid), CategorySyncHelper.getSortSyncTime(uid), rid, tms, sign);
        call.enqueue(new FirstPullCallback(rid, listener, offset));
    }

    /**
     * A single pull of everything changed since the stored sync time, signed the same way as
     * pullFirstPage but without a rid.
     */
    private static void pullIncremental(final SyncListener listener) {
        String uid = UserManager.getUid();
        String androidId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        String tms = String.valueOf(System.currentTimeMillis());
        String signStr = uid + "Tally" + androidId + tms;
        String sign = RequestSigner.signWithKey(signStr);
        Call<NetRespSyncPull> call = ApiServiceManager.getInstance().pullSyncWithCategory(getSyncTime(uid), CategorySyncHelper.getSortSyncTime(uid), tms, sign);
        call.enqueue(new ApiCallback<NetRespSyncPull>() {
            @Override
            public void onResponse(Call<NetRespSyncPull> call, Response<NetRespSyncPull> response) {
                if (response.isSuccessful()) {
                    Log.d("zhangsan", "tName:"+Thread.currentThread().getName());
                    NetRespSyncPull resp = response.body();
                    if (resp != null) {
                        if (resp.isSuccessful()) {
                            applyPullDataAsync(resp).subscribe(new DisposableObserver<String>() {
                                @Override
                                public void onNext(@NonNull String string) {
                                    if (!isDisposed()) dispose();
                                    // The listener hears success before the new sync time is saved
                                    // and before the refresh event is posted.
                                    if (listener != null) {
                                        listener.onFinish();
                                        listener.onSuccess();
                                    }

                                    // The sync time is saved only after the data was applied. If
                                    // applying fails, the old time stays and the next pull asks
                                    // again from it.
                                    String serverSyncTime = resp.data.record_sync_time;
                                    if (!TextUtils.isEmpty(serverSyncTime)) saveSyncTime(serverSyncTime, UserManager.getUid());
                                    //通知更新页面
                                    if (resp.data.isNotEmpty()) EventBus.getDefault().post(BoolPair.createFull());
                                }

                                @Override
                                public void onError(@NonNull Throwable throwable) {
                                    if (!isDisposed()) dispose();
                                    if (listener != null) {
                                        listener.onFinish();
                                        listener.onFailure();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (!isDisposed()) dispose();
                                }
                            });
                        } else {
                            if (listener != null) {
                                listener.onFinish();
                                listener.onFailure();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFinish();
                            listener.onFailure();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish();
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<NetRespSyncPull> call, Throwable t) {
                if (t instanceof ConnectException) {
                    EventTracker.logEventWithLabel(AccountApp.getApp(), "网络超时", "明细同步pull:" + t.getMessage());
                }

                if (listener != null) {
                    listener.onFinish();
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * Clears pendingSync so the first build of this run is never treated as a repeat, then runs
     * compareAndPush with count estimation.
     */
    public static void resetSync(final SyncListener listener) {
        pendingSync = null;
        compareAndPush(listener, true);
    }

    /**
     * One round of the push loop. pushChanges calls back here with estimateCount false after every
     * successful push. When true, the unsynced and deleted queries run without a limit argument so
     * the full total can be reported; when false, the repository is asked for at most 100 of each.
     * An empty uid fails at once, and only onFailure is called.
     */
    public static void compareAndPush(final SyncListener listener, boolean estimateCount) {
        String uid = UserManager.getUid();
        if (TextUtils.isEmpty(uid)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        syncStartTime = System.currentTimeMillis();
        String bookId = TallyDefaults.defaultId();
        DetailRepository repository = AccountApp.getDbManager(AccountApp.getApp()).getDetailRepository();
        // 86400000 ms is one day, so only repeated records newer than 90 days before now are
        // considered.
        Observable<List<AccountCategoryDetail>> compareRepeat = repository.getRepeatedAccountDetails(uid, bookId, System.currentTimeMillis() - 86400000L *90);
        Observable<List<AccountCategoryDetail>> compareServerList;
        Observable<List<AccountCategoryDetail>> compareLocalList;
        if (estimateCount) {
            compareServerList = repository.getUnsyncedDetails(uid, bookId);
            compareLocalList = repository.getNotSyncDeletedDetails(uid, bookId);
        } else {
            compareServerList = repository.getNotSyncAccountDetails(uid, bookId, 100);
            compareLocalList = repository.getUnsyncedDeletedDetails(uid, bookId, 100);
        }
        long elapsed = System.currentTimeMillis() - syncStartTime;
        timber.log.Timber.tag("zhangsantest").d("get local data time1: " + elapsed);
        // zip pairs one list from each query, in the order repeat, server, local. If a query
        // completes without emitting, zip completes with no item, and onComplete reports success.
        Observable.zip(compareRepeat, compareServerList, compareLocalList, new io.reactivex.functions.Function3<List<AccountCategoryDetail>, List<AccountCategoryDetail>, List<AccountCategoryDetail>, NetRequestSync>() {
            @Override
            public NetRequestSync apply(@NonNull List<AccountCategoryDetail> singleList, @NonNull List<AccountCategoryDetail> compareServerList, @NonNull List<AccountCategoryDetail> compareLocalList) throws Exception {
                int compareCount;
                if (estimateCount) {
                    // The combined count is reported through onStart only when it reaches
                    // UnuploadChecker.uploadCountLimit during an upload in progress, or exceeds 50
                    // otherwise. Example: 30 unsynced, 15 deleted and 10 repeated give 55, which
                    // is reported when no upload is in progress.
                    compareCount = compareServerList.size() + compareLocalList.size() + singleList.size();
                    if (UnuploadChecker.uploadInProgress) {
                        if (compareCount >= UnuploadChecker.uploadCountLimit) {
                            if (listener != null) listener.onStart(compareCount, 0);
                        }
                    } else {
                        if (compareCount > 50) {
                            if (listener != null) listener.onStart(compareCount, 0);
                        }
                    }
                }

                List<AccountCategoryDetail> serverList;
                List<AccountCategoryDetail> localList;
                // Each push carries at most the first 100 changed records and 100 deleted-side
                // records. The repeated list is not cut.
                if (compareServerList.size() > 100) {
                    serverList = compareServerList.subList(0, 100);
                } else {
                    serverList = compareServerList;
                }

                if (compareLocalList.size() > 100) {
                    localList = compareLocalList.subList(0, 100);
                } else {
                    localList = compareLocalList;
                }
                long elapsed = System.currentTimeMillis() - syncStartTime;
                timber.log.Timber.tag("zhangsantest").d("get local data time2: " + elapsed);
                timber.log.Timber.tag("zhangsantest").d("get local data repeat count: " + singleList.size());
                return buildSyncRequest(serverList, localList, singleList);
            }
        }).subscribe(new DisposableObserver<NetRequestSync>() {
            @Override
            public void onNext(@NonNull NetRequestSync netRequestSync) {
                // Disposing on the first item stops zip, so onComplete's success report only runs
                // when zip finished without emitting.
                if (!isDisposed()) dispose();
                if (netRequestSync.needSync) {
                    // A request equal to the previous one, by NetRequestSync.equals, is not pushed
                    // again. The previous request's updates and deletions are applied locally
                    // without a response, and the loop stops with failure.
                    if ((pendingSync != null && pendingSync.equals(netRequestSync))) {
                        applyPushResult(null, pendingSync);
                        pendingSync = null;
                        if (listener != null) {
                            listener.onFinish();
                            listener.onFailure();
                        }
                        return;
                    } else {
                        pendingSync = netRequestSync;
                    }
                    pushChanges(netRequestSync, listener);
                } else {
                    // Nothing left to send ends the loop with success.
                    if (listener != null) {
                        listener.onFinish();
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (!isDisposed()) dispose();
                if (listener != null) {
                    listener.onFinish();
                    listener.onFailure();
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) dispose();
                if (listener != null) {
                    listener.onFinish();
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Rid and sync time share one preferences file, under keys suffixed with the uid. apply writes
     * to disk asynchronously, but getLastRid sees the new value at once.
     */
    public static void saveLastRid(String lastRid, String uid) {
        SharedPreferences.Editor editor = AccountApp.getApp().getSharedPreferences("detail_prep", Context.MODE_PRIVATE).edit().putString("sync_last_rid" + uid, lastRid);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void saveSyncTime(String syncTime, String uid) {
        SharedPreferences.Editor editor = AccountApp.getApp().getSharedPreferences("detail_prep", Context.MODE_PRIVATE).edit().putString("sync_time" + uid, syncTime);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Returns an empty string when nothing was saved for the uid. startSync treats that as no
     * first pull having happened yet.
     */
    public static String getLastRid(String uid) {
        SharedPreferences sp = AccountApp.getApp().getSharedPreferences("detail_prep", Context.MODE_PRIVATE);
        return sp.getString("sync_last_rid" + uid, "");
    }


    /**
     * Sends the request as JSON together with the current category and detail sync times and the
     * is_amend flag, signed like the pulls.
     */
    private static void pushChanges(final NetRequestSync netRequestSync, final SyncListener listener) {
        String json = netRequestSync.toJson();
        String cateSyncTime = CategorySyncHelper.getSortSyncTime(UserManager.getUid());
        String syncTime = getSyncTime(UserManager.getUid());
        String uid = UserManager.getUserId();
        String androidId = SkDeviceUtil.getAndroidId(AppUtils2.getContext());
        String tms = String.valueOf(System.currentTimeMillis());
        String signStr = uid + "Tally" + androidId + tms;
        String sign = RequestSigner.signWithKey(signStr);
        Call<NetRespSyncPush> call = ApiServiceManager.getInstance().pushSyncData(json, cateSyncTime, syncTime, netRequestSync.is_amend, tms, sign);
        call.enqueue(new ApiCallback<NetRespSyncPush>() {

            @Override
            public void onResponse(Call<NetRespSyncPush> call, Response<NetRespSyncPush> response) {
                if (response.isSuccessful()) {
                    NetRespSync resp = response.body();
                    if (resp != null) {
                        if (resp.isSuccessful()) {
                            //apply result
                            applyPushResult(resp, netRequestSync);
                            // Reports the size of the batch just pushed, not a running total.
                            // compareAndPush then starts the next round without estimation.
                            if (listener != null) listener.onComplete(netRequestSync.syncSize());
                            compareAndPush(listener, false);
                        } else {
                            if (listener != null) {
                                listener.onFinish();
                                listener.onFailure();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFinish();
                            listener.onFailure();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish();
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<NetRespSyncPush> call, Throwable t) {
                if (t instanceof ConnectException) {
                    EventTracker.logEventWithLabel(AccountApp.getApp(), "网络超时", "明细同步push:" + t.getMessage());
                }

                if (listener != null) {
                    listener.onFinish();
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * Returns an empty string when nothing was saved. That empty time is then sent as-is with pull
     * and push requests.
     */
    public static String getSyncTime(String uid) {
        SharedPreferences sp = AccountApp.getApp().getSharedPreferences("detail_prep", Context.MODE_PRIVATE);
        return sp.getString("sync_time" + uid, "");
    }

    /**
     * Progress callbacks for sync. onStart gives a total and a starting position. onComplete
     * receives the running pulled count during a first pull, but the batch size after each push.
     * Most end paths call onFinish followed by onSuccess or onFailure; an empty uid in
     * compareAndPush calls only onFailure.
     */
    public static interface SyncListener {
        void onFailure();

        void onSuccess();

        void onFinish();

        void onStart(int total, int page);

        void onComplete(int syncSize);
    }
}
