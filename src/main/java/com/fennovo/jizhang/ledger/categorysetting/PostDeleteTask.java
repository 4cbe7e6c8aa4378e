/*
 * Delayed step of a delete started by removeCategory: it posts CategoryChangedEvent and
 * ToggleOption on the default EventBus, then tells the presenter's view which category was
 * deleted, taken from the originating DeleteSuccessAction.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import com.fennovo.jizhang.ledger.event.CategoryChangedEvent;
import com.fennovo.jizhang.ledger.event.ToggleOption;

import org.greenrobot.eventbus.EventBus;

class PostDeleteTask implements Runnable {

    final DeleteSuccessAction deleteSuccessAction;

    PostDeleteTask(DeleteSuccessAction action) {
        this.deleteSuccessAction = action;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new CategoryChangedEvent());
        EventBus.getDefault().post(new ToggleOption());
        deleteSuccessAction.presenter.view.onCategoryDeleted(deleteSuccessAction.detail);
    }
}
