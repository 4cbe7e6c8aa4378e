package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Delayed show for PushAllListener's dialog, skipped once onFinish has cleared dialogShowing or
 * when the activity is finishing.
 */
class ShowPushAllDialogTask implements Runnable {

    final PushAllListener pushAllListener;

    ShowPushAllDialogTask(PushAllListener pushAllListener) {
        this.pushAllListener = pushAllListener;
    }

    @Override
    public void run() {
        if (pushAllListener.dialogShowing && pushAllListener.activity != null && !pushAllListener.activity.isFinishing()) {
            pushAllListener.pushDialog.show();
            EventTracker.logEventValue("dataSync_progressBar", "显示");
            EventBus.getDefault().post(new BoolHolder(true));
        }
    }
}
