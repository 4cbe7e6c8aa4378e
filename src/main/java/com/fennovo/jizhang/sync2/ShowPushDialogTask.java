/*
 * Delayed show task posted by PushSyncListener.onStart: if the upload is still running and the
 * activity is not finishing after 500 ms, it shows the dialog, logs the progress-bar event and
 * posts BoolHolder(true).
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

class ShowPushDialogTask implements Runnable {

    final PushSyncListener pushListener;

    ShowPushDialogTask(PushSyncListener pushSyncListener) {
        pushListener = pushSyncListener;

    }

    @Override
    public void run() {
        if (pushListener.dialogShowing && pushListener.activity != null && !pushListener.activity.isFinishing()) {
            pushListener.pushDialog.show();
            EventTracker.logEventValue("dataSync_progressBar", "显示");
            EventBus.getDefault().post(new BoolHolder(true));
        }
    }
}
