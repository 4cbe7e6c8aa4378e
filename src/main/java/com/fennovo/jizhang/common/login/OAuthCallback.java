package com.fennovo.jizhang.common.login;

import android.content.Context;

import java.util.Map;

/**
 * What a WeChat sign-in screen asks of its presenter (BaseLoginPresenter) around the third-party
 * authorisation.
 */
public interface OAuthCallback {

    /** The third party authorised the user; paramsMap holds what it returned. */
    void onOauthSuccess(Map<String, String> paramsMap);

    /** The user left the authorisation. */
    void onOauthCancel();

    /** Names the screen the sign-in starts from, for the analytics events. */
    void setAccount(String account);

    void release(Context context);
}
