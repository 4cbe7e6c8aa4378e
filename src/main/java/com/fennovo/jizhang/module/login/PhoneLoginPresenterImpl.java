/*
 * Phone login builds a signed request from the encoded phone, the encrypted password and a
 * millisecond timestamp, adds the uid of the user kept on the device, and routes the answer:
 * success stores the user, and a refused body picks a dialog by its try count. onSignedIn is
 * shared with WxLoginPresenterImpl, which also runs the WeChat sign-in for this presenter with
 * this view's loading callbacks.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.event.PhoneLoginSuccessEvent;
import com.fennovo.jizhang.module.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Signs in with phone and password (the password travels encrypted) or with the WeChat auth
 * data. A signed-in user is stored, the login screens are closed and the main screen is opened.
 */
public class PhoneLoginPresenterImpl implements LoginContract.PhoneLoginPresenter {
    LoginContract.PhoneLoginView view;

    public PhoneLoginPresenterImpl(LoginContract.PhoneLoginView view) {
        this.view = view;
    }

    /** Stores the signed-in user and tells the app; wx names the way of signing in. */
    static void onSignedIn(JiZhangUserInfo user, boolean wx) {
        // Runs before setUserInfo replaces the stored user, and the login kind is marked before
        // onLoginSuccess runs.
        UserSession.savePreviousUser();
        UserSession.setUserInfo(user);
        if (wx) {
            UserSession.markWxLogin();
        } else {
            UserSession.markPhoneLogin();
        }
        UserSession.onLoginSuccess();
        UserManager.handleLoginResult(null, AppUtils2.getAppContext(), true);
    }

    @Override
    public void login(String phone, String password) {
        // Every callback path calls hideLoading first, so the loading state ends on errors too.
        view.showLoading();
        String pwd = PasswordCrypto.encrypt(password);
        // The same timestamp string goes into the signed text and into the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        final String modulePhone = ModularIdCodec.encodeId(phone);
        // Signed as LoginPresenter signs the phone login: encoded phone, password, "Tally", time.
        String sign = RequestSigner.sign(new StringBuilder(modulePhone).append(pwd).append("Tally").append(timestamp));
        JiZhangUserInfo local = UserSession.getLocalUser();
        // Empty when no user is kept locally or it has no uid, so the request never carries null
        // here.
        String luid = local != null && local.uid != null ? local.uid : "";
        LoginApiClient.getInstance().getApi().loginPhone(modulePhone, pwd, timestamp, sign, luid, "1")
                .enqueue(new ApiCallback<NetRespLogin>() {
                    @Override
                    public void onError(Call<NetRespLogin> call, Throwable throwable) {
                        view.hideLoading();
                        BaseCaptchaPresenter.toast("登录失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                        view.hideLoading();
                        NetRespLogin netResp = response.body();
                        // An HTTP error or an empty body gets the general toast before try_count
                        // is read.
                        if (!response.isSuccessful() || netResp == null) {
                            BaseCaptchaPresenter.toast("登录失败，请稍后重试");
                        } else if (netResp.isSuccessful()) {
                            // The encoded phone, not the typed one, is stored.
                            UserSession.setPhone(modulePhone);
                            onSignedIn(netResp.data, false);
                            EventBus.getDefault().post(new PhoneLoginSuccessEvent());
                        } else if (netResp.data != null && (netResp.data.try_count == 4 || netResp.data.try_count == 5)) {
                            // As in LoginPresenter: the 4th and 5th wrong try offer password recovery.
                            view.showPasswordErrorDialog();
                        } else if (netResp.data != null && netResp.data.try_count > 5) {
                            // Beyond five tries, e.g. try_count 6, the account-locked dialog
                            // shows; counts up to 3, or missing data, fall through to the server
                            // message.
                            view.showAccountLockedDialog();
                        } else {
                            netResp.showMsg(AppUtils2.getAppContext());
                        }
                    }
                });
    }

    @Override
    public void loginWithWx(Map<String, String> authData) {
        // The loading callbacks are bound to this presenter's view.
        WxLoginPresenterImpl.loginWx(authData, view::showLoading, view::hideLoading);
    }
}
