package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * A sign-in screen (phone + SMS / password, WeChat) as LoginPresenter drives it. The int "type"
 * arguments name the way of signing in: 0 phone, 1 SMS, 2 WeChat.
 */
public interface RegisterView extends HostContract.ActivityView {

    void showPhoneError(String msg);

    /** The WeChat sign-in needs the account chosen or confirmed: the auth data and more data. */
    void showCodeError(String response, String data);

    /** The WeChat account may be bound to another user: let the user choose. */
    void showPasswordError(String openId, String nickname);

    void showRegisterError(int type, String msg);

    /** Seconds until another SMS code may be requested; 0 enables the button again. */
    void showCountdown(int count);

    /** Sign-in of the given type succeeded. */
    void setCountdown(int type);

    /**
     * The WeChat account was checked: the auth JSON and, when another user owns it, that user's
     * data as JSON ("" otherwise). The screen lets the user choose, as for showPasswordError.
     */
    default void onWxUserChecked(String authJson, String userJson) {
        showPasswordError(authJson, userJson);
    }
}
