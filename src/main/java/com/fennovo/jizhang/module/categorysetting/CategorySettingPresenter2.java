/*
 * Drives the category settings screen: it loads one type of category for the default book and
 * pushes the list to the view, decides from a stored count and VIP status whether the
 * custom-category editor may open, and handles adding and deleting categories. Adds and deletes go
 * to the server first through ApiServiceManager, and local rows change only after a successful
 * reply, in a background RxJava job that also removes remark images for the category's labels. One
 * path of saveCategoryOrder instead hands a delete to SyncManager.resetSync through
 * DeleteCategoryNetTask. The two DisposableObserver fields are the subscriptions that release
 * disposes.
 */
package com.fennovo.jizhang.module.categorysetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.Tally;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.net.requ.NetRequestCategoryCreateDeleteBean;
import com.fennovo.jizhang.net.resp.NetRespCategory;
import com.fennovo.jizhang.sync2.CategorySyncHelper;
import com.fennovo.jizhang.sync2.SyncManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySettingPresenter2 implements CategorySettingPresenter {

    /**
     * Main-thread handler that the delete callbacks use to post follow-up tasks from their
     * background jobs.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to the expense type by default and switched by loadExpenseCategories and
     * loadIncomeCategories.
     */
    String categoryType = "expenses";
    CategorySettingView view;
    BookCategoryDao dao;
    /**
     * Current list subscription, stored so that release can dispose it.
     */
    DisposableObserver categoryDisposable;
    DisposableObserver countDisposable;
    /**
     * Last category count taken by the count observer.
     */
    int itemCount = 0;

    public CategorySettingPresenter2(CategorySettingView view, BookCategoryDao dao) {
        this.view = view;
        this.dao = dao;
    }

    @Override
    public void loadExpenseCategories() {
        categoryType = "expenses";
        // Category.getCategoryType turns the type name into the value or values that the DAO query
        // filters by.
        loadCategories(Category.getCategoryType(categoryType));
    }

    @Override
    public void changeCategoryOrder(BookCategoryDetail from, int fromPosition, int toPosition) {

    }

    @Override
    public void loadCategories() {

        // Takes the first count only, because dispose in onNext stops further emissions, so a
        // later change in the stored count does not reopen the editor.
        countDisposable = new DisposableObserver<Integer>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer count) {
                dispose();
                // Non-VIP users with 20 to 49 categories get the VIP guide instead of the editor;
                // for example, a count of 25 shows the guide, 19 opens the editor, and 50 falls
                // through to the limit check.
                if (!UserManager.isVip() && count >= 20 && count < 50){
                    view.showVipGuide();
                    return;
                }
                itemCount = count == null ? 0 : count;
                // From 50 upward the limit dialog shows for VIP and non-VIP users alike, so the
                // editor opens only below 50 (below 20 for non-VIP).
                if (itemCount >= 50){
                    view.showCategoryLimitDialog();
                    return;
                }
                view.openCustomCategoryEdit();
            }

            // Errors are swallowed, so a failed count query leaves the screen unchanged.
            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        String userId = UserManager.getUserId();
        String bookId = TallyDefaults.defaultId();
        // No scheduler is set here, so onNext runs on whatever thread the DAO's observable emits
        // on.
        dao.countCategories(userId, bookId)
                .subscribe(countDisposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveCategoryOrder(BookCategoryDetail detail, List<BookCategoryDetail> list) {
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String userId = UserManager.getUid();
        String bid = bookCategory.bid();
        String cid = bookCategory.cid();
        String extCid = category.ext_cid();
        // Concatenating with "" gives the string form of the type that the request map needs.
        String categoryType = category.category_type() + "";
        // An is_more of 0 creates the category on the server; any other value sends a delete that
        // waits for a sync reset.
        if (bookCategory.is_more() == 0){
            // The create request is tagged with a default tally's name and id, not with the bid
            // read from bookCategory.
            Tally tally = TallyDefaults.createDefault();
            NetRequestCategoryCreateDeleteBean bean = NetRequestCategoryCreateDeleteBean.create(
                    tally.name, tally.id, category.category_name(), categoryType, category.icon_name(), category.category_id(), extCid);
            ApiServiceManager.getInstance().createCategory(bean.toMap())
                    .enqueue(new Callback<NetRespCategory>() {
                        @Override
                        public void onResponse(Call<NetRespCategory> call, Response<NetRespCategory> response) {
                            if (response.isSuccessful()) {
                                NetRespCategory resp = response.body();
                                // Both the HTTP status and the server's own success flag must hold
                                // before any local data changes.
                                if (resp.isSuccessful()) {
                                    EventTracker.logEventWithLabel(view.getContext2(), "添加类别成功", category.category_name());
                                    CategorySyncHelper.saveDeleteAddSyncTime(resp.data.delete_add_category_sync_time,
                                            UserManager.getUserId());
                                    // The emitter is never called, so the chain only runs this
                                    // body on an IO thread and delivers nothing back to the main
                                    // thread.
                                    Observable.create(e -> {
                                        Log.d("wentest", "update category is more thread id1: " + Thread.currentThread().getId()+", "+Thread.currentThread().getName());
                                        // The same label list goes to both saveCategory and the
                                        // remark-image removal.
                                        List<String> labels = dao.getCategoryNames(userId, bid, cid);
                                        dao.saveCategory(detail, list, labels);
                                        // 图片分类存储
                                        RemarkImageManager2.INSTANCE.deleteRemarkImages(userId, labels, getDatabase());
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe();
                                } else {
                                    view.showToast2("网络错误，无法添加");
                                }
                            } else {
                                view.showToast2("网络错误，无法添加");
                            }
                        }

                        @Override
                        public void onFailure(Call<NetRespCategory> call, Throwable t) {
                            view.showToast2("网络错误，无法添加");
                        }
                    });
        }else {
            // The task carries every value that its callbacks need, because the request is built
            // only when SyncManager reports success.
            SyncManager.resetSync(new DeleteCategoryNetTask(this, bid, cid,categoryType, extCid, category, detail, list, userId));
        }
    }

    /**
     * Shared failure path for DeleteCategoryCallback: HTTP, server-flag and transport failures all
     * show the view's delete-failed message.
     */
    final void onRequestFailed() {
        view.showDeleteFailed();
    }

    /**
     * Looks up the DetailRepository from the app-level component on each call; the background jobs
     * pass it to RemarkImageManager2.
     */
    final DetailRepository getDatabase() {
        return AccountApp.accountComponent(AccountApp.getInstance()).getDetailRepository();
    }

    @Override
    public void deleteCustomCategory(BookCategoryDetail detail) {
        // Logged-out users get neither a dialog nor a request.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        String userId = UserManager.getUserId();
        String bookId = TallyDefaults.defaultId();
        String cid = detail.category().category_id();
        // When hasLabel is true, the confirmation dialog opens with its flag set from hasCategory;
        // with no label, the delete request goes out without asking.
        boolean hasLabel = dao.hasLabel(cid, userId, bookId);
        if (hasLabel){
            boolean hasCategory = dao.hasCategory(cid, userId, bookId);
            if (hasCategory){
                view.showDeleteDialog(detail, true);
            }else {
                view.showDeleteDialog(detail, false);
            }
        }else {
            requestDelete(detail);
        }
    }

    /**
     * Dragging is allowed exactly when hasLabel is true in the default book, the same check that
     * makes deleteCustomCategory ask first.
     */
    @Override
    public boolean canDrag(BookCategoryDetail detail) {
        String userId = UserManager.getUserId();
        String bookId = TallyDefaults.defaultId();
        String cid = detail.category().category_id();
        return dao.hasLabel(cid, userId, bookId);
    }

    /**
     * Reports hasCategory for the default book, the same value that deleteCustomCategory passes as
     * the dialog flag.
     */
    @Override
    public boolean canDelete(BookCategoryDetail detail) {
        String userId = UserManager.getUserId();
        String bookId = TallyDefaults.defaultId();
        String cid = detail.category().category_id();
        return dao.hasCategory(cid, userId, bookId);
    }

    /**
     * Sends the delete for the detail's own bid rather than the default book, and hands
     * DeleteCategoryCallback the ids it needs to remove the local rows after success.
     */
    private void requestDelete(BookCategoryDetail detail) {
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String userId = UserManager.getUid();
        String bookId = bookCategory.bid();
        String categoryId = bookCategory.cid();
        String extCid = category.ext_cid();
        NetRequestCategoryCreateDeleteBean bean = NetRequestCategoryCreateDeleteBean.createForDelete(
                bookId, categoryId, category.category_type() + "", extCid);
        ApiServiceManager.getInstance().deleteCategory(bean.toMap())
                .enqueue(new DeleteCategoryCallback(this, category, userId, bookId, categoryId, detail, extCid));
    }

    /**
     * Sends the delete at once, without the login and label checks of deleteCustomCategory.
     */
    @Override
    public void delete(BookCategoryDetail detail) {
        requestDelete(detail);
    }

    @Override
    public void delete(BookCategoryDetail detail, int fromPosition, int toPosition) {
    }

    /**
     * Each observer disposes itself after its first value, so this mostly matters for a query that
     * is still pending when the screen goes away.
     */
    @Override
    public void release(Context context) {
        if (categoryDisposable != null && !categoryDisposable.isDisposed()){
            categoryDisposable.dispose();
        }
        if (countDisposable != null && !countDisposable.isDisposed()){
            countDisposable.dispose();
        }
    }

    @Override
    public void saveCategoryList(List<BookCategoryDetail> list) {
        // A null list is ignored, while any other list, an empty one included, goes to
        // insertCategories.
        if (list != null){
            dao.insertCategories(list);
        }
    }

    @Override
    public void loadIncomeCategories() {
        categoryType = "income";
        loadCategories(Category.getCategoryType(categoryType));
    }

    @Override
    public void moveCategory(BookCategoryDetail detail, int fromPosition, int toPosition) {

    }

    /**
     * Each call stores a new observer for release; it takes one list and then disposes, so later
     * database changes do not refresh the view.
     */
    public void loadCategories(Integer... categoryType) {
        categoryDisposable = new DisposableObserver<List<BookCategoryDetail>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull List<BookCategoryDetail> bookCategoryDetails) {
                dispose();
                view.showCategoryList(bookCategoryDetails);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The query is scoped to the current user and the default book and filtered by the given
        // type values.
        dao.observeCategoryDetailList(UserManager.getUserId(), TallyDefaults.defaultId(), categoryType)
                .subscribe(categoryDisposable);
    }

    /**
     * Wraps the single detail in a one-element list because the DAO's update takes a list.
     */
    public void update(BookCategoryDetail detail){
        List<BookCategoryDetail> list = new ArrayList<>();
        list.add(detail);
        dao.update(list);
    }
}
