/*
 * First step of phone binding. A BindPhoneConfirmPresenterImpl checks the typed number, and once
 * it is confirmed the number is passed to BindPhoneCaptchaActivity. Both start overloads open the
 * screen without extras.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

public class BindPhoneConfirmActivity extends BasePhoneConfirmActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, BindPhoneConfirmActivity.class));
  }

  /** Starts it for a result; the caller's onActivityResult receives requestCode. */
  public static void start(android.app.Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, BindPhoneConfirmActivity.class), requestCode);
  }

  @Override
  protected LoginContract.PhoneConfirmPresenter createPresenter() {
    return new BindPhoneConfirmPresenterImpl(this) {
      @Override
      protected String getTitle() {
        // The same title string the toolbar gets in onCreate.
        return "绑定手机号";
      }
    };
  }

  @Override
  public void onPhoneConfirmed(String phone) {
    // The next screen reads this as its "phone" extra.
    BindPhoneCaptchaActivity.start(this, phone);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("绑定手机号");
  }

}
