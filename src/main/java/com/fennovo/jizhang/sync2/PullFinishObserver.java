/*
 * Runs on the main thread after a pulled page has been written locally, and decides what the
 * first-pull loop does next. It stores the server's sync time and last rid. It then either
 * requests another page through SyncManager.pullFirstPage with the offset advanced by this page's
 * size, or ends with success. A returned rid equal to the one that was sent is reported as
 * failure, and no further page is requested.
 */
package com.fennovo.jizhang.sync2;

import android.text.TextUtils;

import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespSyncPull;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

class PullFinishObserver extends DisposableObserver<String> {

    final FirstPullCallback owner;
    final NetRespSyncPull pull;

    PullFinishObserver(FirstPullCallback owner, NetRespSyncPull pull) {
        this.owner = owner;
        this.pull = pull;
    }

    @Override
    public void onNext(@NonNull String string) {
        if (!isDisposed()) {
            dispose();
        }
        // Example: with offset 200 and a 50-record page, the next request uses offset 250 and
        // onComplete reports 250.
        int dataSize = pull.data.size();
        String serverSyncTime = pull.data.record_sync_time;
        if (!TextUtils.isEmpty(serverSyncTime)) {
            SyncManager.saveSyncTime(serverSyncTime, UserManager.getUid());
        }

        String serverLastRid = pull.data.last_rid;
        // This check runs before saveLastRid, so an unchanged rid leaves the stored rid as it was.
        if (owner.lastRid.equals(serverLastRid)) {
            if (owner.listener != null) {
                owner.listener.onFinish();
                owner.listener.onFailure();
            }
            return;
        }
        // pullFirstPage reads the rid back from preferences, so it must be saved before the next
        // page is requested.
        SyncManager.saveLastRid(serverLastRid, UserManager.getUid());
        // A rid of "0" marks the last page. Any other value starts another page request.
        if (!"0".equals(serverLastRid)) {
            //继续递归
            timber.log.Timber.d("pull first rid=" + serverLastRid);
            SyncManager.pullFirstPage(owner.listener, owner.offset + dataSize);

            if (owner.listener != null) owner.listener.onComplete(owner.offset + dataSize);
        } else {
            if (owner.listener != null) {
                owner.listener.onFinish();
                owner.listener.onSuccess();
            }

            //如果第一次开始就已经拉取完,且没有刚插入本地数据,不需要通知更新
            if (owner.offset != 0 || dataSize > 0) {
                EventBus.getDefault().post(BoolPair.createFull());
                timber.log.Timber.d("pull first finish and update detail");
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        if (!isDisposed()) {
            dispose();
        }
        if (owner.listener != null) {
            owner.listener.onFinish();
            owner.listener.onFailure();
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            dispose();
        }
    }
}
