package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * What a sign-in screen asks of its presenter (LoginPresenter): signing in by WeChat / QQ or by
 * phone, and the steps after the third-party authorisation.
 */
public interface ThirdPartyLoginView {

    void loginWithWechat(Activity activity);

    void loginWithQq(Activity activity);

    /** The third party authorised the user; paramsMap holds what it returned. */
    void onOauthSuccess(Map<String, String> paramsMap);

    /** Sign in with phone and password. */
    void onOauthFailed(String phone, String code);

    /** Request an SMS code for the phone. */
    void onOauthError(String phone);

    /** Sign in with phone and SMS code. */
    void bindAccount(String phone, String code);

    /** Go on with the WeChat sign-in for the chosen account. */
    void onRegisterSuccess(String sign, String unionId, String recs);

    void release(Context context);
}
