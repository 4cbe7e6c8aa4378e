/*
 * Main-thread task posted by PushCategoryListener.onFinish that dismisses its upload dialog and
 * posts BoolHolder(false), answering the true posted by ShowPushCategoryDialogTask.
 */
package com.fennovo.jizhang.sync2;

import com.fennovo.jizhang.event.BoolHolder;

import org.greenrobot.eventbus.EventBus;

class HidePushCategoryDialogTask implements Runnable {

    final PushCategoryListener pushCategoryListener;

    HidePushCategoryDialogTask(PushCategoryListener pushCategoryListener) {
        this.pushCategoryListener = pushCategoryListener;
    }

    @Override
    public void run() {
        pushCategoryListener.pushDialog.dismiss();
        EventBus.getDefault().post(new BoolHolder(false));
    }
}
