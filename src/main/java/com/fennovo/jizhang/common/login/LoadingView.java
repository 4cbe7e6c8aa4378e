package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * A WeChat sign-in screen as BaseLoginPresenter drives it.
 */
public interface LoadingView extends HostContract.ActivityView {

    void showLoading();

    void hideLoading();

    /** Sign-in of the given type ("wx") succeeded. */
    void onLoginSuccess(String type);

    /** The authorisation was left: the session started for it is over. */
    void onSessionExpired();
}
