/*
 * Listener for the upload started by SyncController.pushLocalData. It shows and updates a
 * SyncPushDialog like the other push listeners, and also reports the outcome of an upload flagged
 * through UnuploadChecker.uploadInProgress. After a successful upload, zero uploaded records lead
 * to a category push followed by pullAll; otherwise it posts completion events.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.FlagHolder;
import com.fennovo.jizhang.module.notice.UnuploadChecker;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;

import org.greenrobot.eventbus.EventBus;

final class PushSyncListener implements SyncManager.SyncListener {

    /**
     * When true and records were uploaded, success posts BoolPair.createVisibleOnly().
     */
    final boolean toastOnComplete;
    final Activity activity;
    boolean dialogShowing;
    SyncPushDialog pushDialog;
    /**
     * Running total of onComplete counts; onSuccess reads it to choose between the category push
     * and the completion events.
     */
    private int uploadedCount;

    PushSyncListener(Activity activity, boolean toastOnComplete) {
        this.activity = activity;
        this.toastOnComplete = toastOnComplete;
        this.dialogShowing = false;
        uploadedCount = 0;
    }

    @Override
    public void onFailure() {
        // Only an upload flagged by UnuploadChecker is reported: the event is logged, the flag is
        // cleared and the failure dialog is shown; otherwise a failure does nothing here.
        if (UnuploadChecker.uploadInProgress) {
            EventTracker.logEventWithLabel(
                    activity,
                    "unuploaded",
                    "上传失败"
            );
            UnuploadChecker.uploadInProgress = false;
            UnuploadChecker.showUploadFailDialog(activity);
        }
    }

    @Override
    public void onSuccess() {
        if (UnuploadChecker.uploadInProgress) {
            EventTracker.logEventWithLabel(
                    activity,
                    "unuploaded",
                    "上传成功"
            );
        }
        // Cleared whether or not it was set, so a later callback does not log against this upload.
        UnuploadChecker.uploadInProgress = false;
        NoticeManager.getInstance().loadUnuploadedCount();
        // Nothing was uploaded, for example every onComplete reported 0 or none ran: categories
        // are pushed and, on success, pullAll fetches categories and accounts; a category push
        // error is ignored and the completion events below are skipped.
        if (uploadedCount == 0) {
            CategorySyncHelper.pushCategories(activity, new CategorySyncHelper.CategorySyncCallback() {

                @Override
                public void onError2() {
                }

                @Override
                public void onSuccess() {
                    SyncController.pullAll(activity);
                }
            });
            return;
        }
        if (toastOnComplete) {
            EventBus.getDefault().post(BoolPair.createVisibleOnly());
        }

        EventBus.getDefault().post(new FlagHolder(true));
    }

    @Override
    public void onFinish() {
        dialogShowing = false;
        if (pushDialog != null) {
            SyncController.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        pushDialog.dismiss();
                        EventBus.getDefault().post(new BoolHolder(false));
                    }
                }
            });
        }
    }

    @Override
    public void onStart(int totalCount, int newModifyCount) {
        dialogShowing = true;
        if (pushDialog == null) {
            pushDialog = new SyncPushDialog(activity);
        }
        pushDialog.setMax(totalCount);
        pushDialog.setTotalText(totalCount);
        pushDialog.setProgressText(0);

        SyncController.mainHandler.postDelayed(new ShowPushDialogTask(this), 500);
    }

    @Override
    public void onComplete(int newUploadCount) {
        uploadedCount += newUploadCount;
        if (pushDialog != null) {
            pushDialog.update(uploadedCount);
            pushDialog.setProgressText(uploadedCount);
        }
    }
}
