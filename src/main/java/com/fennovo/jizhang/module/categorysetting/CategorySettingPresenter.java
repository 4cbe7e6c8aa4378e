/*
 * Contract driven by the category setting fragment. It covers loading all, income or expense
 * categories; saving the order after a drag or for a whole list; checking whether an item may be
 * dragged or deleted; and deleting items, including custom categories.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.base.theme.BasePresenter;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;

import java.util.List;

public interface CategorySettingPresenter extends BasePresenter {
    void changeCategoryOrder( BookCategoryDetail detail, int newOrder,int newIndex);
    void loadCategories();
    void saveCategoryOrder(BookCategoryDetail category, List<BookCategoryDetail> categoryList);
    void deleteCustomCategory(BookCategoryDetail detail);
    boolean canDrag(BookCategoryDetail detail);
    boolean canDelete(BookCategoryDetail detail);
    void delete(BookCategoryDetail detail);
    void delete(final BookCategoryDetail detail, final int newOrder, final int newIndex);
    void saveCategoryList(List<BookCategoryDetail> categoryList);
    void loadIncomeCategories();
    void loadExpenseCategories();
    void moveCategory(BookCategoryDetail detail, int newIndex, int newOrder);
}
