package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.base.HostContract;

/**
 * A screen where the user enters a phone number (BasePhonePresenter).
 */
public interface PhoneLoginView extends HostContract.ActivityView {

    /** The number passed the format checks. */
    void clearInput();

    /** The server accepted the phone; the screen goes on with it. */
    void showPhoneError(String phone);
}
