package com.fennovo.jizhang.common.login;

import android.content.Context;

/**
 * The last step of binding a phone to the account (or registering it): send the phone with the
 * password and the third value the step has (platform or SMS code).
 */
public interface BindAccountAction {

    void bindWechat(String phone, String password, String extra);

    void release(Context context);
}
