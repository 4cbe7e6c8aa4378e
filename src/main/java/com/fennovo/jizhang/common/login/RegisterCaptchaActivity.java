package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Captcha step of registration: the code sent by RegisterActivity is checked, and the verified code
 * goes on with the phone to RegisterPwdActivity.
 */
public class RegisterCaptchaActivity extends BaseCaptchaActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, RegisterCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BaseSmsPresenter createPresenter() {
        return new BaseSmsPresenter(this) {
            @Override
            public void sendSmsCode(String phone, int method) {
                // Sent again by the signed request that sent the first code.
                RegisterPhonePresenter.registerMobile(phone).enqueue(createCallback());
            }

            @Override
            protected String getModuleName() {
                return "注册";
            }
        };
    }

    @Override
    public void showError(String phone, String code) {
        RegisterPwdActivity.start(this, phone, code);
    }
}
