/*
 * Pairs a BookCategoryDetail with a remark; the one-argument constructor leaves remark null, and
 * both public fields stay mutable.
 */
package com.fennovo.jizhang.ledger.event;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;

public class BookCategoryHolder {

    public BookCategoryDetail detail;
    public String remark;

    public BookCategoryHolder(BookCategoryDetail detail){
        this.detail = detail;
    }

    public BookCategoryHolder(BookCategoryDetail detail, String remark){
        this(detail);
        this.remark = remark;
    }
}
