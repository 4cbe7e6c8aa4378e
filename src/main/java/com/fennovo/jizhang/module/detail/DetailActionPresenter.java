/*
 * Carries out actions on one account entry for a DetailView, backed by a DetailRepository.
 * Deleting removes the row, closes the view, calls SyncManager.resetSync and posts two EventBus
 * events. Loading the remark image goes through a RemarkImageViewModel that is created on first
 * use. Loading the category subscribes an observer that hands the first result to the view. The
 * observer from the latest category load is kept so that releaseObservers can dispose it.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.EmptyState;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.remarkimg.RemarkImageViewModel;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.sync2.SyncManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;

public class DetailActionPresenter implements DetailActionContract {

    DetailRepository dao;
    DetailView view;

    public DetailActionPresenter(DetailView view, DetailRepository dao) {
        this.view = view;
        this.dao = dao;
    }

    /**
     * Holds the observer of the most recent loadCategory call. Each call replaces it, and
     * releaseObservers disposes it.
     */
    DisposableObserver subscription;

    private RemarkImageViewModel viewModel;

    /**
     * Creates the view model on the first call and reuses it afterwards. When the view has an
     * activity, the model is scoped to it through ViewModelProviders, which needs that activity to
     * be a FragmentActivity. Otherwise the model is built directly on the application instance.
     */
    private RemarkImageViewModel getViewModel() {
        if (viewModel == null) {
            if (view.getSelfActivity() == null) {
                viewModel = new RemarkImageViewModel(AccountApp.getInstance());
            } else {
                viewModel = ViewModelProviders.of((FragmentActivity) view.getSelfActivity()).get(RemarkImageViewModel.class);
            }
        }
        return viewModel;
    }

    @Override
    public void delete(AccountDetail detail) {
        // Removes the row by its record id and client id, then tells the view it is finished
        // before any sync callback has run.
        dao.delete(detail.record_id(), detail.client_id());
        view.onFinish();

        // Both sync outcomes reload the count of records not yet uploaded, and only success also
        // syncs remark images. The progress callbacks are left empty.
        SyncManager.resetSync(new SyncManager.SyncListener() {

            @Override
            public void onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount();
            }

            @Override
            public void onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount();
                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart(int current, int total) {

            }

            @Override
            public void onComplete(int timeout) {

            }
        });
        // Tells other EventBus subscribers about the change through a SimpleMarker event and an
        // EmptyState event.
        EventBus.getDefault().post(new SimpleMarker());
        EventBus.getDefault().post(new EmptyState());
    }


    @Override
    public void releaseObservers(Context context) {
        // Stays null until loadCategory has run at least once.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void loadImage(String clientId) {
        getViewModel().reloadImages(clientId, result -> {
            // Only the first image record is shown. A null or empty result leaves the view
            // untouched.
            if (result != null && result.size() > 0) {
                // The path is the user's remark directory followed directly by the record's local
                // path, with no separator added. For example, "/dir/" plus "a.jpg" gives
                // "/dir/a.jpg".
                String imagePath = RemarkImageManager2.INSTANCE.getRemarkDirPath(UserManager.getUserKey())
                        + result.get(0).getLocalPath();
                view.showRemarkImage(imagePath);
            }
            return null;
        });
    }

    @Override
    public void loadCategory(String id) {
        // The current user id is read once, when the load starts.
        String userId = UserManager.getUserId();
        subscription = new DisposableObserver<AccountCategoryDetail>() {
            @Override
            public void onNext(@NonNull AccountCategoryDetail categoryDetail) {
                // Disposes on the first item so that only one category result reaches the view,
                // even if the source keeps emitting.
                dispose();
                view.onCategoryLoaded(categoryDetail);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors are dropped after disposing, and the view gets no callback in that case.
                dispose();
            }

            @Override
            public void onComplete() {
            }
        };
        // No scheduler is set here, so results arrive on whatever thread the repository stream
        // emits on.
        dao.getAccountDetail(userId, id).subscribe(subscription);
    }
}
