package com.fennovo.jizhang.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.model2.FinishEvent;
import com.fennovo.jizhang.common.widget.EditTextPlus;

/**
 * Phone step of registration (RegisterPhonePresenter): the number is checked, the server sends
 * the SMS code, and the accepted number goes on to RegisterCaptchaActivity. Once the account is
 * made and signed in, the caller gets RESULT_OK as for a phone sign-in.
 */
public class RegisterActivity extends BaseLoginActivity implements PhoneLoginView, View.OnClickListener {

    EditTextPlus phoneInput;
    RegisterPhonePresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /** first: the "first" extra that BaseLoginActivity.isFirstLogin reads. */
    public static void start(Activity activity, boolean first, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("first", first);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The screen's layout; a variant of the app may give its own with the same views. */
    protected int getLayoutId() {
        return R.layout.sk_activity_login_phone_confirm;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        phoneInput = findViewById(R.id.phoneNumber);
        findViewById(R.id.nextStep).setOnClickListener(this);
        presenter = new RegisterPhonePresenter(this);
        presenter.setLogTag(getFirstSuffix());
    }

    @Override
    public void onClick(View v) {
        presenter.checkPhoneNumber(phoneInput.getPhoneNumber());
    }

    /** The number passed the format checks: the SMS code is requested for it. */
    @Override
    public void clearInput() {
        presenter.sendSmsCode(phoneInput.getPhoneNumber(), 1);
    }

    @Override
    public void showPhoneError(String phone) {
        RegisterCaptchaActivity.start(this, phone);
    }

    @Override
    public void onMessageEvent(FinishEvent event) {
        setResult(RESULT_OK, new Intent().putExtra("loginType", "phone"));
        super.onMessageEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release(this);
        }
    }
}
