/*
 * Runs a RegisterView login screen: WeChat, password and SMS-code login, a WeChat account check,
 * and sending the SMS code under a 60-second countdown. Requests sign their fields with
 * RequestSigner and enqueue a Retrofit call; logins and the account check show a loading dialog
 * that the callbacks close. A successful login saves the previous user, stores the new one in
 * UserSession, marks the login kind and calls LoginHelper.logout. It then passes a flow number to
 * view.setCountdown: 0 for password, 1 for SMS code, 2 for WeChat. showRegisterError gets the same
 * number on failure. release clears view and timer, and the callbacks check the view, so late
 * results are dropped.
 */
package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.api.GrantApiClient;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.login.net.data.NetRespUserWxInfo;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录相关页面，如手机号登录、微信登录、第三方登录
 */
public class LoginPresenter implements ThirdPartyLoginView {
    /**
     * Set to null by release; the response callbacks test it before touching the UI.
     */
    private RegisterView view;

    /**
     * 获取短信验证码倒计时
     */
    private  CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        // Shows whole seconds left, truncated, so 59,400 ms shows 59.
        public void onTick(long millisUntilFinished) {
            if (view != null) {
                view.showCountdown((int) (millisUntilFinished / 1000));
            }
        }

        // The final 0 marks the end of the countdown.
        public void onFinish() {
            if (view != null) {
                view.showCountdown(0);
            }
        }
    };

    public LoginPresenter(RegisterView view) {
        this.view = view;
    }

    /**
     * 微信登录
     *
     * @param paramsMap 微信回调参数
     */
    private void doWxLogin(final Map<String, String> paramsMap) {
        // Signs union id, open id and whole seconds; the same seconds value also goes out as tms.
        String openId = paramsMap.get("wx_openid");
        String unionId = paramsMap.get("wx_usid");
        long timestamp = System.currentTimeMillis() / 1000;
        String timestampSec = timestamp + "";
        String sign = RequestSigner.sign(new StringBuilder(unionId)
                .append(openId)
                .append(timestampSec));

        paramsMap.put("tms", timestamp + "");
        paramsMap.put("sign", sign);
        paramsMap.put("pf", "1");

        // Sends an empty uid when there is no local user or its uid is empty.
        String uid = "";
        JiZhangUserInfo userInfo = UserSession.getLocalUser();
        if (userInfo != null && !userInfo.uid.isEmpty()) {
            uid = userInfo.uid;
        }

        LoginApiClient.getInstance().getApi()
                .loginWxWithLuid(paramsMap, uid)
                .enqueue(new BaseCallback<NetRespLogin>() {
                    @Override
                    public void onFailure(Call<NetRespLogin> call, Throwable t) {
                        // A network failure reports flow 2 with the exception message.
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.dismissLoadingDialog();
                            LoginPresenter.this.view.showRegisterError(2, t.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                        // The dialog is closed before any outcome is examined.
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.dismissLoadingDialog();
                        }

                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                if (LoginPresenter.this.view != null) {
                                    LoginPresenter.this.view.showRegisterError(2, "resp body is null");
                                }
                                return;
                            }

                            // Only a body flagged successful logs in; a body flagged unsuccessful
                            // ends with just the dialog closed.
                            if (response.body().isSuccessful()) {
                                if (LoginPresenter.this.view != null) {
                                    Analytics.onEventLabel(LoginPresenter.this.view.getContext2(), "wxloginSuccess", "从上次微信号页面登录成功");
                                }
                                // The previous user is saved before the new one replaces it. The
                                // session is then marked as a WeChat login, and LoginHelper.logout
                                // runs before the view hears of it.
                                UserSession.savePreviousUser();
                                UserSession.setUserInfo(response.body().data);
                                UserSession.markWxLogin();
                                LoginHelper.logout();

                                if (LoginPresenter.this.view != null) {
                                    LoginPresenter.this.view.setCountdown(2);
                                }
                            }
                        } else {
                            if (LoginPresenter.this.view != null) {
                                // For a status outside 2xx, the text is code and message joined by
                                // a colon, e.g. "500:Internal Server Error".
                                LoginPresenter.this.view.showRegisterError(2, response.code() + ":" + response.message());
                            }
                        }
                    }
                });
    }

    /**
     * 微信授权成功回调。
     *
     * @param paramsMap 微信返回参数
     */
    @Override
    public void onOauthSuccess(Map<String, String> paramsMap) {
        String unionId = paramsMap.get("wx_usid");
        // Needs a union id and a live view; otherwise nothing is shown or sent.
        if (unionId == null || this.view == null) {
            return;
        }
        this.view.showLoadingDialog(false);
        doWxLogin(paramsMap);
    }

    /**
     * 手机号密码登录
     * @param phone 手机号
     * @param code 密码
     */
    @Override
    public void onOauthFailed(String phone, String code) {
        // Despite its name, this method logs in with phone and password. The checks run in this
        // order: empty phone, length 11, digits only, empty password, and each ends with its own
        // toast. A 10-digit input stops at the length check.
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            view.showToast("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            view.showToast("请输入正确的手机号格式");
            return;
        }

        if (!TextUtils.isDigitsOnly(phone)) {
            view.showToast("请输入正确的手机号格式");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            view.showToast("请输入密码");
            return;
        }

        view.showLoadingDialog(false);

        // The password is sent only after LoginHelper.encrypt. The signature covers the encoded
        // phone, the encrypted password, "Tally" and a millisecond timestamp.
        String securityDb = LoginHelper.encrypt(code);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String modulePhone = ModularIdCodec.encodeId(phone);
        String phone_sign = RequestSigner.sign(new StringBuilder(modulePhone)
                .append(securityDb)
                .append("Tally")
                .append(timestamp));

        // Same local-uid rule as the WeChat login: empty when there is no usable local user.
        String uid = "";
        JiZhangUserInfo userInfo = UserSession.getLocalUser();
        if (userInfo != null && !userInfo.uid.isEmpty()) {
            uid = userInfo.uid;
        }

        LoginApiClient.getInstance().getApi().loginPhone(modulePhone,
                securityDb,
                timestamp,
                phone_sign,
                uid,
                "1").enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable t) {
                // A network failure reports flow 0 with the exception message.
                if (view != null) {
                    view.dismissLoadingDialog();
                    view.showRegisterError(0, t.getMessage());
                }
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                if (view != null) {
                    view.dismissLoadingDialog();
                }

                // If any of these checks fails, the dialog is closed and nothing else happens.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    NetRespLogin netResp = response.body();
                    if (netResp.isSuccessful()) {
                        UserSession.savePreviousUser();

                        UserSession.setUserInfo(netResp.data);
                        // Stores the encoded phone, not the typed one.
                        UserSession.setPhone(modulePhone);
                        UserSession.markPhoneLogin();

                        LoginHelper.logout();

                        if (view != null) {
                            view.setCountdown(0);
                        }
                    } else {
                        // A failed login's data carries try_count. At 4 or 5 the server message
                        // goes to showPhoneError; any other count shows it as a toast and through
                        // showRegisterError with flow 0. With no data, the HTTP status is shown
                        // instead; that status is 2xx here, e.g. "200:OK".
                        JiZhangUserInfo data = netResp.data;
                        if (data != null) {
                            int try_count = data.try_count;
                            if (4 == try_count || 5 == try_count) {
                                if (view != null) {
                                    view.showPhoneError(netResp.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    view.showToast(response.body().msg);
                                    view.showRegisterError(0, response.body().msg);
                                }
                            }
                        } else {
                            if (view != null) {
                                view.showRegisterError(0, response.code() + ":" + response.message());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void release(Context context) {
        // Stops the countdown and drops timer and view. Afterwards onOauthError returns at once
        // and the callbacks skip the UI.
        countDownTimer.cancel();
        countDownTimer = null;
        view = null;
    }

    /**
     * 快速登录，手机号绑定
     */
    @Override
    public void bindAccount(String phone, String code) {
        // Despite its name, this method logs in with an SMS code. The code is checked before the
        // phone, then phone emptiness, length 11 and digits only.
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(code)) {
            view.showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            view.showToast("手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            view.showToast("手机号长度不正确");
            return;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            view.showToast("请输入正确的手机号格式");
            return;
        }

        view.showLoadingDialog(false);
        String timestamp = String.valueOf(System.currentTimeMillis());

        // The device tag from AppInfo is sent as the unionId field. It heads the signature,
        // followed by encoded phone, code and a millisecond timestamp.
        String unionId = AppInfo.getDeviceTag(AppUtils2.getAppContext());

        String modulePhone = ModularIdCodec.encodeId(phone);

        String verify_sign = RequestSigner.sign(new StringBuilder(unionId)
                .append(modulePhone)
                .append(code)
                .append(timestamp));

        String uid = "";
        JiZhangUserInfo userInfo = UserSession.getLocalUser();
        if (userInfo != null && !userInfo.uid.isEmpty()) {
            uid = userInfo.uid;
        }

        LoginApiClient.getInstance().getApi()
                .loginMsg(modulePhone, code, unionId, timestamp, verify_sign, uid, "1")
                .enqueue(new MainThreadCallback<NetRespLogin>() {
                    @Override
                    public void onFailureInMainThread(Call<NetRespLogin> call, Throwable t) {
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.dismissLoadingDialog();
                            LoginPresenter.this.view.showRegisterError(1, t.getMessage());
                        }
                    }

                    @Override
                    public void onResponseInMainThread(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                        if (LoginPresenter.this.view != null) {
                            // The dialog is closed before any outcome is examined.
                            LoginPresenter.this.view.dismissLoadingDialog();
                        }
                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                if (LoginPresenter.this.view != null) {
                                    LoginPresenter.this.view.showRegisterError(1, "resp body is null");
                                }
                                return;
                            }

                            // Success stores the user and the encoded phone, marks a phone login,
                            // runs logout and reports flow 1.
                            if (response.body().isSuccessful()) {
                                UserSession.savePreviousUser();

                                UserSession.setUserInfo(response.body().data);
                                UserSession.setPhone(modulePhone);
                                UserSession.markPhoneLogin();

                                LoginHelper.logout();

                                if (LoginPresenter.this.view != null) {
                                    LoginPresenter.this.view.setCountdown(1);
                                }
                            } else {
                                // When the server refuses, its msg is both toasted and passed to
                                // showRegisterError with flow 1.
                                if (LoginPresenter.this.view != null) {
                                    LoginPresenter.this.view.showToast(response.body().msg);
                                    LoginPresenter.this.view.showRegisterError(1, response.body().msg);
                                }
                            }
                        } else {
                            if (LoginPresenter.this.view != null) {
                                // For a status outside 2xx, the text is code and message joined by
                                // a colon, with flow 1.
                                LoginPresenter.this.view.showRegisterError(1, response.code() + ":" + response.message());
                            }
                        }
                    }
                });
    }

    /**
     * 微信登录
     * @param activity
     */
    @Override
    public void loginWithWechat(Activity activity) {
        // The authorization result goes straight into the WeChat login path.
        WechatLoginHelper.wechatLogin(activity, new WechatLoginHelper.WechatLoginCallback() {
            @Override
            public void onInfoReceived(Map<String, String> paramsMap) {
                LoginPresenter.this.onOauthSuccess(paramsMap);
            }
        });
    }

    /**
     * 微信授权，把授权信息交给页面
     * @param activity
     */
    @Override
    public void loginWithQq(Activity activity) {
        // Despite its name, this method runs WeChat authorization. It hands the view the whole
        // parameter map as JSON together with the union id; that JSON is the form
        // onRegisterSuccess turns back into a map. A missing or empty union id ends in a toast.
        WechatLoginHelper.wechatLogin(activity, new WechatLoginHelper.WechatLoginCallback() {
            @Override
            public void onInfoReceived(Map<String, String> paramsMap) {
                if (LoginPresenter.this.view != null) {
                    String recs = new Gson().toJson(paramsMap);
                    String unionid = paramsMap.get("wx_usid");
                    if (unionid == null || unionid.equals("")) {
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.showToast("微信授权失败，请稍后重试");
                        }
                    } else {
                        if (LoginPresenter.this.view != null) {
                            LoginPresenter.this.view.showCodeError(recs, unionid);
                        }
                    }
                }
            }
        });
    }

    /**
     * 查询微信账号对应的用户，与当前用户一致时直接登录
     * @param sign 微信 unionid
     * @param unionId 当前用户 uid
     * @param recs 微信信息
     */
    @Override
    public void onRegisterSuccess(String sign, String unionId, final String recs) {
        // The value in sign is signed after "val_wx_unionid", followed by "Tally", "android", the
        // OAID value and whole seconds. It is sent as the third argument with modular_id, e.g.
        // "v_1234" for 1234 s. The value in unionId is only compared with the uid in the response.
        long timestamp = System.currentTimeMillis() / 1000;
        String timestampSec = timestamp + "";
        String oaid = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getAppContext());

        String modular_id = "v_" + timestamp;
        view.showLoadingDialog(false);
        final StringBuilder sign_raw = new StringBuilder("val_wx_unionid")
                .append(sign)
                .append("Tally")
                .append("android")
                .append(oaid)
                .append(timestampSec);
        final String sign_val = RequestSigner.sign(sign_raw);
        // Kept so it can be compared with the uid the server returns.
        final String request_uid = unionId;

        GrantApiClient.getInstance().getApi().bindThirdWx(sign_val, timestampSec, sign, modular_id).enqueue(new ApiCallback<NetRespUserWxInfo>() {
            @Override
            public void onError(Call<NetRespUserWxInfo> call, Throwable t) {
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.dismissLoadingDialog();
                    LoginPresenter.this.view.showToast("微信登录失败，请稍后重试，或更换其它登录方式");
                }
            }

            @Override
            public void onSuccess(Call<NetRespUserWxInfo> call, Response<NetRespUserWxInfo> response) {
                // The result is dropped after release.
                if (LoginPresenter.this.view == null) {
                    return;
                }

                LoginPresenter.this.view.dismissLoadingDialog();

                // Any missing layer, including missing data, ends in the generic toast, so a 10005
                // response without data also gets the toast.
                if (response != null && response.isSuccessful() && response.body() != null
                        && response.body().data != null) {
                    if (response.body().isSuccessful()) {
                        // Same user: the saved JSON is turned back into a String map through the
                        // TypeToken, and the normal WeChat login runs with it.
                        if (response.body().data.uid.equals(request_uid)) {
                            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
                            Map<String, String> paramsMap = new Gson().fromJson(recs, type);
                            LoginPresenter.this.onOauthSuccess(paramsMap);
                        } else {
                            // A different user: the view gets the authorization JSON and that
                            // user's data as JSON.
                            String json = new Gson().toJson(response.body().data);
                            LoginPresenter.this.view.onWxUserChecked(recs, json);
                        }
                    } else {
                        // Code 10005 passes the view an empty string instead of user data; other
                        // codes show the toast.
                        if (response.body().code == 10005) {
                            LoginPresenter.this.view.onWxUserChecked(recs, "");
                        } else {
                            LoginPresenter.this.view.showToast("微信登录失败，请稍后重试，或更换其它登录方式");
                        }
                    }
                } else {
                    LoginPresenter.this.view.showToast("微信登录失败，请稍后重试，或更换其它登录方式");
                }
            }
        });
    }

    /**
     * 发送登录短信验证码
     */
    @Override
    public void onOauthError(String phone) {
        // Despite its name, this method sends the login SMS code. It returns at once after
        // release, when the timer is null.
        if (countDownTimer == null) {
            return;
        }

        if (this.view == null) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            view.showToast("手机号不能为空");
            return;
        }
        if (phone.length() != 11) {
            view.showToast("手机号长度不正确");
            return;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            view.showToast("请输入正确的手机号格式");
            return;
        }

        // From here on, phone holds the encoded value used for signing and sending.
        phone = ModularIdCodec.encodeId(phone);
        // The same type value is both signed and sent.
        int type = 2;

        // The countdown starts before the request, so it runs even if sending fails.
        countDownTimer.start();

        // The Android id is signed after the encoded phone and type, but it is not a request
        // field; the millisecond time closes the signature.
        String unionId = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        final String time = String.valueOf(System.currentTimeMillis());
        String verify_sign = RequestSigner.sign(new StringBuilder(phone).append(type).append(unionId).append(time));
        LoginApiClient.getInstance().getApi()
                .sendSmsCode(phone, type, time, verify_sign, "1").enqueue(new MainThreadCallback<NetResp>() {
            @Override
            public void onFailureInMainThread(Call<NetResp> call, Throwable t) {
                if (LoginPresenter.this.view != null) {
                    LoginPresenter.this.view.showToast("发送失败，请稍后重试");
                }
            }

            @Override
            public void onResponseInMainThread(Call<NetResp> call, Response<NetResp> response) {
                if (LoginPresenter.this.view == null) {
                    return;
                }

                // The success toast appears only when every check passes. Anything else, including
                // a body flagged unsuccessful, gets the failure toast.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
                    view.showToast("发送成功");
                } else {
                    view.showToast("发送失败，请稍后重试");
                }
            }
        });
    }
}
