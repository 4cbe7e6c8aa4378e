/*
 * Posted by PushCategoryListener.onStart 500 ms after the dialog's max and texts are set; showing
 * the dialog logs the progress-bar event and posts BoolHolder(true), which
 * HidePushCategoryDialogTask answers with false.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Delayed show for PushCategoryListener's dialog, skipped once onFinish has cleared dialogShowing
 * or when the host is finishing.
 */
class ShowPushCategoryDialogTask implements Runnable {

    final PushCategoryListener pushCategoryListener;

    ShowPushCategoryDialogTask(PushCategoryListener pushCategoryListener) {
        this.pushCategoryListener = pushCategoryListener;
    }

    @Override
    public void run() {
        // The host comes from the PushFlow that created the listener.
        if (pushCategoryListener.dialogShowing && pushCategoryListener.pushFlow.host != null
                && !pushCategoryListener.pushFlow.host.isFinishing()) {
            pushCategoryListener.pushDialog.show();
            EventTracker.logEventValue("dataSync_progressBar", "显示");
            EventBus.getDefault().post(new BoolHolder(true));
        }
    }
}
