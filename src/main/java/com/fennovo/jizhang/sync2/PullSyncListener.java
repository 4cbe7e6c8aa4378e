/*
 * Listener for a plain account pull started by SyncController.pullAccounts, which several chains
 * reach at their end. On start it creates a SyncPullDialog and posts ShowPullDialogTask for 500 ms
 * later; on finish it dismisses the dialog on the main thread if the activity is still alive.
 * Success normalizes interface "1008" and posts BoolPair and FlagHolder; both success and failure
 * end in finishSync.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.event.BoolHolder;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

final class PullSyncListener implements SyncManager.SyncListener {

    final Activity activity;

    SyncPullDialog pullDialog;
    boolean dialogShowing;
    /**
     * Starts true, so progress updates reach the dialog before the delayed show task decides; that
     * task sets it false for totals of 10 or fewer.
     */
    boolean updateDialog;

    PullSyncListener(Activity activity) {
        this.activity = activity;
        dialogShowing = false;
        updateDialog = true;
    }

    @Override
    public void onFailure() {
        SyncController.finishSync();
    }

    @Override
    public void onSuccess() {
        InterfaceConfigManager.INSTANCE.normalizeInterfaceValue("1008");
        EventBus.getDefault().post(new BoolPair());
        EventBus.getDefault().post(new FlagHolder());
        SyncController.finishSync();
    }

    @Override
    public void onFinish() {
        dialogShowing = false;
        if (pullDialog != null) {
            SyncController.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && !activity.isFinishing()) {
                        pullDialog.dismiss();
                        EventBus.getDefault().post(new BoolHolder(false));
                    }
                }
            });
        }
    }

    @Override
    public void onStart(final int totalCount, final int newModifyCount) {
        dialogShowing = true;
        pullDialog = new SyncPullDialog(activity);
        SyncController.mainHandler.postDelayed(new ShowPullDialogTask(this, totalCount, newModifyCount), 500);
    }

    @Override
    public void onComplete(int newDownCount) {
        if (updateDialog) {
            pullDialog.update(newDownCount);
        }
    }
}
