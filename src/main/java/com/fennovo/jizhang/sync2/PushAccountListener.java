/*
 * Listener for the account upload in syncIfNeeded's push-first chain, created by
 * PullCategoryCallback. It keeps a SyncPushDialog whose max and total are set on start, sums
 * per-batch counts into its progress, and on success refreshes the unuploaded count and starts the
 * account pull with a PullAccountListener.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.module.notice.notice2.NoticeManager;

class PushAccountListener implements SyncManager.SyncListener {

    final PullCategoryCallback pullCategoryCallback;
    int uploadedCount;
    boolean dialogShowing;
    /**
     * Also read by the child PullAccountListener; ShowPullAccountDialogTask overwrites it once the
     * pull dialog is shown.
     */
    boolean updateDialog;
    SyncPushDialog pushDialog;

    PushAccountListener(PullCategoryCallback pullCategoryCallback) {
        this.pullCategoryCallback = pullCategoryCallback;
        uploadedCount = 0;
        dialogShowing = false;
        updateDialog = true;
    }

    @Override
    public void onFailure() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        NoticeManager.getInstance().loadUnuploadedCount();
        SyncManager.startSync(new PullAccountListener(this));
    }

    @Override
    public void onFinish() {
        dialogShowing = false;
        if (pushDialog != null) {
            SyncController.mainHandler.post(new HidePushAccountDialogTask(this));
        }
    }

    @Override
    public void onStart(int totalCount, int newModifyCount) {
        dialogShowing = true;
        if (null == pushDialog) {
            pushDialog = new SyncPushDialog(pullCategoryCallback.pullCategoryFlow.host);
        }
        pushDialog.setMax(totalCount);
        pushDialog.setTotalText(totalCount);
        pushDialog.setProgressText(0);

        SyncController.mainHandler.postDelayed(new ShowPushAccountDialogTask(this), 500);
    }

    @Override
    public void onComplete(int newUploadCount) {
        // Counts arrive per batch and are summed: batches of 20 then 15 show 20, then 35.
        uploadedCount += newUploadCount;
        if (pushDialog != null) {
            pushDialog.update(uploadedCount);
            pushDialog.setProgressText(uploadedCount);
        }
    }
}
