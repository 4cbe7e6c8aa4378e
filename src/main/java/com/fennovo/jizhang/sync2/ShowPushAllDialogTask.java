package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Delayed show for PushAllListener's dialog, skipped once onFinish has cleared dialogShowing.
 */
class ShowPushAllDialogTask implements Runnable {

    final PushAllListener pushAllListener;

    ShowPushAllDialogTask(PushAllListener pushAllListener) {
        this.pushAllListener = pushAllListener;
    }

    @Override
    public void run() {
        if (pushAllListener.dialogShowing) {
            pushAllListener.pushDialog.show();
            EventTracker.logEventValue("dataSync_progressBar", "显示");
            EventBus.getDefault().post(new BoolHolder(true));
        }
    }
}
