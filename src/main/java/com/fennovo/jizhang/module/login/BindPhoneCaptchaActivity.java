/*
 * SMS-code step of phone binding. It is started with the number as the "phone" extra and uses a
 * BindPhoneCaptchaPresenter whose getTitle returns the toolbar's title. A verified code moves on
 * to BindPhoneNewPasswordActivity with the number and code.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BindPhoneCaptchaActivity extends BaseCaptchaActivity {

  public static void start(Context context, String phone) {
    Intent intent = new Intent(context, BindPhoneCaptchaActivity.class);
    intent.putExtra("phone", phone);
    context.startActivity(intent);
  }

  @NonNull
  @Override
  public BaseCaptchaPresenter createPresenter() {
    return new BindPhoneCaptchaPresenter(this) {
      @Override
      protected String getTitle() {
        return "绑定手机号";
      }
    };
  }

  @Override
  public void onCaptchaVerified(String phone, String smsCode) {
    // Carries both values forward as extras for the password step.
    BindPhoneNewPasswordActivity.start(this, phone, smsCode);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("绑定手机号");
  }
}
