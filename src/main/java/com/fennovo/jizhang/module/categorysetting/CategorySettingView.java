/*
 * Screen callbacks for category settings. CategorySettingFragment acts on list display, deletion
 * results, the delete and limit dialogs, toasts, the VIP guide and custom category editing. It
 * leaves the empty-list, drag, move, restore and clear callbacks empty.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;

import java.util.List;

public interface CategorySettingView extends BaseView {
     void showDeleteFailed();
    void openCustomCategoryEdit();
    void showDeleteDialog(BookCategoryDetail detail, boolean is_more);
    void onEmptyCategories();
    void showToast2(String msg);
    void showCategoryLimitDialog();
    void onDragStarted(int fromPosition, int toPosition);
    void onDragEnded(int fromPosition, int toPosition);
    void onCategoryDeleted(BookCategoryDetail detail);
    void showCategoryList(List<BookCategoryDetail> categoryList);
    void onCategoryMoved(BookCategoryDetail detail, int fromPosition, int toPosition);
    void onCategoryRestored();
    void onCategoryCleared(BookCategoryDetail detail);
    void showVipGuide();
}
