/*
 * Main-thread task that closes the pull-accounts dialog and posts BoolHolder(false), reaching the
 * host activity through the listener chain back to PullCategoryFlow.
 */
package com.fennovo.jizhang.sync2;

import android.app.Activity;

import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

class HidePullAccountDialogTask implements Runnable {

    final PullAccountListener pullAccountListener;

    HidePullAccountDialogTask(PullAccountListener pullAccountListener) {
        this.pullAccountListener = pullAccountListener;
    }

    @Override
    public void run() {
        Activity activity = pullAccountListener.pushAccountListener.pullCategoryCallback.pullCategoryFlow.host;
        // If the host is null or finishing, neither the dismiss nor the BoolHolder(false) event
        // happens.
        if (activity != null && !activity.isFinishing()) {
            pullAccountListener.pullDialog.dismiss();
            EventBus.getDefault().post(new BoolHolder(false));
        }
    }
}
