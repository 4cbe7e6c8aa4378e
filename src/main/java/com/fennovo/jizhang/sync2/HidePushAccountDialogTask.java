/*
 * Main-thread task posted by PushAccountListener.onFinish that dismisses its upload dialog and
 * posts BoolHolder(false), answering the true posted when the dialog was shown.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

class HidePushAccountDialogTask implements Runnable {

    final PushAccountListener pushAccountListener;

    HidePushAccountDialogTask(PushAccountListener pushAccountListener) {
        this.pushAccountListener = pushAccountListener;
    }

    @Override
    public void run() {
        pushAccountListener.pushDialog.dismiss();
        EventBus.getDefault().post(new BoolHolder(false));
    }
}
