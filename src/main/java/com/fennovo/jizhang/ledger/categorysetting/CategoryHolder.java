/*
 * Wrapper holding one BookCategoryDetail, set only in the constructor and returned unchanged by
 * getDetail.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;

public final class CategoryHolder {
    private BookCategoryDetail detail;

    public CategoryHolder(BookCategoryDetail detail) {
        this.detail = detail;
    }

    public final BookCategoryDetail getDetail() {
        return this.detail;
    }
}
