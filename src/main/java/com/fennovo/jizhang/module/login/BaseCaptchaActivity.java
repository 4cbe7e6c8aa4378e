/*
 * Shared screen for the SMS-code step of a phone flow. The number arrives as the "phone" intent
 * extra and is shown read-only. A send button asks the presenter for a code, and next step hands
 * the number and the typed code to the presenter for checking. Subclasses supply the presenter
 * through createPresenter and receive the outcome through the CaptchaView callbacks. The send
 * button starts disabled and is enabled again only when a countdown tick of 0 arrives.
 */
package com.fennovo.jizhang.module.login;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.EditTextPlus;

public abstract class BaseCaptchaActivity extends BaseLoginActivity
    implements View.OnClickListener, LoginContract.CaptchaView {

  TextView smsCaptchaButton;
  TextView nextStepButton;
  EditTextPlus phoneNumberInput;
  EditTextPlus captchaCodeInput;
  TextView captchaCountView;

  LoginContract.CaptchaPresenter presenter;

  @NonNull
  public abstract BaseCaptchaPresenter createPresenter();

  @Override
  public void onCountdownTick(long tick) {
    // A tick of 0 ends the countdown, so the send button is usable again and the count text is
    // cleared; any other tick, say 42, is formatted into captcha_count.
    if (tick == 0) {
      smsCaptchaButton.setEnabled(true);
      captchaCountView.setText("");
    } else {
      captchaCountView.setText(getString(R.string.captcha_count, tick));
    }
  }

  public String getPhone() {
    return getIntent().getStringExtra("phone");
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.smsCaptchaBtn:
        // Disabled before the request so repeated taps send one code; onCountdownTick(0)
        // re-enables it.
        smsCaptchaButton.setEnabled(false);
        presenter.sendSmsCaptcha(getPhone());
        break;
      case R.id.nextStep:
        String phone = phoneNumberInput.getPhoneNumber();
        String captchaCode = captchaCodeInput.getText().toString();
        presenter.verifyCaptcha(phone, captchaCode);
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sk_activity_login_captcha);

    phoneNumberInput = (EditTextPlus) findViewById(R.id.phoneNumber);
    captchaCodeInput = (EditTextPlus) findViewById(R.id.captchaCode);

    phoneNumberInput.setInputEditText(getPhone());
    phoneNumberInput.setInputEditTextEnable(false);

    captchaCountView = (TextView) findViewById(R.id.captchaCount);

    smsCaptchaButton = (TextView) findViewById(R.id.smsCaptchaBtn);
    smsCaptchaButton.setEnabled(false);
    smsCaptchaButton.setOnClickListener(this);

    nextStepButton = (TextView) findViewById(R.id.nextStep);
    nextStepButton.setEnabled(false);
    nextStepButton.setOnClickListener(this);

    // The presenter is created and started only after every view is found, so any callback it
    // triggers reaches set fields.
    presenter = createPresenter();
    presenter.start();

    captchaCodeInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Five characters keep next step disabled; six or more, such as 123456, enable it.
        if (s.length() >= 6) {
          nextStepButton.setEnabled(true);
        } else {
          nextStepButton.setEnabled(false);
        }
      }
    });

    cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(captchaCodeInput.getInputEditText());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (presenter != null) {
      // Detaching lets the presenter drop this view once the screen is gone.
      presenter.detachView(this);
    }
  }
}
