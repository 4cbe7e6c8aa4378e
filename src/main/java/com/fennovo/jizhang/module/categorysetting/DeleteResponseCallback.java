/*
 * Handles the server reply to the delete sent by DeleteCategoryNetTask. On both HTTP and server
 * success, it logs an analytics event, stores the returned sync time, and starts a background job
 * that saves the category through saveCategory, clears rows by extCid and removes remark images;
 * it then plays two sounds if the view has a context. A server-level failure shows the server's
 * msg text, and HTTP or transport failures show a network-error toast.
 */
package com.fennovo.jizhang.module.categorysetting;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.sync2.CategorySyncHelper;
import com.fennovo.sound.SoundManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteResponseCallback implements Callback<NetRespCategory> {
    final DeleteCategoryNetTask task;

    DeleteResponseCallback(DeleteCategoryNetTask netTask) {
        task = netTask;
    }

    @Override
    public void onFailure(Call<NetRespCategory> call, Throwable t) {
        task.presenter.view.showToast2("网络错误，无法删除");
    }

    @Override
    public void onResponse(Call<NetRespCategory> call, Response<NetRespCategory> response) {
        if (response.isSuccessful()) {
            NetRespCategory resp = response.body();
            if (resp.isSuccessful()) {
                EventTracker.logEventWithLabel(task.presenter.view.getContext2(), "删除类别成功",
                        task.category.category_name());
                CategorySyncHelper.saveDeleteAddSyncTime(resp.data.delete_add_category_sync_time,
                        UserManager.getUserId());
                Observable.create(e -> {
                    // Labels are read with UserManager.getUid() at reply time, while
                    // clearCategories and the image removal use the userId stored in the task.
                    List<String> labels = task.presenter.dao.getCategoryNames(
                            UserManager.getUid(), task.bookId, task.categoryId);
                    // Gets the detail and list captured by saveCategoryOrder, the same call that
                    // its create path makes.
                    task.presenter.dao.saveCategory(task.detail, task.list, labels);
                    task.presenter.dao.clearCategories(task.userId, task.bookId, task.extCid);
                    // 图片分类存储
                    RemarkImageManager2.INSTANCE.deleteRemarkImages(task.userId, labels, task.presenter.getDatabase());
                    // Posted 100 ms after the background job has saved the delete.
                    task.presenter.mainHandler.postDelayed(new PostDeleteTask(this), 100);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();

                // The background job runs on its own, so these sounds can play before the local
                // rows have changed.
                if (task.presenter.view.getContext2() != null) {
                    SoundManager
                            .playSoundIfEnabled(0, task.presenter.view.getContext2());
                    SoundManager
                            .playSoundIfEnabled(2,
                                    task.presenter.view.getContext2());
                }
            } else {
                // Shows the msg from the reply body whose own success flag failed.
                task.presenter.view.showToast2(response.body().msg);
            }
        } else {
            task.presenter.view.showToast2("网络错误，无法删除");
        }
    }
}
