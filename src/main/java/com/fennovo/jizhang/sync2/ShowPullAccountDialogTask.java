/*
 * Delayed show task posted by PullAccountListener.onStart. It runs only while the pull is still in
 * progress and the host activity, reached through the listener chain, is alive; it picks the
 * dialog view by record total, shows the dialog and posts BoolHolder(true).
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

class ShowPullAccountDialogTask implements Runnable {

    final PullAccountListener pullAccountListener;
    final int total;

    ShowPullAccountDialogTask(PullAccountListener pullAccountListener, int totalCount) {
        this.pullAccountListener = pullAccountListener;
        total = totalCount;
    }

    @Override
    public void run() {
        if (pullAccountListener.dialogShowing) {
            Activity activity = pullAccountListener.pushAccountListener.pullCategoryCallback.pullCategoryFlow.host;
            if (activity != null && !activity.isFinishing()) {
                try {
                    // A total of 30 gives the done view with total 30 and turns per-batch updates
                    // on in the parent PushAccountListener; a total of 8 gives the loading view
                    // and turns them off.
                    if (total > 10) {
                        pullAccountListener.pullDialog.showDoneView();
                        pullAccountListener.pullDialog.setTotal(total);
                        pullAccountListener.pushAccountListener.updateDialog = true;
                    } else {
                        pullAccountListener.pullDialog.showLoadingView();
                        pullAccountListener.pushAccountListener.updateDialog = false;
                    }
                    pullAccountListener.pullDialog.show();

                    EventTracker.logEventValue("dataSync_loading", "显示");
                    EventBus.getDefault().post(new BoolHolder(true));
                } catch (Exception e) {
                    Timber.e("syncPullDialog:" + e.getMessage());
                }
            }
        }
    }
}
