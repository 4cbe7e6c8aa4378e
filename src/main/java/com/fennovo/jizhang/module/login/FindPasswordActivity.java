package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.event.PhoneLoginSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of password recovery. The confirmed number goes to FindPasswordCaptchaActivity; a
 * recovery that ends signed in returns RESULT_OK.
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

  /** The flow ended signed in: the caller gets RESULT_OK before the login screens close. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PhoneLoginSuccessEvent event) {
    setResult(RESULT_OK);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolBarTitle("找回密码");
  }
}
