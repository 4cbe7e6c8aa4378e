/*
 * Runs the WeChat sign-in for both this presenter and PhoneLoginPresenterImpl through the static
 * loginWx, which takes the loading callbacks as Runnables so either view can bracket the request.
 * A signed-in answer goes through PhoneLoginPresenterImpl.onSignedIn with the WeChat flag and then
 * posts WxLoginSuccessEvent; startTrial sends no login request.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.event.WxLoginSuccessEvent;
import com.fennovo.jizhang.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Signs in with the auth data of the WeChat sign-in, or goes on without an account (trial).
 */
public class WxLoginPresenterImpl implements LoginContract.WxLoginPresenter {
    LoginContract.WxLoginView view;

    public WxLoginPresenterImpl(LoginContract.WxLoginView view) {
        this.view = view;
    }

    /** Sends the auth data; showLoading / hideLoading bracket the request. */
    static void loginWx(Map<String, String> authData, Runnable showLoading, final Runnable hideLoading) {
        // Runs before the request is queued; each callback runs hideLoading first, so both ends
        // pair on every path.
        showLoading.run();
        LoginApiClient.getInstance().getApi().loginWxByMap(authData).enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                hideLoading.run();
                BaseCaptchaPresenter.toast("微信登录失败，请稍后重试，或更换其它登录方式");
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                hideLoading.run();
                NetRespLogin netResp = response.body();
                if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                    PhoneLoginPresenterImpl.onSignedIn(netResp.data, true);
                    EventBus.getDefault().post(new WxLoginSuccessEvent());
                } else if (netResp != null) {
                    netResp.showMsg(AppUtils2.getAppContext());
                } else {
                    BaseCaptchaPresenter.toast("微信登录失败，请稍后重试，或更换其它登录方式");
                }
            }
        });
    }

    @Override
    public void login(Map<String, String> authData) {
        // Same path as the phone screen's WeChat sign-in, bound to this view.
        loginWx(authData, view::showLoading, view::hideLoading);
    }

    /** Goes on without an account: the server activates a guest, and the main screen opens over the login screen. */
    @Override
    public void startTrial() {
        // The main screen is started right after activateGuest is called, with the app context
        // rather than an activity.
        ApiServiceManager.getInstance().activateGuest();
        MainActivity.start(AppUtils2.getAppContext());
    }
}
