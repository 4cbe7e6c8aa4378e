/*
 * Drives the category settings screen for the current ledger book. It reads category data through
 * a local DAO on the RxJava IO scheduler and hands results to the view on the main thread. Add,
 * delete, remote sync and sort requests go to a fragment-scoped view model, whose success and
 * failure callbacks update the view. A shared busy flag with a two-second timeout blocks a second
 * add or move while one is pending, and the callbacks of those operations clear it. Every
 * successful delete posts CategoryChangedEvent and ToggleOption on EventBus 100 ms later through a
 * main-looper handler, and release disposes any query observer still pending.
 */
package com.fennovo.jizhang.ledger.categorysetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.db.bean.BookCategory;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.BookCategoryDao;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookCategoryDetail;
import com.fennovo.jizhang.ledger.event.CategoryChangedEvent;
import com.fennovo.jizhang.ledger.event.ToggleOption;
import com.fennovo.jizhang.module.categorysetting.CategorySettingView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.sound.SoundManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import logging.core.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CategorySettingPresenter implements com.fennovo.jizhang.module.categorysetting.CategorySettingPresenter {

    /**
     * Receives every result; package-private because DeleteSuccessAction and PostDeleteTask reach
     * it through the presenter.
     */
    CategorySettingView view;

    /**
     * Performs the add, delete, record push and sort push calls and reports back through the
     * Kotlin function callbacks passed to it.
     */
    LedgerCategoryViewModel viewModel;
    /**
     * Created on first use by getDao and reused for every later query.
     */
    private BookCategoryDao dao;
    /**
     * Each observer field is replaced on every call of the method that creates it, so release can
     * only dispose the most recent one of each kind.
     */
    DisposableObserver loadObserver;
    DisposableObserver countObserver;
    DisposableObserver checkObserver;

    /**
     * Bound to the main looper so the delayed EventBus posts, including the ones from
     * DeleteSuccessAction, run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to "expenses" or "income" by the two load methods; the local variables of the same name
     * in the add and delete methods shadow it and do not change it.
     */
    String categoryType = "expenses";

    /**
     * Last custom category count read by the count query; a null count is stored as 0.
     */
    int bookCount = 0;

    /**
     * busy and startTime together form the guard used by isBusy; startTime is only written when
     * busy is set to true.
     */
    private boolean busy = false;
    private long startTime = 0;

    public CategorySettingPresenter(CategorySettingView view, Fragment fragment) {
        this.view = view;
        // ViewModelProviders.of(fragment) scopes the view model to the fragment, so it outlives
        // configuration changes and is shared with other lookups on the same fragment.
        viewModel = ViewModelProviders.of(fragment).get(LedgerCategoryViewModel.class);

    }

    /**
     * Only setting the flag records a timestamp, which starts the two-second window checked in
     * isBusy; the catId is used only in the log line.
     */
    private void setBusy(boolean busy, String catId) {
        this.busy = busy;
        if (busy)
        {
            startTime = System.currentTimeMillis();
            Logger.tag("devtest").log(catId + " " + startTime);
        }
    }

    /**
     * Failure path of removeCategory: puts the view back into its normal state, then reports that
     * the delete failed.
     */
    private void resetView() {
        view.onCategoryRestored();
        view.showDeleteFailed();
    }

    /**
     * Deletes by the book category's cid and the category type as a string; success runs
     * DeleteSuccessAction, failure runs resetView. The callers show onEmptyCategories before
     * calling this.
     */
    private void removeCategory(BookCategoryDetail detail) {
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String categoryId = bookCategory.cid();
        String categoryType = String.valueOf(category.category_type());

        viewModel.deleteCategory(categoryId,
                categoryType,
                new DeleteSuccessAction(this, detail, category),
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String message) {
                        resetView();
                        return null;
                    }
                });


    }

    private BookCategoryDao getDao() {
        if (dao == null) {
            dao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getAccountLabelDao();
        }
        return dao;
    }

    // Guards against repeated actions; the flag is released after two seconds.
    private boolean isBusy() {
        // Besides reporting, this clears a stale flag. Example: busy set at t=1000 ms; a call at
        // 2500 ms still returns true, while a call at 3001 ms clears the flag and returns false.
        if (busy && (System.currentTimeMillis() - startTime) > 2000) {
            busy = false;
        }
        return busy;
    }

    @Override
    public void loadExpenseCategories() {
        categoryType = "expenses";
        // The type name is turned into its numeric code by Category.getCategoryType before the
        // query.
        loadCategories(Category.getCategoryType("expenses"));
    }

    @Override
    public void changeCategoryOrder(BookCategoryDetail detail, int oldPosition, int newPosition) {
        // Drops the call while another add or move is pending; otherwise it claims the flag before
        // the view is changed.
        if (isBusy()) return;
        setBusy(true, detail.category().category_id());
        view.onEmptyCategories();
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String categoryId = bookCategory.cid();
        String categoryType = String.valueOf(category.category_type());
        // The category type is parsed as the order argument. Example: type 2 gives "2" and then 2;
        // a non-numeric string, including "null", leaves it at 0.
        int orderIndex = 0;
        try {
            orderIndex = Integer.parseInt(categoryType);
        } catch (NumberFormatException e) {
        }
        viewModel.addCategory(categoryId,
                category.category_name(),
                category.icon_name(),
                orderIndex,
                new Function1<LedgerBookCategoryDetail, Unit>() {
                    @Override
                    public Unit invoke(LedgerBookCategoryDetail addedDetail) {
                        // onDragStarted runs only after the add succeeds, using the positions
                        // captured when this method was called.
                        view.onDragStarted(oldPosition, newPosition);
                        if (view.getContext2() != null) {
                            EventTracker.logEventWithLabel(view.getContext2(),
                                    "multiAccountBook_category_add",
                                    LedgerBookManager.instance.getBookName() + "_" + category.category_name());
                        }

                        view.onCategoryRestored();
                        // Releasing the flag here and in the failure callback keeps the next add
                        // or move from waiting out the two-second timeout.
                        setBusy(false, detail.category().category_id());

                        return null;
                    }
                },
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String message) {
                        view.onCategoryRestored();
                        // A failure with an empty message gets a fixed network-error toast;
                        // otherwise the server's message is shown as is.
                        if (TextUtils.isEmpty(message)) {
                            view.showToast("网络错误，无法添加");
                        } else {
                            view.showToast(message);
                        }
                        setBusy(false, detail.category().category_id());
                        return null;
                    }
                });
    }

    @Override
    public void loadCategories() {
        // Counts the custom categories of the current user and book, then either opens the custom
        // category editor or shows the limit dialog.
        countObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer categoryCount) {
                // The emitter sends one value and never completes, so disposing on the first value
                // ends the subscription.
                dispose();
                bookCount = categoryCount == null ? 0 : categoryCount;
                // At most 50 custom categories are allowed.
                if (bookCount >= 50) {
                    view.showCategoryLimitDialog();
                } else {
                    view.openCustomCategoryEdit();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The DAO query runs on the IO scheduler and the result is observed on the main thread, so
        // the view calls in onNext run on the UI thread.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                String userId = UserManager.getUserId();
                int bookId = LedgerBookManager.instance.getBookId();
                int count = getDao().countCategoryDetails(userId, bookId);

                emitter.onNext(count);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveCategoryOrder(BookCategoryDetail detail, List<BookCategoryDetail> oldData) {

        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String categoryId = bookCategory.cid();
        String categoryType = String.valueOf(category.category_type());

        // is_more of 0 means the category is added to the book; any other value deletes it. Unlike
        // the drag paths, this uses no busy guard and does not restore the view.
        if (bookCategory.is_more().intValue() == 0) {
            int orderIndex = 0;
            try {
                orderIndex = Integer.parseInt(categoryType);
            } catch (NumberFormatException e) {
            }
            viewModel.addCategory(categoryId,
                    category.category_name(),
                    category.icon_name(),
                    orderIndex,
                    new Function1<LedgerBookCategoryDetail, Unit>() {
                        @Override
                        public Unit invoke(LedgerBookCategoryDetail ledgerBookCategoryDetail) {

                            if (view.getContext2() != null) {
                                EventTracker.logEventWithLabel(view.getContext2(),
                                        "multiAccountBook_category_add",
                                        LedgerBookManager.instance.getBookName() + "_" + category.category_name());
                            }

                            return null;
                        }
                    },
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String message) {
                            if (TextUtils.isEmpty(message)) {
                                view.showToast("网络错误，无法添加");
                            } else {
                                view.showToast(message);
                            }
                            return null;
                        }
                    });
        } else {
            viewModel.deleteCategory(categoryId,
                    categoryType,
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // The delete events are posted 100 ms after the success callback
                            // instead of at once.
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new CategoryChangedEvent());
                                    EventBus.getDefault().post(new ToggleOption());
                                }
                            }, 100);
                            if (view.getContext2() != null) {
                                EventTracker.logEventWithLabel(view.getContext2(),
                                        "multiAccountBook_category_del",
                                        LedgerBookManager.instance.getBookName() + "_" + category.category_name());
                                // Both sounds are played only when the view has a context, and
                                // SoundManager plays each only if it is enabled.
                                SoundManager.playSoundIfEnabled(0, view.getContext2());
                                SoundManager.playSoundIfEnabled(2, view.getContext2());
                            }

                            return null;
                        }
                    },
                    new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String message) {
                            if (TextUtils.isEmpty(message)) {
                                view.showToast2("网络错误，无法删除");
                            } else {
                                view.showToast(message);
                            }
                            return null;
                        }
                    });
        }
    }

    @Override
    public void deleteCustomCategory(BookCategoryDetail detail) {
        // Without a logged-in user nothing happens, and the view gets no feedback.
        if (!UserManager.isLoggedIn()) {
            return;
        }

        checkObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer recordCount) {
                dispose();

                // Records are pushed for the current user and book before the view is changed; a
                // failed push shows an error toast and changes nothing.
                viewModel.pushRecord(UserManager.getUserId(), LedgerBookManager.instance.getBookId(),
                        new Function2<Boolean, Integer, Unit>() {
                            @Override
                            public Unit invoke(Boolean success, Integer count) {
                                // The branch uses recordCount, the record count read on the IO thread. A
                                // category that still has records is only cleared in the view, and
                                // one without records is removed.
                                if (success) {
                                    if (recordCount > 0) {
                                        view.onCategoryCleared(detail);
                                    } else {
                                        view.onEmptyCategories();
                                        removeCategory(detail);
                                    }
                                } else {
                                    view.showToast("类别删除失败，请确保联网后重启APP，并再试一次");
                                }
                                return null;
                            }
                        });
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // Counts the records that use this category in the current book, on the IO scheduler.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                String userId = UserManager.getUserId();
                int bookId = LedgerBookManager.instance.getBookId();
                String categoryId = detail.category().category_id();
                int count = getDao().countAccountCategoryDetails(categoryId, userId, bookId);

                emitter.onNext(count);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkObserver);
    }

    @Override
    public boolean canDrag(BookCategoryDetail detail) {
        // Always false, whatever detail is passed.
        return false;
    }

    @Override
    public boolean canDelete(BookCategoryDetail detail) {
        // Always false, whatever detail is passed.
        return false;
    }

    @Override
    public void delete(BookCategoryDetail detail) {
        // Deletes with no record check and no busy flag; the result comes through
        // DeleteSuccessAction or resetView.
        view.onEmptyCategories();
        removeCategory(detail);
    }

    @Override
    public void delete(BookCategoryDetail detail, int oldPosition, int newPosition) {
        // Reached from moveCategory once the category is known to have no records; its callbacks
        // release the busy flag that moveCategory claimed.
        Logger.tag("devtest").log(detail.category().category_id() + " delete 1");
        view.onEmptyCategories();
        BookCategory bookCategory = detail.book_category();
        Category category = detail.category();
        String categoryId = bookCategory.cid();
        String categoryType = String.valueOf(category.category_type());

        viewModel.deleteCategory(categoryId,
                categoryType,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Logger.tag("devtest").log(detail.category().category_id() + " delete 2");
                        // The drag is only finalized in the view after the server confirms the
                        // delete.
                        view.onDragEnded(oldPosition, newPosition);

                        Logger.tag("devtest").log(detail.category().category_id() + " delete 3");
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new CategoryChangedEvent());
                                EventBus.getDefault().post(new ToggleOption());
                            }
                        }, 100);
                        if (view.getContext2() != null) {
                            EventTracker.logEventWithLabel(view.getContext2(),
                                    "multiAccountBook_category_del",
                                    LedgerBookManager.instance.getBookName() + "_" + category.category_name());
                            SoundManager.playSoundIfEnabled(0, view.getContext2());
                            SoundManager.playSoundIfEnabled(2, view.getContext2());
                        }

                        // Restores the view and releases the flag only after the events are
                        // scheduled, the event is logged and the sounds are played.
                        view.onCategoryRestored();
                        setBusy(false, detail.category().category_id());

                        return null;
                    }
                },
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String message) {
                        // The flag is released before the view is restored, so a new add or move
                        // is accepted even while the failure toast is shown.
                        setBusy(false, detail.category().category_id());
                        view.onCategoryRestored();
                        if (TextUtils.isEmpty(message)) {
                            view.showToast2("网络错误，无法删除");
                        } else {
                            view.showToast(message);
                        }
                        return null;
                    }
                });
    }

    @Override
    public void release(Context context) {
        // Disposes any observer whose query has not delivered yet, so no view callback runs after
        // release; observers that already got a value disposed themselves.
        if (loadObserver != null && !loadObserver.isDisposed()) {
            loadObserver.dispose();
        }
        if (countObserver != null && !countObserver.isDisposed()) {
            countObserver.dispose();
        }
        if (checkObserver != null && !checkObserver.isDisposed()) {
            checkObserver.dispose();
        }
    }

    @Override
    public void saveCategoryList(final List<BookCategoryDetail> list) {
        // A null list is ignored, and onFinish is not called.
        if (list == null) return;

        // The new order is pushed with the book id, current user id and book owner uid; the local
        // order is saved only when the push reports true.
        viewModel.pushCategorySort(list, LedgerBookManager.instance.getBookId(),
                UserManager.getUserId(), LedgerBookManager.instance.getOwnerUid(),
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        if (aBoolean) {
                            viewModel.saveCategoryOrder(list);
                        } else {
                            view.showToast("网络已断开，排序无法修改");
                        }
                        // onFinish runs whether or not the push succeeded.
                        view.onFinish();
                        return null;
                    }
                });
    }

    @Override
    public void loadIncomeCategories() {
        categoryType = "income";
        loadCategories(Category.getCategoryType("income"));
    }

    /**
     * The type codes are passed as a list to a single query, so one call can cover several
     * category types.
     */
    public void loadCategories(Integer... args) {
        loadObserver = new DisposableObserver<List<BookCategoryDetail>>() {
            @Override
            public void onNext(@NonNull List<BookCategoryDetail> bookDetails) {
                dispose();
                view.showCategoryList(bookDetails);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        Observable.create(new ObservableOnSubscribe<List<BookCategoryDetail>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<BookCategoryDetail>> e) throws Exception {
                String userId = UserManager.getUserId();
                int bookId = LedgerBookManager.instance.getBookId();
                List<LedgerBookCategoryDetail> list = getDao().getDetailsByType(userId, bookId,
                        Arrays.asList(args));

                List<BookCategoryDetail> data = new ArrayList<>();

                // A null or empty result still produces an empty list, so the view is always given
                // a list.
                if (null != list && list.size() > 0) {
                    for (LedgerBookCategoryDetail detail : list) {
                        // Each stored row is converted to the BookCategoryDetail form the view
                        // uses.
                        BookCategoryDetail item = detail.transToOld();
                        data.add(item);
                    }
                }
                e.onNext(data);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadObserver);
    }

    public void update(BookCategoryDetail detail) {
        List<BookCategoryDetail> list = new ArrayList<>();
        list.add(detail);

    }

    @Override
    public void moveCategory(BookCategoryDetail detail, int oldPosition, int newPosition) {
        // Logged-out users get no feedback; the busy flag is checked only after this test.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        Logger.tag("devtest").log(detail.category().category_id() + " deleteWithCheck 1");
        if (isBusy()) return;
        Logger.tag("devtest").log(detail.category().category_id() + " deleteWithCheck 2");
        // The flag is claimed before the asynchronous count. If release disposes the observer
        // before it delivers, only the timeout in isBusy clears the flag.
        setBusy(true, detail.category().category_id());
        checkObserver = new DisposableObserver<Integer>() {
            @Override
            public void onNext(@NonNull Integer recordCount) {
                Logger.tag("devtest").log(detail.category().category_id() + " deleteWithCheck 3");
                dispose();

                viewModel.pushRecord(UserManager.getUserId(), LedgerBookManager.instance.getBookId(),
                        new Function2<Boolean, Integer, Unit>() {
                            @Override
                            public Unit invoke(Boolean success, Integer count) {
                                Logger.tag("devtest").log(detail.category().category_id() + " deleteWithCheck 4");
                                if (success) {
                                    // A category that still has records is only moved in the view;
                                    // one without records is deleted through delete(detail,
                                    // oldPosition, newPosition), whose callbacks release the flag.
                                    if (recordCount > 0) {
                                        view.onCategoryMoved(detail, oldPosition, newPosition);
                                        setBusy(false, detail.category().category_id());
                                    } else {
                                        delete(detail, oldPosition, newPosition);
                                    }
                                } else {
                                    // A failed record push releases the flag before showing the
                                    // toast, so the user can try again at once.
                                    setBusy(false, detail.category().category_id());
                                    view.showToast("类别删除失败，请确保联网后重启APP，并再试一次");
                                }
                                return null;
                            }
                        });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed count query releases the flag here; the other observers ignore errors.
                setBusy(false, detail.category().category_id());
            }

            @Override
            public void onComplete() {

            }
        };

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                String userId = UserManager.getUserId();
                int bookId = LedgerBookManager.instance.getBookId();
                String categoryId = detail.category().category_id();
                int count = getDao().countAccountCategoryDetails(categoryId, userId, bookId);

                emitter.onNext(count);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkObserver);
    }

}
