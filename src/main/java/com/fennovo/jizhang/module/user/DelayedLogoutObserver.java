/*
 * Takes a record count from the detail repository. If the count is above zero, it pings the server
 * and clears the current user's data under the default book.
 */
package com.fennovo.jizhang.module.user;

import com.fennovo.jizhang.common.login.LoginHelper;
import com.fennovo.jizhang.db.dao.DetailRepository;

import io.reactivex.observers.DisposableObserver;

final class DelayedLogoutObserver extends DisposableObserver<Long> {
    final DetailRepository repository;

    DelayedLogoutObserver(DetailRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onNext(Long count) {
        // Disposing first means only the first emitted count is acted on.
        dispose();
        if (count > 0L) {
            LoginHelper.pingServer();
            this.repository.clearUserData(UserManager.clearedUserId(), UserManager.clearedBookId());
        }
    }

    @Override
    public void onComplete() {
        dispose();
    }

    @Override
    public void onError(Throwable e) {
        dispose();
    }
}
