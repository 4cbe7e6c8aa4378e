package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * A screen that sends an SMS code and checks it.
 */
public interface VerifyCodeView extends HostContract.ActivityView {

    /** Seconds left before another code may be requested; 0 enables the button again. */
    void startCountdown(long lastTime);

    /**
     * Called when the server has accepted the code for the phone, so the screen can go on to its
     * next step with both.
     */
    void showError(String phone, String code);
}
