/*
 * View side of the add-account contract; it receives the category list the presenter loads for the
 * current type.
 */
package com.fennovo.jizhang.module.addaccount;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;

import java.util.List;

public interface AddAccountView extends BaseView {

    void onCategoriesLoaded(List<BookCategoryDetail> details);
}
