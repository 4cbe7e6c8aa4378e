/*
 * Drives the SMS captcha step of the login flow: it shows the phone number from the intent's
 * "phone" extra in a read-only field, lets the user request and type a code, and forwards both
 * actions to the presenter that the subclass creates. The presenter reports back through
 * startCountdown, which shows the remaining time and re-enables the request button at zero. The
 * next-step button stays disabled until six characters are typed. Subclasses hook in through
 * onSmsRequested and onNextStep, which run before the presenter call.
 */
package com.fennovo.jizhang.common.login;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.EditTextPlus;

public abstract class BaseCaptchaActivity extends BaseLoginActivity implements VerifyCodeView,
    View.OnClickListener {

  @NonNull
  public abstract BaseSmsPresenter createPresenter();

  EditTextPlus captchaInput;

  TextView nextStepButton;

  FindPwdView presenter;
  EditTextPlus phoneInput;

  TextView smsCaptchaButton;

  int smsType = 1;
  TextView captchaCountView;
  View rootLayout;

  /**
   * A lastTime of 0 ends the countdown: the request button becomes clickable and the label is
   * cleared. Any other value, such as 42, is formatted into the captcha_count string and the
   * button keeps its current state.
   */
  @Override
  public void startCountdown(long lastTime) {
    if (lastTime == 0L) {
      smsCaptchaButton.setEnabled(true);
      captchaCountView.setText("");
    } else {
      captchaCountView.setText(getString(R.string.captcha_count, lastTime));
    }
  }

  @Override
  public void onClick(View v) {
    int add = R.id.nextStep;
    int id = v.getId();
    if (add == id) {
      onNextStep();
      String phoneNumber = phoneInput.getPhoneNumber();
      String sendSms = captchaInput.getText().toString();
      presenter.showResult(phoneNumber, sendSms);

    } else if (R.id.smsCaptchaBtn == id) {
      // Disabling before the request blocks repeated taps until the countdown finishes.
      onSmsRequested();
      smsCaptchaButton.setEnabled(false);
      presenter.sendSmsCode(getPhone(), smsType);
    }

  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    adjustRootPadding();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sk_jizhang_activity_login_captcha);

    com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this,true);
    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, com.fennovo.jizhang.common.R.color.default_status_bar_color));
    } else {
      com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(activity, Color.WHITE);
    }

    rootLayout = findViewById(R.id.rootLl);

    phoneInput = findViewById(R.id.phoneNumber);
    captchaInput = findViewById(R.id.captchaCode);
    phoneInput.setInputEditText(getPhone());
    phoneInput.setInputEditTextEnable(false);

    captchaCountView = findViewById(R.id.captchaCount);
    smsCaptchaButton = findViewById(R.id.smsCaptchaBtn);
    // Starts disabled; within this class only startCountdown(0) enables it.
    smsCaptchaButton.setEnabled(false);
    smsCaptchaButton.setOnClickListener(this);

    nextStepButton = findViewById(R.id.nextStep);
    nextStepButton.setEnabled(false);
    nextStepButton.setOnClickListener(this);

    presenter = createPresenter();
    presenter.showLoading();

    captchaInput.addTextWatcher(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // Six characters is the threshold: typing the sixth enables the button, and deleting back
        // to five disables it again.
        if (s.length() >= 6) {
          nextStepButton.setEnabled(true);
        } else {
          nextStepButton.setEnabled(false);
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    KeyboardUtils.showKeyboard(captchaInput.getInputEditText());

    adjustRootPadding();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // presenter is null only when onCreate did not reach createPresenter.
      presenter.release(this);
    }
  }

  protected void onSmsRequested() {
  }

  protected void onNextStep() {

  }

  public String getPhone() {
    return getIntent().getStringExtra("phone");
  }

  /**
   * On foldable displays the sk_fold_margin dimension becomes left and right padding; on other
   * displays padding is reset to zero, so no stale padding remains after a change. Runs from
   * onCreate and on each configuration change.
   */
  private void adjustRootPadding() {
    if (AppUtils.isFoldableDisplay(this)) {
      int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
      rootLayout.setPadding(padding, 0, padding, 0);
    } else {
      rootLayout.setPadding(0, 0, 0, 0);
    }
  }

}
