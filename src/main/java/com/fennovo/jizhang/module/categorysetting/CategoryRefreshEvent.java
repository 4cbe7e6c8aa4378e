package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;

/**
 * Receiving it reloads the categories of the fragment's type. The ledger category editor passes
 * the edited category along; the plain form carries no data.
 */
public final class CategoryRefreshEvent {
    public BookCategoryDetail detail;

    public CategoryRefreshEvent() {
    }

    public CategoryRefreshEvent(BookCategoryDetail detail) {
        this.detail = detail;
    }
}
