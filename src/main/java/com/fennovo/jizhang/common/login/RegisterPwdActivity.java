package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.model2.FinishEvent;
import com.fennovo.jizhang.event.PhoneLoginSuccessEvent;
import com.fennovo.jizhang.module.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Password step of registration (RegisterPwdPresenter): the phone, the verified code and the
 * encrypted password make the account, which is then signed in.
 */
public class RegisterPwdActivity extends BaseNewPasswordActivity {

    RegisterPwdPresenter presenter;

    public static void start(Context context, String phone, String smsCode) {
        Intent intent = new Intent(context, RegisterPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RegisterPwdPresenter(this);
    }

    @Override
    protected void onPasswordSubmit(String phone, String smsCode, String v) {
        presenter.bindWechat(phone, v, smsCode);
    }

    /** The account is made and stored: signed in as by phone, the main screen opens and the login screens close. */
    @Override
    public void navigateToMain() {
        UserManager.handleLoginResult(new Intent().putExtra("loginType", "phone"), this, true);
        EventBus.getDefault().post(new PhoneLoginSuccessEvent());
        EventBus.getDefault().post(new FinishEvent());
    }
}
