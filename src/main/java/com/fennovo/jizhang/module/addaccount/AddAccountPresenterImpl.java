/*
 * Loads categories for the view and writes account records through the detail repository.
 * loadCategories keeps at most one RxJava subscription: it disposes the previous one before
 * starting, disposes its own after the first result, and hands the list to the view. Saving uses
 * the imagePath set beforehand; a non-empty path is stored through RemarkImageViewModel. After
 * each write a sync restart is requested and a SimpleMarker is posted on the default EventBus.
 * releaseObservers drops the subscription and the view.
 */
package com.fennovo.jizhang.module.addaccount;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.BookCategoryDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.BookCategoryDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageViewModel;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.sync2.SyncManager;
import com.fennovo.jizhang.utils.ShortUuid;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccountPresenterImpl implements AddAccountPresenter {

    DetailRepository accountDao;

    BookCategoryDao categoryDao;

    AddAccountView view;
    DisposableObserver disposable;
    String imagePath = "";

    private RemarkImageViewModel remarkImageViewModel;


    public AddAccountPresenterImpl(AddAccountView view, DetailRepository accountDao, BookCategoryDao categoryDao) {
       // The database's init() runs each time a presenter is constructed, before the repositories
       // are kept.
       AccountApp.getDatabase(AccountApp.getInstance()).init();
        this.view = view;
        this.accountDao = accountDao;
        this.categoryDao = categoryDao;
    }

    /**
     * Created once, on first use. When the view has an activity, that activity must be a
     * FragmentActivity, and the model is shared through its ViewModel store. Without an activity,
     * a standalone model tied to the application is built.
     */
    private RemarkImageViewModel getRemarkImageViewModel() {
        if (remarkImageViewModel == null) {
            if (this.view.getSelfActivity() == null) {
                remarkImageViewModel = new RemarkImageViewModel(AccountApp.getInstance());
            } else {
                remarkImageViewModel = ViewModelProviders.of((FragmentActivity) this.view.getSelfActivity()).get(RemarkImageViewModel.class);
            }
        }
        return remarkImageViewModel;
    }

    @Override
    public void loadCategories(String type) {
        // Disposing the earlier observer first means a result for an old type, e.g. after a quick
        // tab switch, cannot reach the view after a newer request has started.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = new DisposableObserver<List<BookCategoryDetail>>() {

            // Calling dispose() inside onNext makes this a one-shot load: only the first emitted
            // list reaches the view, even if the source emits again later.
            @Override
            public void onNext(@NonNull List<BookCategoryDetail> list) {
                dispose();
                view.onCategoriesLoaded(list);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors end the subscription without telling the view.
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        // Categories are queried for the current user and the default book id, with the type
        // string mapped through Category.getCategoryType.
        categoryDao.observeCategoryDetails(
                UserManager.getCurrentUserId(), TallyDefaults.defaultId(),
                Category.getCategoryType(type)
        ).subscribe(disposable);
    }

    @Override
    public String getType() {
        return imagePath;
    }

    @Override
    public void updateAccount(Long id,
                              String book, String categoryId,
                              String labelId, Double amount,
                              Long occurredAt, String accountTypeTag,
                              String address, int payType) {
        String logId = UserManager.getCurrentUserId();
        // With an image, the record update runs inside the addImage callback, whatever the result
        // says. Without an image, the same update, sync and event run immediately.
        if(!"".equals(imagePath)) {
            getRemarkImageViewModel().addImage(imagePath, accountTypeTag, logId, address, result -> {
                // The seventh argument is always 0 here. The value in accountTypeTag is also
                // passed to addImage as the record's tag.
                accountDao.update(id,
                                book, categoryId, labelId,
                              amount, occurredAt, 0, logId,
                                payType, accountTypeTag, address);

                // Only a successful sync goes on to upload remark images through
                // RemarkImageManager.
                SyncManager.resetSync(new SyncManager.SyncListener() {
                    @Override
                    public void onSuccess() {
                        RemarkImageManager.INSTANCE.syncImages();
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onComplete(int retryTimes) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(int total, int current) {

                    }
                });
                EventBus.getDefault().post(new SimpleMarker());

                return null;
            });
        }else {
            accountDao.update(id,
                    book, categoryId, labelId,
                    amount, occurredAt, 0, logId,
                    payType, accountTypeTag, address);

            SyncManager.resetSync(new SyncManager.SyncListener() {
                @Override
                public void onSuccess() {
                    RemarkImageManager.INSTANCE.syncImages();
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onComplete(int retryTimes) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onStart(int total, int current) {

                }
            });
            EventBus.getDefault().post(new SimpleMarker());
        }
    }

    @Override
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public AccountDetail createAccount(String book, String categoryId, String labelId,
                                       Double amount, Long occurredAt,
                                       int payType, String address) {
        // A fresh short id tags the new record and links it to its remark image, so both writes
        // use the same value.
        String accountTypeTag = ShortUuid.randomId();
        String logId = UserManager.getCurrentUserId();
        // The image save starts asynchronously and its result is only logged. The record is
        // created right away without waiting for it, and no address is passed to addImage here.
        if(!"".equals(imagePath)) {
            Log.d("saveAccount", "保存图片:"+imagePath);
            getRemarkImageViewModel().addImage(imagePath, accountTypeTag, logId, null, result -> {
                Log.d("saveAccount", "保存图片result:"+result.getSuccess()+"  errMsg:"+result.getMessage());
                return null;
            });
        }
        AccountDetail accountDetail = accountDao.createAccountDetail(
                book, categoryId, labelId, amount,
                occurredAt, accountTypeTag, payType
        );

        // Both success and failure refresh NoticeManager's not-yet-uploaded count; only success
        // also uploads images.
        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                // 更新通知同步数量
                NoticeManager.getInstance().loadUnuploadedCount();

                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount();
            }

            @Override
            public void onComplete(int retryTimes) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(int total, int current) {

            }
        });
        // A SimpleMarker is posted after each create and update, so listeners on the default bus
        // hear about every change.
        EventBus.getDefault().post(new SimpleMarker());
        return accountDetail;
    }


    @Override
    public void releaseObservers(Context context) {
        // Call this last. The view field becomes null, and getRemarkImageViewModel reads it if the
        // model has not been created yet.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        view = null;
    }
}
