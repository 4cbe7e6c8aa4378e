/*
 * Listener for the account upload in syncIfNeeded's pull-first chain, created by PushFlow after
 * categories are pulled. It shows a SyncPushDialog after 500 ms through
 * ShowPushCategoryDialogTask, sums per-batch upload counts into its progress and hides the dialog
 * on finish. Success refreshes the unuploaded count and starts the account pull for the same host;
 * failure ends with finishSync.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.module.notice.notice2.NoticeManager;

class PushCategoryListener implements SyncManager.SyncListener {

    final PushFlow pushFlow;
    SyncPushDialog pushDialog;
    int uploadedCount;
    /**
     * Set in onStart and cleared in onFinish; if the upload ends within 500 ms, the delayed show
     * is skipped.
     */
    boolean dialogShowing;

    PushCategoryListener(PushFlow pushFlow) {
        this.pushFlow = pushFlow;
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
        SyncController.pullAccounts(pushFlow.host);
    }

    @Override
    public void onFinish() {
        dialogShowing = false;
        if (pushDialog != null) {
            SyncController.mainHandler.post(new HidePushCategoryDialogTask(this));
        }
    }

    @Override
    public void onStart(int totalCount, int newModifyCount) {
        dialogShowing = true;
        if (null == pushDialog) {
            pushDialog = new SyncPushDialog(pushFlow.host);
        }
        pushDialog.setMax(totalCount);
        pushDialog.setTotalText(totalCount);
        pushDialog.setProgressText(0);

        SyncController.mainHandler.postDelayed(new ShowPushCategoryDialogTask(this), 500);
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
