/*
 * Loads per-day records, totals and first/last record dates from DetailRepository for the current
 * user id and default book id, and pushes each result to DetailListView. It also deletes or edits
 * records, restarts sync through SyncManager afterwards, and fetches a notice for the view. Each
 * repeated query keeps its DisposableObserver in a field, disposed before a new one replaces it,
 * so only the latest request reaches the view; releaseObservers disposes all four. Writes change
 * the local database first and then reset sync; in those write paths, remark image sync starts
 * only from the sync success callback.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.notice.NoticeBean;
import com.fennovo.jizhang.module.notice.notice2.NoticeManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager;
import com.fennovo.jizhang.module.remarkimg.RemarkImageViewModel;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.ResponseInfo;
import com.fennovo.jizhang.sync2.SyncManager;
import com.fennovo.jizhang.utils.DateUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.core.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页明细列表，业务处理逻辑
 */


public class DetailPresenter implements DetailEditContract {
    /**
     * Receives every query result and supplies the activity that RemarkImageViewModel is scoped
     * to.
     */
    protected DetailListView view;
    protected DetailRepository accountRepository;
    /**
     * Live subscription of showDetailAt; it is replaced on each call and set to null once
     * disposed, so the dispose helpers can run any number of times.
     */
    protected DisposableObserver<List<AccountDetailAndTotalByDay>> dayDetailObserver;
    /**
     * Live subscription of showDetailCount, kept under the same one-live-subscription rule.
     */
    protected DisposableObserver<Map<String, String>> totalsObserver;

    /**
     * Built lazily on the first image save, so view.getSelfActivity() is read only when an image
     * is actually stored.
     */
    private RemarkImageViewModel mRemarkImageViewModel;
    private RemarkImageViewModel getRemarkImageViewModel(){
        if (null == mRemarkImageViewModel) {
            // Without an activity the model is built directly on the application object and is not
            // shared through a ViewModelProvider. With an activity it is scoped to that activity,
            // which must be a FragmentActivity or the cast throws ClassCastException.
            if (null == view.getSelfActivity()) {
                mRemarkImageViewModel = new RemarkImageViewModel(AccountApp.getInstance());
            } else {
                mRemarkImageViewModel = ViewModelProviders.of((FragmentActivity) view.getSelfActivity()).get(RemarkImageViewModel.class);
            }
        }
        return mRemarkImageViewModel;
    }

    /**
     * Only keeps the view and repository; no query runs until one of the show methods is called.
     */
    public DetailPresenter(DetailListView detailsView, DetailRepository repository) {
        this.view = detailsView;
        this.accountRepository = repository;
    }

    @Override
    public void showDetailCount(long showDate, int currIndex) {
        String currentAccountId = UserManager.getUserId();
        String currentBookId = TallyDefaults.defaultId();
        String year = DateUtils2.formatYear(showDate);
        String month1 = DateUtils2.formatMonth(showDate);
        String endYear;
        String endMonth1;
        // Day 1 keeps the start and end year and month equal. Any later day moves the end bound to
        // the year and month of the date returned by DateUtils2.firstDayOfNextMonth.
        if (currIndex > 1) {
            Date date = DateUtils2.firstDayOfNextMonth(new Date(showDate));
            endYear = DateUtils2.formatYear(date.getTime());
            endMonth1 = DateUtils2.formatMonth(date.getTime());
        } else {
            endYear = year;
            endMonth1 = month1;
        }
        // Pads the day to two digits: 7 becomes "07", 12 stays "12", and 0 becomes "00".
        String day = currIndex < 10 ? "0" + currIndex : String.valueOf(currIndex);
        // The earlier totals subscription is disposed first, so a slower earlier query cannot
        // overwrite the view with stale totals.
        disposeTotalsObserver();
        totalsObserver = new DisposableObserver<Map<String,String>>() {
            @Override
            public void onNext(@NonNull Map<String, String> totals) {
                view.showTotals(totals,showDate);
            }

            // Errors are dropped, and the view keeps whatever totals it last showed.
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        accountRepository.getYearMonthSummary(year, month1, endYear, endMonth1, day, currentAccountId, currentBookId)
                .subscribe(totalsObserver);
    }

    /**
     * Deletes the record identified by its record id and client id, then restarts sync. The
     * unuploaded count is reloaded on both sync success and failure; image sync runs only on
     * success.
     */
    @Override
    public void showCategory(AccountCategoryDetail detail) {
        accountRepository.delete(detail.account_detail().record_id(),detail.account_detail().client_id());
        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount();
                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onComplete(int status) {

            }

            @Override
            public void onStart(int currentSyncCount, int totalSyncCount) {

            }
        });
        // Posted right after resetSync is called, not from a listener callback, so subscribers are
        // notified whatever the sync outcome.
        EventBus.getDefault().post(new SimpleMarker());
    }

    /**
     * Derives year, month, day and the week-of-year string all from timeMillis, so the stored date
     * fields agree with each other. It then writes the edit and restarts sync; createdTime is
     * passed through unchanged.
     */
    @Override
    public void saveAccount(Long accountId, Double price, long timeMillis,
                             long createdTime, String remark, String categoryId, String def_kind, String account_id, int type) {
        String year = DateUtils2.formatYear(timeMillis);
        String month = DateUtils2.formatMonth(timeMillis);
        String day = DateUtils2.formatDay(timeMillis);
        String week = DateUtils2.formatWeekOfYearCn(timeMillis);
        accountRepository.updateAccountDetailAccount(accountId, price, year, month, day, week, createdTime, remark, categoryId, def_kind, account_id, type);
        // Unlike the delete paths, this listener does not reload the unuploaded count on either
        // outcome.
        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onComplete(int status) {

            }

            @Override
            public void onStart(int currentSyncCount, int totalSyncCount) {

            }
        });
    }

    /**
     * Only starts remark image sync and shows nothing itself.
     */
    @Override
    public void showProgress() {
        RemarkImageManager.INSTANCE.syncImages();

    }

    /**
     * Requests the bottom-bar notice. Any 2xx response resets the InterfaceConfigManager timestamp
     * under "3", even when the body reports failure or carries no data. Only a successful body
     * with data is stored as JSON through NoticeHelper and shown.
     */
    @Override
    public void hideProgress() {
        ApiServiceManager.getInstance().getBtmBar("zvV4KML6S83cSqKsNqtx4T","5.33.0")
                .enqueue(new Callback<ResponseInfo<NoticeBean>>() {

                    @Override
                    public void onResponse(Call<ResponseInfo<NoticeBean>> call, Response<ResponseInfo<NoticeBean>> response) {
                        // A non-2xx HTTP response ends here with no fallback; only a call failure
                        // reaches the cached value in onFailure.
                        if (response != null && response.isSuccessful()){
                            InterfaceConfigManager.INSTANCE.resetTimeStamp("3");
                            if (response.body()!=null&&response.body().isSuccessful()&&response.body().getData()!=null){
                                NoticeBean noticeBean = response.body().getData();
                                String noticeBusiness = new Gson().toJson(noticeBean);
                                NoticeHelper.INSTANCE.setNoticeBody(noticeBusiness);
                                // Retrofit runs enqueue callbacks on the Android main thread, so
                                // the view can be updated directly here.
                                view.showNotice(noticeBean);
                            }
                        }
                    }

                    // On a network or conversion failure, a non-empty banner string from
                    // NoticeHelper is parsed with Gson into a NoticeBean and shown. An empty
                    // string leaves the view unchanged.
                    @Override
                    public void onFailure(Call<ResponseInfo<NoticeBean>> call, Throwable t) {
                        String notice = NoticeHelper.INSTANCE.getBannerValue();
                        if (!notice.isEmpty()){
                            NoticeBean noticeBean = new Gson().fromJson(notice, NoticeBean.class);
                            view.showNotice(noticeBean);
                        }
                    }
                });
    }

    /**
     * Updates the remark text, time and remark id of the record, then restarts sync, with image
     * sync started only on success. saveDetailWithCallback calls this once an image has been
     * stored.
     */
    @Override
    public void showDetailEntry(Long accountId, String note, long timeMillis, String remarkId, int type) {
        accountRepository.updateRemark(accountId, note, timeMillis, remarkId, type);

        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onComplete(int status) {

            }

            @Override
            public void onStart(int currentSyncCount, int totalSyncCount) {

            }
        });
    }

    /**
     * Disposes all four query subscriptions. Each helper checks for null first, so calling this
     * twice or before any query has no effect on fields that are already null.
     */
    @Override
    public void releaseObservers(Context context) {
        disposeDayDetailObserver();
        disposeTotalsObserver();
        disposeFirstDateObserver();
        disposeLastDateObserver();
    }

    public void disposeDayDetailObserver() {
        if (dayDetailObserver != null) {
            dayDetailObserver.dispose();
            dayDetailObserver = null;
        }
    }

    public void disposeTotalsObserver() {
        if (totalsObserver != null) {
            totalsObserver.dispose();
            totalsObserver = null;
        }
    }


    /**
     * Subscriptions of showEmpty and refresh, kept under the same one-live-subscription rule as
     * the fields above.
     */
    protected DisposableObserver<FirstOrLastDate> firstDateObserver;
    protected DisposableObserver<FirstOrLastDate> lastDateObserver;

    /**
     * An empty selectImagePath skips the whole body, so neither showDetailEntry nor callback runs.
     * A failed image save is only logged, which also leaves the record and callback untouched.
     */
    @Override
    public void saveDetailWithCallback(String selectImagePath, String remarkId, Long accountId, String note, long timeMillis, String categoryId, int type, Function0<Unit> callback) {

        // The user id is handed to the image store together with the remark and category ids.
        String currentAccountId = UserManager.getUserId();
        if (!"".equals(selectImagePath)) {
            Log.d("saveAccount","保存图片:"+selectImagePath);
            // The record is only updated once the image has been stored
            getRemarkImageViewModel().addImage(selectImagePath, remarkId, currentAccountId , categoryId,new Function1<RemarkImageViewModel.ActionResult, Unit>() {
                @Override
                public Unit invoke(RemarkImageViewModel.ActionResult result) {
                    Log.d("saveAccount","保存图片result:"+result.getSuccess()+"  errMsg:"+result.getMessage());
                    if (result.getSuccess()) {
                            showDetailEntry(accountId, note, timeMillis, remarkId, type);
                        // callback may be null. When present, it runs after the record update has
                        // been issued.
                        if(null!=callback){
                            callback.invoke();
                        }
                    }
                    return null;
                }
            });

        }
    }

    /**
     * Looks up the last record date for the current user and book and passes it to
     * view.onDeleteDetail. An empty result calls nothing, and errors are only logged.
     */
    @Override
    public void refresh() {
        String currentAccountId = UserManager.getUserId();
        String currentBookId = TallyDefaults.defaultId();
        disposeLastDateObserver();
        lastDateObserver = new DisposableObserver<FirstOrLastDate>() {

            @Override
            public void onNext(@NonNull FirstOrLastDate firstOrLastDate) {
                if (!firstOrLastDate.isEmpty()) {
                    view.onDeleteDetail(firstOrLastDate.getDate());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.error("lastDate:"+e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        accountRepository.getLastDate(currentAccountId, currentBookId)
                .subscribe(lastDateObserver);
    }


    public void disposeFirstDateObserver() {
        if (firstDateObserver != null) {
            firstDateObserver.dispose();
            firstDateObserver = null;
        }
    }

    public void disposeLastDateObserver() {
        if (lastDateObserver != null) {
            lastDateObserver.dispose();
            lastDateObserver = null;
        }
    }

    /**
     * Looks up the first record date for the current user and book and passes it to
     * view.showDetailId, with the same empty-result and error handling as refresh.
     */
    @Override
    public void showEmpty() {
        String currentAccountId = UserManager.getUserId();
        String currentBookId = TallyDefaults.defaultId();
        disposeFirstDateObserver();
        firstDateObserver = new DisposableObserver<FirstOrLastDate>() {

            @Override
            public void onNext(@NonNull FirstOrLastDate firstOrLastDate) {
                if (!firstOrLastDate.isEmpty()) {
                    view.showDetailId(firstOrLastDate.getDate());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.error("firstDate:"+e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        accountRepository.getFirstDate(currentAccountId, currentBookId)
                .subscribe(firstDateObserver);
    }

    /**
     * Uses the same date bounds and two-digit day as showDetailCount, but loads the per-day
     * records with their daily totals.
     */
    @Override
    public void showDetailAt(long showDate, int dayOfMonth) {
        String currentAccountId = UserManager.getUserId();
        String currentBookId = TallyDefaults.defaultId();
        String year = DateUtils2.formatYear(showDate);
        String month1 = DateUtils2.formatMonth(showDate);
        String endYear;
        String endMonth1;
        if (dayOfMonth > 1) {
            Date date = DateUtils2.firstDayOfNextMonth(new Date(showDate));
            endYear = DateUtils2.formatYear(date.getTime());
            endMonth1 = DateUtils2.formatMonth(date.getTime());
        } else {
            endYear = year;
            endMonth1 = month1;
        }
        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        // Cancelling the previous load keeps a late result from replacing the list for a newer
        // showDate.
        disposeDayDetailObserver();
        dayDetailObserver = new DisposableObserver<List<AccountDetailAndTotalByDay>>() {
            @Override
            public void onNext(@NonNull List<AccountDetailAndTotalByDay> accountDetailAndTotalByDays) {
                view.showDetailsByDay(accountDetailAndTotalByDays,showDate);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Failures become an analytics event carrying both the message and the exception's
                // string form; the view is not told.
                EventTracker.logEventValue("load_data_bytime_error",e.getMessage()+ "  整体："+e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        accountRepository.getDetailsWithDailyTotals(year, month1, endYear, endMonth1, day, currentAccountId, currentBookId)
                .subscribe(dayDetailObserver);
    }

    /**
     * Deletes the records for the given year, month and day strings, then follows the same sync
     * and event steps as showCategory.
     */
    @Override
    public void showAccountInfo(String year, String month, String day) {
        accountRepository.deleteDayRecords(year,month,day);
        SyncManager.resetSync(new SyncManager.SyncListener() {
            @Override
            public void onSuccess() {
                NoticeManager.getInstance().loadUnuploadedCount();
                RemarkImageManager.INSTANCE.syncImages();
            }

            @Override
            public void onFailure() {
                NoticeManager.getInstance().loadUnuploadedCount();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onComplete(int status) {

            }

            @Override
            public void onStart(int currentSyncCount, int totalSyncCount) {

            }
        });
        EventBus.getDefault().post(new SimpleMarker());
    }

    /**
     * Uses a local observer instead of a field, so a new call never cancels an earlier one. It
     * disposes itself on the first value, error or completion, so each call delivers at most one
     * GetDefDate; an error posts BoolPair instead.
     */
    @Override
    public void showCategoryInfo(String recordId, String clientId, String categoryId) {
        String currentAccountId = UserManager.getUserId();
        String currentBookId = TallyDefaults.defaultId();
        DisposableObserver observer = new DisposableObserver<GetDefDate>() {
            @Override
            public void onNext(GetDefDate getDefDate) {
                // Disposing before showing stops any further emissions from the same query.
                dispose();
                view.showDefDate(getDefDate);
            }

            @Override
            public void onError(Throwable e) {
                dispose();
                EventBus.getDefault().post(new BoolPair());
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        accountRepository.defaultDate(recordId, clientId, categoryId, currentAccountId, currentBookId)
                .subscribe(observer);
    }
}
