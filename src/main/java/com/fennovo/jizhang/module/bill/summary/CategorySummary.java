/*
 * Holds a total amount with its list of category detail rows.
 */
package com.fennovo.jizhang.module.bill.summary;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;

import java.util.List;

public class CategorySummary {
    public Double total;
    public List<AccountCategoryDetail> details;
}
