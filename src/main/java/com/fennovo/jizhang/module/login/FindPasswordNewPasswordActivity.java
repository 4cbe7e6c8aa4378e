/*
 * Final step of password recovery. The base class's submit calls resetPassword, which forwards to
 * a FindPasswordNewPasswordPresenterImpl. onPasswordReset is not overridden, so the base's empty
 * version runs.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

public class FindPasswordNewPasswordActivity extends BaseNewPasswordActivity {

  LoginContract.FindPasswordNewPresenter presenter;

  public static void start(Context context, String phone, String smsCode) {
    Intent intent = new Intent(context, FindPasswordNewPasswordActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("smsCode", smsCode);
    context.startActivity(intent);
  }

  @Override
  protected void resetPassword(String phone, String code, String pwd) {
    presenter.resetPassword(phone, code, pwd);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("找回密码");
    // Must follow super.onCreate, which finds newPasswordInput; before it the field is null.
    newPasswordInput.setLeftText("新密码");
    presenter = new FindPasswordNewPasswordPresenterImpl(this);
  }
}
