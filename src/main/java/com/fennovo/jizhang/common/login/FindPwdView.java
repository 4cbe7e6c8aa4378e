package com.fennovo.jizhang.common.login;

import android.content.Context;

/**
 * What an SMS-code screen asks of its presenter (BaseSmsPresenter).
 */
public interface FindPwdView {

    /** Requests an SMS code for the phone; method names the purpose of the code. */
    void sendSmsCode(String phone, int method);

    /** Checks the code the user typed for the phone. */
    void showResult(String phone, String verifyCode);

    /** Starts the countdown before another code may be requested. */
    void showLoading();

    void release(Context context);
}
