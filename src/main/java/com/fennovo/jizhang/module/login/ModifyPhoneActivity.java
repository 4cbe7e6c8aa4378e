/*
 * First step of changing the phone number. The current phone from the Intent is shown in a
 * disabled field, the user types the password, and the next-step button passes both to
 * ModifyPhonePresenter.verifyAccount. When the presenter calls onPasswordVerified, the screen
 * opens ModifyPhoneConfirmActivity so a new number can be entered.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.widget.EditTextPlus;

/**
 * 修改手机号,第一步 验证信息
 */
public class ModifyPhoneActivity extends BaseSubToolbarActivity implements View.OnClickListener,
        LoginContract.ModifyPhoneView {

    EditTextPlus phoneInput;
    EditTextPlus passwordInput;
    ModifyPhonePresenter presenter;

    public static void start(Context context, String phone) {
        Intent i = new Intent(context, ModifyPhoneActivity.class);
        i.putExtra("phone", phone);
        context.startActivity(i);
    }

    /** Starts it for a result; the caller's onActivityResult receives requestCode. */
    public static void start(android.app.Activity activity, String phone, int requestCode) {
        Intent i = new Intent(activity, ModifyPhoneActivity.class);
        i.putExtra("phone", phone);
        activity.startActivityForResult(i, requestCode);
    }

    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public void onPasswordVerified(String phone) {
        ModifyPhoneConfirmActivity.start(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextStep: {
                String phone = phoneInput.getPhoneNumber();
                String password = passwordInput.getText().toString();
                presenter.verifyAccount(phone, password);
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_activity_modify_phone);
        setToolBarTitle("验证当前账号");

        phoneInput = (EditTextPlus) findViewById(R.id.phoneNumber);
        passwordInput = (EditTextPlus) findViewById(R.id.password);
        // The phone field is read-only, so the account checked is the one passed in;
        // getPhoneNumber still reads it for verifyAccount.
        phoneInput.setInputEditTextEnable(false);
        findViewById(R.id.nextStep).setOnClickListener(this);

        String phone = getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setInputEditText(phone);
        }

        presenter = new ModifyPhonePresenter(this);

        // Focus and keyboard go to the password, the only field the user fills in.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(passwordInput.getInputEditText());
    }

}
