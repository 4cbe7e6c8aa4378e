/*
 * Listener for the account pull that ends the push-first chain started by syncIfNeeded. It builds
 * a SyncPullDialog on start, lets ShowPullAccountDialogTask show it 500 ms later if the pull is
 * still running, and hides it on finish; onSuccess and onFailure both end in finishSync.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

class PullAccountListener implements SyncManager.SyncListener {

    final PushAccountListener pushAccountListener;

    SyncPullDialog pullDialog;
    /**
     * True from onStart until onFinish; the delayed show task reads it to skip the dialog for a
     * pull that already ended.
     */
    boolean dialogShowing;

    PullAccountListener(PushAccountListener pushAccountListener) {
        this.pushAccountListener = pushAccountListener;
        dialogShowing = false;
    }

    @Override
    public void onFailure() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new BoolPair());
        EventBus.getDefault().post(new FlagHolder());
        SyncController.finishSync();
    }

    @Override
    public void onFinish() {
        dialogShowing = false;
        if (pullDialog != null) {
            SyncController.mainHandler.post(new HidePullAccountDialogTask(this));
        }
    }

    @Override
    public void onStart(int totalCount, int newModifyCount) {
        dialogShowing = true;
        pullDialog = new SyncPullDialog(pushAccountListener.pullCategoryCallback.pullCategoryFlow.host);
        SyncController.mainHandler.postDelayed(new ShowPullAccountDialogTask(this, totalCount), 500);
    }

    @Override
    public void onComplete(int newUploadCount) {
        // The flag lives on the parent PushAccountListener, where ShowPullAccountDialogTask sets
        // it; it becomes false for totals of 10 or fewer, which use the loading view.
        if (pushAccountListener.updateDialog) {
            pullDialog.update(newUploadCount);
        }
    }
}
