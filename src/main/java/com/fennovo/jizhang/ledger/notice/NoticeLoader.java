/*
 * Counts the records of the current user's book that still need syncing, either never uploaded or
 * deleted after being synced, and hands the total to a callback on the main thread. The query runs
 * on an IO thread. A static observer ensures only the most recent request reports: each call
 * disposes the previous one before subscribing anew.
 */
package com.fennovo.jizhang.ledger.notice;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.db.LedgerDataBase;
import com.fennovo.jizhang.ledger.db.dao.LedgerDao;
import com.fennovo.jizhang.module.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NoticeLoader {
    public static boolean syncing = false;

    private static LedgerDao ledgerDao;

    private static DisposableObserver observer;

    public static void queryUnuploadedCount(CountListener listener){
        String sThreshold = ConfigParams.getConfig(AccountApp.getInstance(), "UnUploadTallyDataCount");
        int threshold = 5;
        try {
            threshold = Integer.parseInt(sThreshold);
        }catch (Exception e){}

        // Disposing the earlier observer means its listener is never called if its query hasn't
        // finished.
        if (observer != null && !observer.isDisposed()){
            observer.dispose();
        }
        // The observer disposes itself as soon as a value arrives, so each request delivers at
        // most one count; an error is reported as a count of 0.
        observer = new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                if (!isDisposed()){
                    dispose();
                }
                listener.onCountLoaded(aLong);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (!isDisposed()){
                    dispose();
                }
                listener.onCountLoaded(0L);
            }

            @Override
            public void onComplete() {
                if (!isDisposed()){
                    dispose();
                }
            }
        };
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                String userUId = UserManager.getUid();
                int bookId = LedgerBookManager.instance.getBookId();
                // The total sums both queries, e.g. 4 unsynced plus 2 deleted-after-sync records
                // gives 6.
                long unSyncedCount = getLedgerDao().countUnsyncedRecords(userUId, bookId);
                unSyncedCount += getLedgerDao().countDeletedSynced(userUId, bookId);
                emitter.onNext(unSyncedCount);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the DAO on first use and caches it in a static field.
     */
    private static LedgerDao getLedgerDao() {
        if (ledgerDao == null) {
            ledgerDao = LedgerDataBase.Companion.getDataBase(AccountApp.getInstance()).getCategoryDao();
        }
        return ledgerDao;
    }

    public interface CountListener{
        void onCountLoaded(Long count);
    }
}
