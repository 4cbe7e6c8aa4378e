/*
 * Final step of phone binding. The base class's submit calls resetPassword, which forwards to a
 * BindPhoneNewPasswordPresenterImpl, and a successful reset shows a toast and opens MainActivity.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.module.main.MainActivity;

public class BindPhoneNewPasswordActivity extends BaseNewPasswordActivity {

  /**
   * Set in onCreate; resetPassword relies on it, which holds because submit is only reached
   * through the screen's views.
   */
  LoginContract.BindPhoneNewPasswordPresenter presenter;

  public static void start(Context context, String phone, String smsCode) {
    Intent intent = new Intent(context, BindPhoneNewPasswordActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("smsCode", smsCode);
    context.startActivity(intent);
  }

  @Override
  protected void resetPassword(String phone, String code, String pwd) {
    presenter.resetPassword(phone, code, pwd);
  }

  @Override
  public void onPasswordReset() {
    // Overrides the empty base callback.
    BaseCaptchaPresenter.toast("绑定成功");
    MainActivity.start(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("绑定手机号");
    presenter = new BindPhoneNewPasswordPresenterImpl(this) {
      @Override
      protected String getTitle() {
        return "绑定手机号";
      }
    };
  }
}
