/*
 * Public-field holder for a BookCategoryDetail and an optional remark; the one-argument
 * constructor leaves remark null.
 */
package com.fennovo.jizhang.event;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;

public class CategoryDetailHolder {
    public BookCategoryDetail detail;
    public String remark;

    public CategoryDetailHolder(BookCategoryDetail category) {
        detail = category;
    }

    public CategoryDetailHolder(BookCategoryDetail category, String remark) {
        this(category);
        this.remark = remark;
    }
}
