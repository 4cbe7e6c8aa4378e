/*
 * Run on the main thread after DeleteCategoryCallback has removed the local rows: it broadcasts a
 * SimpleMarker on the default EventBus, then tells the view which detail went.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.event.SimpleMarker;

import org.greenrobot.eventbus.EventBus;

class DeleteSuccessTask implements Runnable {
  final DeleteCategoryCallback cb;
  DeleteSuccessTask(DeleteCategoryCallback callback) {
    cb = callback;
  }

  @Override
  public void run() {
    EventBus.getDefault().post(new SimpleMarker());
    cb.presenter.view.onCategoryDeleted(cb.detail);
  }
}
