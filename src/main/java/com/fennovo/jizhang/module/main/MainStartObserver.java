/*
 * Runs a one-shot startup step for MainActivity after a Long arrives from an RxJava source. For a
 * user the record fragment reports as not new, it may show a free-VIP dialog when the invite count
 * is non-negative and the network is reachable. It then may show an invite prompt and saves the
 * time when one is shown. Every next, error and complete event disposes the observer.
 */
package com.fennovo.jizhang.module.main;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.config2.MessagePreferences;
import com.fennovo.jizhang.module.invite.InviteHelper;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.NetworkUtils;

import io.reactivex.observers.DisposableObserver;

class MainStartObserver extends DisposableObserver<Long> {
    final MainActivity mainActivity;

    MainStartObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onNext(Long aLong) {
        // Disposing first means later emissions are ignored, so the step runs once.
        dispose();
        if (mainActivity.isStopped()) {
            return;
        }
        mainActivity.recordFragment.checkNewUser(isNewUser -> {
            if (!isNewUser) {
                String unique = UserManager.getCurrentUserKey();
                if (!MessagePreferences.Companion.getInstance().isFreeVipTipShown(unique)) {
                    mainActivity.recordFragment.queryInviteCount(count -> {
                        if (count >= 0) {
                            BaseAppJizhangActivity activity = mainActivity;
                            if (!NetworkUtils.isNetworkUnavailable(activity)) {
                                mainActivity.recordFragment.showVipDialog();
                            }
                        }
                    });
                    // The flag is read again after the query starts; if it now reads as shown, the
                    // invite prompt is skipped.
                    if (MessagePreferences.Companion.getInstance().isFreeVipTipShown(unique)) {
                        return;
                    }
                }
                // The emitted Long is narrowed to int for InviteHelper.
                boolean showInvite = InviteHelper.showInviteIfNeeded(mainActivity, aLong.intValue());
                if (showInvite) {
                    AddRecordTimer.recordAddTime(mainActivity);
                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
