package com.fennovo.jizhang.common.login;

import android.content.Context;

/**
 * Presenter of a screen where an SMS code is requested for a phone number (BasePhonePresenter).
 */
public interface SmsCodeView {

    /** Checks the phone number the user typed and tells the screen what is wrong with it. */
    void checkPhoneNumber(String phoneNumber);

    void sendSmsCode(String phone, int method);

    void release(Context context);
}
