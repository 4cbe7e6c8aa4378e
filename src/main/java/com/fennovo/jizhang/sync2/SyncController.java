/*
 * Entry points for syncing categories and account records, plus small helpers for server time and
 * the last sync time. syncIfNeeded and syncCategoriesThenPull choose between pushing local
 * categories first or pulling first, then chain category callbacks and SyncManager listeners so
 * that each step starts the next from its success callback. finishSync, called at the end of many
 * of these chains, refreshes assets. Dialog show and hide tasks from every listener go through
 * mainHandler.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.PmsClient;
import com.fennovo.jizhang.assets.AssetsSyncManager;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.config2.SharkPreferences;
import com.fennovo.jizhang.event.BoolHolder;
import com.fennovo.jizhang.event.FlagHolder;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetServerTms;
import com.fennovo.jizhang.net.resp.ResponseInfo;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncController {

    /**
     * Bound to the main looper, so the dialog tasks that listeners post here run on the UI thread;
     * postDelayed with 500 ms is how each listener defers showing its dialog.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Pulls categories and then accounts; PushSyncListener calls it after an upload that sent
     * nothing. Both callbacks given for interface "1007" end in an account pull: the first pulls
     * categories, runs an account sync with an inline listener and then pulls accounts behind
     * interface "1008"; the second skips categories and goes straight to the "1008" account pull.
     */
    static void pullAll(Activity host) {
        InterfaceConfigManager.INSTANCE.loadPrivateInterface("1007", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Timber.tag("IcManager").d("@@@请求记账类别下拉接口 category/pull/");
                CategorySyncHelper.pullCategories(host, new CategorySyncHelper.CategorySyncCallback() {

                    @Override
                    public void onError2() {
                    }

                    @Override
                    public void onSuccess() {
                        // Inline pull listener: it shows a delayed SyncPullDialog and hides it on
                        // finish like PullSyncListener, but its failure and the category error
                        // above do nothing, and on success it chains into the "1008" account pull.
                        SyncManager.startSync(new SyncManager.SyncListener() {
                            SyncPullDialog pullDialog;
                            boolean dialogShowing = false;
                            // Starts false, unlike PullSyncListener, so onComplete does not update
                            // the dialog until the delayed task has chosen the progress view for a
                            // total above 10.
                            boolean updateDialog = false;

                            @Override
                            public void onFailure() {
                            }

                            @Override
                            public void onSuccess() {
                                InterfaceConfigManager.INSTANCE.loadPrivateInterface("1008", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        Timber.tag("IcManager").d("@@@请求记账账目信息下拉接口 service/sync/pull/");
                                        pullAccounts(host);
                                        return null;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        EventBus.getDefault().post(new FlagHolder());
                                        return null;
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                dialogShowing = false;
                                if (pullDialog != null) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (host != null && !host.isFinishing()) {
                                                pullDialog.dismiss();
                                                EventBus.getDefault().post(new BoolHolder(false));
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onStart(final int total, int progress) {
                                dialogShowing = true;
                                pullDialog = new SyncPullDialog(host);
                                // shown only if the sync is still running after the delay
                                mainHandler.postDelayed(() -> {
                                    if (dialogShowing && host != null && !host.isFinishing()) {
                                        try {
                                            // A total of 25 shows the progress view with total 25
                                            // and enables updates; a total of 10 shows the loading
                                            // view and keeps them off.
                                            if (total > 10) {
                                                pullDialog.showDoneView();
                                                pullDialog.setTotal(total);
                                                updateDialog = true;
                                            } else {
                                                pullDialog.showLoadingView();
                                                updateDialog = false;
                                            }
                                            pullDialog.show();
                                            EventTracker.logEventValue("dataSync_loading", "显示");
                                            EventBus.getDefault().post(new BoolHolder(true));
                                        } catch (Exception e) {
                                            Timber.e("syncPullDialog:" + e.getMessage());
                                        }
                                    }
                                }, 500);
                            }

                            @Override
                            public void onComplete(int downCount) {
                                if (updateDialog) {
                                    pullDialog.update(downCount);
                                }
                            }
                        });
                    }
                });
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                InterfaceConfigManager.INSTANCE.loadPrivateInterface("1008", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Timber.tag("IcManager").d("@@@请求记账账目信息下拉接口 service/sync/pull/");
                        pullAccounts(host);
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EventBus.getDefault().post(new FlagHolder());
                        finishSync();
                        return null;
                    }
                });
                return null;
            }
        });
    }

    /**
     * Shared end step for the sync chains: it only triggers an asset pull through
     * enableAssetRefresh.
     */
    static void finishSync() {
        enableAssetRefresh();
    }

    /**
     * Used by syncCategoriesThenPull. Along the first "1007" callback, categories are pulled, and
     * success leads to pushAll while an error calls finishSync; the second callback calls pushAll
     * and then finishSync directly.
     */
    private static void pullCategoryThenAccounts(Activity host) {
        InterfaceConfigManager.INSTANCE.loadPrivateInterface("1007", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Timber.tag("IcManager").d("@@@请求记账类别下拉接口 category/pull/");
                CategorySyncHelper.pullCategories(host, new CategorySyncHelper.CategorySyncCallback() {

                    @Override
                    public void onError2() {
                        finishSync();
                    }

                    @Override
                    public void onSuccess() {
                        SyncController.pushAll(host);
                    }
                });
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SyncController.pushAll(host);
                finishSync();
                return null;
            }
        });
    }

    /**
     * Starts the plain account pull; PullSyncListener shows progress and calls finishSync on
     * success or failure.
     */
    static void pullAccounts(Activity activity) {
        SyncManager.startSync(new PullSyncListener(activity));
    }

    /**
     * Starts the full upload; PushAllListener continues with an account pull on success.
     */
    private static void pushAll(Activity activity) {
        SyncManager.resetSync(new PushAllListener(activity));
    }

    /**
     * Runs SyncManager.resetSync with a listener that only reloads the unuploaded count on success
     * and ignores every other callback; pushLocalData uses it when no user is logged in.
     */
    public static void refreshNoticesOnly() {
        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onStart(int totalCount, int newModifyCount) {
            }

            @Override
            public void onComplete(int newUploadCount) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls AssetsSyncManager.pullAssets with true; finishSync is its only caller here.
     */
    private static void enableAssetRefresh() {
        AssetsSyncManager.INSTANCE.pullAssets(true);
    }

    /**
     * A null activity is ignored. If CategorySyncHelper.needSync is true, categories are pushed
     * first and the chain runs PullCategoryFlow, PullCategoryCallback, PushAccountListener and
     * PullAccountListener; otherwise categories are pulled first and the chain runs PushFlow,
     * PushCategoryListener and PullSyncListener.
     */
    public static void syncIfNeeded(Activity activity) {
        if (null == activity) {
            return;
        }
        if (CategorySyncHelper.needSync(activity.getApplicationContext())) {
            CategorySyncHelper.pushCategories(activity, new PullCategoryFlow(activity));
        } else {
            CategorySyncHelper.pullCategories(activity, new PushFlow(activity));
        }
    }

    /**
     * A null host is ignored. When needSync is true, categories are pushed and only success
     * continues to pullCategoryThenAccounts, while an error goes to finishSync; otherwise
     * pullCategoryThenAccounts runs at once.
     */
    public static void syncCategoriesThenPull(final Activity host) {
        if (null == host) {
            return;
        }
        if (CategorySyncHelper.needSync(host.getApplicationContext())) {
            CategorySyncHelper.pushCategories(host, new CategorySyncHelper.CategorySyncCallback() {

                @Override
                public void onError2() {
                    finishSync();
                }

                @Override
                public void onSuccess() {
                    pullCategoryThenAccounts(host);
                }
            });

        } else {
            pullCategoryThenAccounts(host);
        }
    }

    /**
     * Uploads local records through PushSyncListener, passing toastOnComplete on to decide whether
     * success posts BoolPair.createVisibleOnly(). Without a logged-in user, only the unuploaded
     * count is refreshed.
     */
    public static void pushLocalData(Activity activity, final boolean toastOnComplete) {
        if (!UserManager.isLoggedIn()) {
            refreshNoticesOnly();
            return;
        }

        SyncManager.resetSync(new PushSyncListener(activity, toastOnComplete));
    }

    /**
     * Fetches the server timestamp asynchronously through Retrofit and stores tmsLong() in
     * SharkPreferences only when the HTTP response succeeded, the body and its data are non-null
     * and the body reports success; network failures are ignored and exceptions while storing are
     * only printed.
     */
    public static void syncServerTime() {
        Call<ResponseInfo<NetServerTms>> call = PmsClient.getInstance().getApi().getServerTms();
        call.enqueue(new Callback<ResponseInfo<NetServerTms>>() {
            @Override
            public void onResponse(Call<ResponseInfo<NetServerTms>> call, Response<ResponseInfo<NetServerTms>> response) {
                if (response.isSuccessful() && null != response.body()) {
                    ResponseInfo<NetServerTms> data = response.body();
                    if (data.isSuccessful() && data.getData() != null) {
                        try {
                            SharkPreferences.Companion.getInstance().setServerTms(data.getData().tmsLong());
                            Timber.tag("shark_server_tms").d("== %s", SharkPreferences.Companion.getInstance().getServerTms());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseInfo<NetServerTms>> call, Throwable t) {

            }
        });
    }

    /**
     * Records the current wall-clock time in milliseconds under "sync2_time" in the private
     * "sync2_prep" preferences; EditorCompat's apply writes without blocking the caller.
     */
    public static void saveSyncTime() {
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("sync2_prep", Context.MODE_PRIVATE).edit()
                .putLong("sync2_time", System.currentTimeMillis());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

}
