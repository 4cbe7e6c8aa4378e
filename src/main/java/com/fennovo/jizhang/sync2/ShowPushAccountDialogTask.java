package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Delayed show for PushAccountListener's dialog, skipped if the upload has already finished or
 * the host is finishing.
 * BoolHolder(true) pairs with the hide task's false.
 */
class ShowPushAccountDialogTask implements Runnable {

    final PushAccountListener pushAccountListener;

    ShowPushAccountDialogTask(PushAccountListener pushAccountListener) {
        this.pushAccountListener = pushAccountListener;
    }

    @Override
    public void run() {
        Activity activity = pushAccountListener.pullCategoryCallback.pullCategoryFlow.host;
        if (pushAccountListener.dialogShowing && activity != null && !activity.isFinishing()) {
            pushAccountListener.pushDialog.show();
            EventTracker.logEventValue("dataSync_progressBar", "显示");
            EventBus.getDefault().post(new BoolHolder(true));
        }
    }
}
