/*
 * Handles the server reply to a delete sent by CategorySettingPresenter2.requestDelete. When the
 * HTTP reply succeeds, has a body and that body's own flag is successful, it logs an analytics
 * event, stores the returned sync time, and on an IO thread removes the category's local rows and
 * remark images before posting DeleteSuccessTask to the main handler. Any other outcome, a
 * transport failure included, calls the presenter's onRequestFailed.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.sync2.CategorySyncHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteCategoryCallback implements Callback<NetRespCategory> {
    /**
     * Ids captured when the request was sent; the background job reaches the DAO and the
     * repository through presenter.
     */
    final CategorySettingPresenter2 presenter;
    final Category category;
    final String userId;
    final String bookId;
    final String categoryId;
    final BookCategoryDetail detail;
    final String extCid;

    DeleteCategoryCallback(CategorySettingPresenter2 presenter, Category category, String uid, String bookId, String cid, BookCategoryDetail detail, String extCid) {
        this.presenter = presenter;
        this.category = category;
        userId = uid;
        this.bookId = bookId;
        categoryId = cid;
        this.detail = detail;
        this.extCid = extCid;
    }

    @Override
    public void onFailure(Call<NetRespCategory> call, Throwable t) {
        presenter.onRequestFailed();
    }

    @Override
    public void onResponse(Call<NetRespCategory> call, Response<NetRespCategory> response) {
        if (response.isSuccessful() && response.body() != null) {
            NetRespCategory resp = response.body();
            if (resp.isSuccessful()) {
                EventTracker.logEventWithLabel(presenter.view.getContext2(), "删除类别成功", category.category_name());
                CategorySyncHelper.saveDeleteAddSyncTime(resp.data.delete_add_category_sync_time,
                        UserManager.getUserId());
                Observable.create(e -> {
                    // Labels are read before dao.delete removes the rows, and that same list then
                    // drives the image removal.
                    List<String> labels = presenter.dao.getCategoryNames(userId, bookId, categoryId);
                    presenter.dao.delete(detail, labels);
                    // The category rows are cleared by extCid, not by categoryId.
                    presenter.dao.clearCategories(userId, bookId, extCid);
                    // 图片分类存储
                    RemarkImageManager2.INSTANCE.deleteRemarkImages(userId, labels, presenter.getDatabase());
                    // Posted once the background job has deleted the local rows.
                    presenter.mainHandler.post(new DeleteSuccessTask(this));
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            } else {
                presenter.onRequestFailed();
            }
        } else {
            presenter.onRequestFailed();
        }
    }

}
