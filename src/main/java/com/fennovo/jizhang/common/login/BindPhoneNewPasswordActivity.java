package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.common.utils.KeyboardUtils;

/**
 * Last step of binding a phone: the phone, the verified code and the encrypted password go to the
 * server (BindWechatPresenter).
 */
public class BindPhoneNewPasswordActivity extends BaseNewPasswordActivity {

    BindWechatPresenter presenter;

    public static void start(Context context, String phone, String smsCode) {
        Intent intent = new Intent(context, BindPhoneNewPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new BindWechatPresenter(this) {
            @Override
            protected String getModuleName() {
                return "绑定手机号";
            }
        };
    }

    /** For a subclass that restyles the views after onCreate: the screen is ready for input. */
    protected void onViewsReady() {
        KeyboardUtils.showKeyboard(passwordInput.getInputEditText());
    }

    @Override
    protected void onPasswordSubmit(String phone, String smsCode, String v) {
        presenter.bindWechat(phone, v, smsCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release(this);
        }
    }
}
