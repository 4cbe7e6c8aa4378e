/*
 * Carries a pending category delete through SyncManager.resetSync: the delete request is built and
 * sent only when the sync reports success, and the reply goes to DeleteResponseCallback, which
 * reads this task's fields. A failed sync shows a toast asking the user to go online, restart the
 * app and try again, and nothing is sent. The other listener methods do nothing.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.net.requ.NetRequestCategoryCreateDeleteBean;
import com.fennovo.jizhang.sync2.SyncManager;

import java.util.List;

class DeleteCategoryNetTask implements SyncManager.SyncListener {
    final CategorySettingPresenter2 presenter;
    final String bookId;
    final String categoryId;
    final String categoryTypeStr;
    final String extCid;
    final Category category;
    final BookCategoryDetail detail;
    /**
     * Raw List holding the detail list passed in by saveCategoryOrder, given unchanged to
     * dao.saveCategory after a successful delete.
     */
    final List list;
    final String userId;

    DeleteCategoryNetTask(CategorySettingPresenter2 presenter, String bookId, String categoryId,
                          String categoryTypeStr,
                          String extCid, Category category, BookCategoryDetail detail, List list, String userId) {
        this.presenter = presenter;
        this.bookId = bookId;
        this.categoryId = categoryId;
        this.categoryTypeStr = categoryTypeStr;
        this.extCid = extCid;
        this.category = category;
        this.detail = detail;
        this.list = list;
        this.userId = userId;
    }

    @Override
    public void onFailure() {
        presenter.view.showToast2("类别删除失败，请确保联网后重启APP，并再试一次");
    }

    @Override
    public void onSuccess() {

        // Same request shape as the presenter's requestDelete, built from the values captured when
        // the task was created.
        NetRequestCategoryCreateDeleteBean bean = NetRequestCategoryCreateDeleteBean.createForDelete(bookId, categoryId, categoryTypeStr, extCid);
        ApiServiceManager.getInstance().deleteCategory(bean.toMap()).enqueue(new DeleteResponseCallback(this));
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart(int total, int page) {

    }

    @Override
    public void onComplete(int total) {

    }
}
