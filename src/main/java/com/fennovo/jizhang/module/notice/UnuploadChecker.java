/*
 * Counts local records still waiting to sync and hands the total to a callback on the main thread.
 * checkUnuploaded first refreshes the configured count limit from remote config, then zips three
 * counts: unsynced detail entries, unsynced deletions, and asset history rows read by
 * countUnuploadedAssets. The results are added together, so 3, 1 and 2 give 6. A separate static
 * dialog reports a failed upload and is reused while it stays open.
 */
package com.fennovo.jizhang.module.notice;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.dao.AssetsDao;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import logging.core.Logger;

import java.util.List;

public class UnuploadChecker {

    /**
     * Only reset to false in this class.
     */
    public static boolean uploadInProgress = false;
    /**
     * Default 5, replaced by the remote config value whenever that value parses as an int.
     */
    public static int uploadCountLimit = 5;

    public interface Callback2 {
        /**
         * Gets the summed count, or 0 if any source fails.
         */
        void onResult(Long counter);
    }

    public static void checkUnuploaded(final Callback2 callback) {
        uploadInProgress = false;
        String limitStr = ConfigParams.getConfig(AccountApp.getAppContext(), "UnUploadTallyDataCount");
        try {
            // A missing or non-numeric config value makes parseInt throw, and uploadCountLimit
            // keeps its previous value.
            uploadCountLimit = Integer.parseInt(limitStr);
        } catch (Exception ignored) {
        }

        String userId = UserManager.getUserId();
        DetailRepository repo = AccountApp.getDatabase(AccountApp.getAppContext()).getDetailRepository();
        Observable<Long> uploadAssets = UnuploadChecker.countUnuploadedAssets(AccountApp.getDatabase(AccountApp.getAppContext()).getAssetsDao());
        Observable<Long> uploadAssetsHistory = repo.getDeleteNotSyncCount(userId, TallyDefaults.defaultId());
        Observable<Long> uploadDetailSheets = repo.countNotSynced(userId, TallyDefaults.defaultId());

        // zip emits only once all three sources have emitted, and it pairs their first values.
        Observable.zip(uploadDetailSheets, uploadAssetsHistory, uploadAssets, (t1, t2, t3) -> t1 + t2 + t3)
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure in any source is reported as a count of 0 rather than passed
                        // on.
                        dispose();
                        callback.onResult(0L);
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                        // Reached only when zip completes without emitting, for example when a
                        // source completes empty, because onNext disposes first. The callback is
                        // not called on this path.
                        Logger.warn("fail to upload check onComplete");
                    }

                    @Override
                    public void onNext(Long count) {
                        // Disposing after the first result delivers only one count to the
                        // callback.
                        dispose();
                        callback.onResult(count);
                    }
                });
    }

    /**
     * Static so that repeated failures reuse one dialog; the dismiss listener clears it.
     */
    public static AlertDialog failDialog;

    public static Observable<Long> countUnuploadedAssets(final AssetsDao assetsDao) {
        return Observable.create(new ObservableOnSubscribe<Long>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Long> e) throws Exception {
                // A null list counts as 0. The query runs on the io scheduler and the count is
                // delivered on the main thread.
                List<AssetsHistory> notUploadHistories = assetsDao.getHistories(UserManager.getUserKey(), 10000);
                long count = 0;
                if (notUploadHistories != null) {
                    count = notUploadHistories.size();
                }
                Logger.tag("updateAssets").info("未上传资产记录数据:" + count);
                e.onNext(count);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static void showUploadFailDialog(Activity activity) {
        // A finishing activity of this base type gets no dialog, since showing on a closing window
        // can fail.
        if ((activity instanceof BaseAppJizhangActivity)) {
            if (activity == null || ((BaseAppJizhangActivity) activity).isFinishing()) {
                return;
            }
        }
        try {
            // The dialog is built once per activity and reused until dismissed, and isShowing
            // prevents a second show on top of it.
            if (failDialog == null || failDialog.getOwnerActivity() != activity) {
                failDialog = new AlertDialog.Builder(activity).setTitle("上传失败").setMessage("1.请切换网络后再次尝试上传\n2.切换网络后仍然失败，请5个小时后再尝试上传")
                        .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss()).create();
                failDialog.setOwnerActivity(activity);
                failDialog.setOnDismissListener(d -> {
                    // Only the dialog still held in failDialog clears it, so dismissing a replaced
                    // dialog leaves the newer one in place.
                    if (failDialog == d) {
                        failDialog = null;
                    }
                });
            }
            if (!failDialog.isShowing()) {
                failDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

}
