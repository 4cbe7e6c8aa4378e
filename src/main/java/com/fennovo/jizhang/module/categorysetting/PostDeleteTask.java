/*
 * Broadcasts a SimpleMarker on the default EventBus when run; DeleteResponseCallback schedules it
 * on the main handler.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.event.SimpleMarker;

import org.greenrobot.eventbus.EventBus;

class PostDeleteTask implements Runnable {
    PostDeleteTask(DeleteResponseCallback callback) {

    }

    @Override
    public void run() {
        EventBus.getDefault().post(new SimpleMarker());
    }
}
