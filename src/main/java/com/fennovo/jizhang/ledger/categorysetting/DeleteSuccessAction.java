/*
 * Success callback that the presenter's removeCategory passes to deleteCategory. It restores the
 * view, schedules a PostDeleteTask on the presenter's main-looper handler 100 ms later, and logs a
 * deletion event labelled with the book name and category name when the view has a context.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.ledger.LedgerBookManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class DeleteSuccessAction implements Function0<Unit> {

    final CategorySettingPresenter presenter;
    final BookCategoryDetail detail;
    final Category category;

    DeleteSuccessAction(CategorySettingPresenter presenter, BookCategoryDetail detail, Category category) {
        this.presenter = presenter;
        this.detail = detail;
        this.category = category;
    }

    @Override
    public Unit invoke() {
        presenter.view.onCategoryRestored();
        // The view is restored at once, while the delete notification to the view and the EventBus
        // posts follow after the delay.
        presenter.mainHandler.postDelayed(new PostDeleteTask(this), 100);
        if (presenter.view.getContext2() != null) {
            EventTracker.logEventWithLabel(presenter.view.getContext2(),
                    "multiAccountBook_category_del",
                    LedgerBookManager.instance.getBookName() + "_" + category.category_name());
        }
        return null;
    }
}
