/*
 * Last step of binding a new phone. The BaseCaptchaActivity flow is driven by the
 * ModifyPhoneCaptchaPresenter returned from createPresenter, and when onBindSuccess is called the
 * screen shows a toast and opens MainActivity.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.module.main.MainActivity;

/**
 * 绑定手机号，填写验证码，绑定成功后回到主页面
 */
public class ModifyPhoneCaptchaActivity extends BaseCaptchaActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPhoneCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BaseCaptchaPresenter createPresenter() {
        return new ModifyPhoneCaptchaPresenter(this);
    }

    @Override
    public void onBindSuccess(String token, String phone) {
        showToast("绑定成功");
        // The token and phone arguments are not used; only the toast and the navigation follow.
        MainActivity.start(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBarTitle("绑定新手机号");
    }

}
