/*
 * Listener for the full account upload that pullCategoryThenAccounts starts through pushAll. Its
 * dialog handling matches the other push listeners: the dialog is created if absent, reset to zero
 * progress on start, shown after 500 ms if the upload is still running and dismissed on finish. On
 * success it refreshes the unuploaded count and hands interface "1008" to InterfaceConfigManager
 * with two callbacks, one that pulls accounts and one that only posts FlagHolder.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.event.BoolHolder;
import com.fennovo.jizhang.event.FlagHolder;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

final class PushAllListener implements SyncManager.SyncListener {

    final Activity activity;

    SyncPushDialog pushDialog;
    boolean dialogShowing;
    int uploadedCount;

    PushAllListener(Activity activity) {
        this.activity = activity;
        uploadedCount = 0;
        dialogShowing = false;
    }

    @Override
    public void onFailure() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        NoticeManager.getInstance().loadUnuploadedCount();
        // The first callback leads into PullSyncListener, whose success and failure both end in
        // finishSync.
        InterfaceConfigManager.INSTANCE.loadPrivateInterface("1008", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Timber.tag("IcManager").d("@@@请求记账账目信息下拉接口 service/sync/pull/");
                SyncController.pullAccounts(activity);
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
        if (pushDialog != null) {
            SyncController.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    pushDialog.dismiss();
                    EventBus.getDefault().post(new BoolHolder(false));
                }
            });
        }
    }

    @Override
    public void onStart(int totalCount, int newModifyCount) {
        dialogShowing = true;
        // An existing dialog is reused, so only its max, total text and progress text are reset
        // here.
        if (null == pushDialog) {
            pushDialog = new SyncPushDialog(activity);
        }
        pushDialog.setMax(totalCount);
        pushDialog.setTotalText(totalCount);
        pushDialog.setProgressText(0);

        SyncController.mainHandler.postDelayed(new ShowPushAllDialogTask(this), 500);
    }

    @Override
    public void onComplete(int newUploadCount) {
        // Summed across batches so the dialog shows the running total; for example 12 then 8 gives
        // 20.
        uploadedCount += newUploadCount;

        if (pushDialog != null) {
            pushDialog.update(uploadedCount);
            pushDialog.setProgressText(uploadedCount);
        }
    }
}
