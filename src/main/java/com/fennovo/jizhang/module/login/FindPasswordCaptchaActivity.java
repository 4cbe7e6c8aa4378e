/*
 * SMS-code step of password recovery. It is started with the number as the "phone" extra and
 * checks codes through FindPasswordCaptchaPresenter. Once a code is verified it opens
 * FindPasswordNewPasswordActivity with the number and code.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FindPasswordCaptchaActivity extends BaseCaptchaActivity {

  public static void start(Context context, String phone) {
    Intent intent = new Intent(context, FindPasswordCaptchaActivity.class);
    intent.putExtra("phone", phone);
    context.startActivity(intent);
  }

  @NonNull
  @Override
  public BaseCaptchaPresenter createPresenter() {
    return new FindPasswordCaptchaPresenter(this);
  }

  @Override
  public void onCaptchaVerified(String phone, String smsCode) {
    // Both values become that screen's extras.
    FindPasswordNewPasswordActivity.start(this, phone, smsCode);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("找回密码");
  }
}
