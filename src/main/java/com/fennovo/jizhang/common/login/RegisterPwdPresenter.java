/*
 * Completes phone registration by submitting the encoded phone, SMS code and password, then logs
 * the new account in. bindWechat shows a loading dialog, reports progress and enqueues the signed
 * request; both callback paths dismiss the dialog first. On success the session is cleared and
 * refilled from the server's data, and the app navigates to the main screen. Server-side failures
 * and null bodies report SETUP_FAIL with a reason, and all failures are recorded in analytics.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.login.grant.LoginSetup;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPwdPresenter implements BindAccountAction {
    LoginNavigator view;
    /**
     * Initialised to an empty string, so by default the analytics labels built with getLogTag()
     * have no suffix.
     */
    String logTag;

    public RegisterPwdPresenter(LoginNavigator view) {
        this.logTag = "";
        this.view = view;
    }

    private void logError(String s){
        Analytics.onEventLabel(view.getContext2(), "注册_密码页_错误"+getLogTag(), s);
    }

    @Override
    public void release(Context context) {
    }

    /**
     * The third argument is the SMS code; it is sent in the request but, unlike the password, is
     * not part of the signed text.
     */
    @Override
    public void bindWechat(String phone, String pwd, String verifyCode) {
        view.showLoadingDialog(false);
        Analytics.onEvent(view.getContext2(), "注册_密码页_点击完成"+getLogTag());
        LoginReporter.reportLoginResult(LoginSetup.INPUT_PWD_DONE);
        String uid = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        String signatureRaw = uid + pwd + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        LoginApiClient.getInstance().getApi().registerMobileSubmit(
                uid,
                verifyCode,
                pwd,
                timestamp,
                signature,
                "1"
        ).enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                // The dialog is dismissed before anything else, so it closes on every outcome,
                // including a null body.
                view.dismissLoadingDialog();
                String errorMsg = "net failure " + throwable.getMessage();
                logError(errorMsg);
                Analytics.onEventLabel(view.getContext2(), getModuleName(), errorMsg);
                // When the device reports no connection, an extra event is recorded under a
                // separate label.
                boolean connected = NetworkUtils.isNetworkConnected(view.getContext2());
                if (!connected) {
                    Analytics.onEventLabel(view.getContext2(), "手机注册失败_内部原因", errorMsg);
                }
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                view.dismissLoadingDialog();
                if (response.isSuccessful()) {
                    NetRespLogin netResp = response.body();
                    // A null body ends the callback after reporting the failure; no message is
                    // shown to the user.
                    if (netResp == null) {
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), "netResp is null");
                        LoginReporter.reportLoginResult(LoginSetup.SETUP_FAIL.setReason("netResp is null"));
                        return;
                    }
                    if (netResp.isSuccessful()) {
                        Analytics.onEvent(view.getContext2(), "注册_注册成功" + getLogTag());
                        LoginReporter.reportLoginResult(LoginSetup.SETUP_SUCCESS);
                        // Analytics state and the previous user info are cleared before the new
                        // data is saved. Unlike BindWechatPresenter, no affix is carried over, and
                        // the login account stored is the encoded id rather than the raw phone.
                        LoginReporter.clearAnalytics();
                        UserSession.clearUserInfo();
                        UserSession.saveUserInfo(netResp.data);
                        UserSession.saveLoginAccount(uid);
                        UserSession.onLoginSuccess();
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), getModuleName() + "成功");
                        view.navigateToMain();
                    } else {
                        logError(netResp.getMsg());
                        netResp.showMsg(view.getContext2());
                        LoginReporter.reportLoginResult(LoginSetup.SETUP_FAIL.setReason(netResp.getMsg()));
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), netResp.getMsg());

                    }
                } else {
                    // A non-2xx status reports SETUP_FAIL with the status code and message but
                    // shows no toast.
                    String errorMsg = "resp code=" + response.code() + " msg=" + response.message();
                    LoginReporter.reportLoginResult(LoginSetup.SETUP_FAIL.setReason(errorMsg));
                    logError(errorMsg);
                    boolean connected = NetworkUtils.isNetworkConnected(view.getContext2());
                    if (!connected) {
                        Analytics.onEventLabel(view.getContext2(), "mobileRegisterFailed", errorMsg);
                    }
                    Analytics.onEventLabel(view.getContext2(), getModuleName(), errorMsg);
                }
            }
        });
    }

    protected String getModuleName() {
        return "注册";
    }

    public String getLogTag() {
        return logTag;
    }
}
