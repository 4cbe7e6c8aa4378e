/*
 * Second step of binding a new phone. BasePhoneConfirmActivity runs with a
 * BindPhoneConfirmPresenterImpl, and when onCodeVerified is called, its argument is handed to
 * ModifyPhoneCaptchaActivity as the phone extra for the captcha step.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

/**
 * 绑定手机号的第二步,验证输入的手机号
 */
public class ModifyPhoneConfirmActivity extends BasePhoneConfirmActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPhoneConfirmActivity.class));
    }

    @Override
    protected LoginContract.PhoneConfirmPresenter createPresenter() {
        return new BindPhoneConfirmPresenterImpl(this);
    }

    @Override
    public void onCodeVerified(String code) {
        // This screen is not finished, so it stays underneath the captcha step.
        ModifyPhoneCaptchaActivity.start(this, code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle("绑定新手机号");
    }

}
