package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fennovo.common.utils.KeyboardUtils;

/**
 * Captcha step of binding a phone (BindPhonePresenter2). The verified code goes on with the phone
 * to BindPhoneNewPasswordActivity.
 */
public class BindPhoneCaptchaActivity extends BaseCaptchaActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, BindPhoneCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BaseSmsPresenter createPresenter() {
        return new BindPhonePresenter2(this) {
            @Override
            protected String getModuleName() {
                return "绑定手机号";
            }
        };
    }

    /** For a subclass that restyles the views after onCreate: the screen is ready for input. */
    protected void onViewsReady() {
        KeyboardUtils.showKeyboard(captchaInput.getInputEditText());
    }

    @Override
    public void showError(String phone, String code) {
        BindPhoneNewPasswordActivity.start(this, phone, code);
    }
}
