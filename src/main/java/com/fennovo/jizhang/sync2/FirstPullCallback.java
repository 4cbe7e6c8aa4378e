/*
 * Handles the reply to one page request of the paged first pull. When the HTTP status, the body
 * and the body's own success flag are all good, it applies the pulled records off the main thread
 * and hands the result to PullFinishObserver, which decides whether another page is requested.
 * Every other path, including a network error, reports onFinish and then onFailure to the
 * listener.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import android.util.Log;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.api.ApiCallback;
import com.fennovo.jizhang.net.resp.NetRespSyncPull;
import com.fennovo.jizhang.sync2.SyncManager.SyncListener;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Response;

final class FirstPullCallback extends ApiCallback<NetRespSyncPull> {

    /**
     * The rid sent with this request. PullFinishObserver compares the server's returned rid with
     * it to detect a page that made no progress.
     */
    final String lastRid;
    final SyncListener listener;
    /**
     * Number of records already pulled before this page. It is carried forward as the next page's
     * offset and as the progress count.
     */
    final int offset;

    FirstPullCallback(String lastRid, SyncListener listener, int offset) {
        this.lastRid = lastRid;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void onResponse(Call<NetRespSyncPull> call, Response<NetRespSyncPull> response) {
        if (response.isSuccessful()) {
            Log.d("zhangsan", "tName:" + Thread.currentThread().getName());
            NetRespSyncPull resp = response.body();
            if (resp != null) {
                if (resp.isSuccessful()) {
                    // The database write runs on the io scheduler and the observer runs on the
                    // main thread. The listener hears nothing from this path until the observer
                    // has decided the outcome.
                    SyncManager.applyPullDataAsync(resp).subscribe(new PullFinishObserver(this, resp));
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
        timber.log.Timber.e("pull first fail " + t.getMessage());
        if (t instanceof ConnectException) {
            EventTracker.logEventWithLabel(AccountApp.getApp(), "网络超时", "明细同步pull:" + t.getMessage());
        }

        if (listener != null) {
            listener.onFinish();
            listener.onFailure();
        }
    }
}
