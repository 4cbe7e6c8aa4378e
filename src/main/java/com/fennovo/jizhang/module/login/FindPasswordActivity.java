package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

/**
 * First step of password recovery. The confirmed number goes to FindPasswordCaptchaActivity.
 */
public class FindPasswordActivity extends BasePhoneConfirmActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, FindPasswordActivity.class));
  }

  /** Starts it for a result; the caller's onActivityResult receives requestCode. */
  public static void start(android.app.Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, FindPasswordActivity.class), requestCode);
  }

  @Override
  protected LoginContract.PhoneConfirmPresenter createPresenter() {
    // Uses the default layout from getLayoutId.
    return new FindPasswordPhonePresenter(this);
  }

  @Override
  public void onPhoneConfirmed(String phone) {
    FindPasswordCaptchaActivity.start(this, phone);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("找回密码");
  }
}
