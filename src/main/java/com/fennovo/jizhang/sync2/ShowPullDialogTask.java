/*
 * Delayed show task posted by PullSyncListener.onStart; it does nothing once onFinish has cleared
 * dialogShowing or the activity is finishing.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

class ShowPullDialogTask implements Runnable {

    final PullSyncListener pullListener;
    final int total;
    /**
     * Holds the newModifyCount from onStart, used as the initial progress when the progress view
     * is chosen.
     */
    final int progress;

    ShowPullDialogTask(PullSyncListener pullSyncListener, int total, int modify) {
        pullListener = pullSyncListener;
        this.total = total;
        this.progress = modify;
    }

    @Override
    public void run() {
        if (pullListener.dialogShowing && pullListener.activity != null && !pullListener.activity.isFinishing()) {
            try {
                // With total 40 and modify 5 the dialog shows 5 of 40 and later updates stay on;
                // with 10 or fewer records the loading view is used and updates are turned off.
                if (total > 10) {
                    pullListener.pullDialog.showDoneView();
                    pullListener.pullDialog.setTotal(total);
                    pullListener.pullDialog.update(progress);
                    pullListener.updateDialog = true;
                } else {
                    pullListener.pullDialog.showLoadingView();
                    pullListener.updateDialog = false;
                }
                pullListener.pullDialog.show();

                EventTracker.logEventValue("dataSync_loading", "显示");
                EventBus.getDefault().post(new BoolHolder(true));
            } catch (Exception e) {
                Timber.e("syncPullDialog:" + e.getMessage());
            }
        }
    }
}
