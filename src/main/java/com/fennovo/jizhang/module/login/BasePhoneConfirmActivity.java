/*
 * Shared first step of a phone flow. The user types a number, and next step becomes active once
 * the formatted text reaches 13 characters. A tap on next step asks the presenter to check the
 * number. showConfirmDialog is a PhoneConfirmView callback that this class never calls itself; it
 * shows the number, and its positive button passes the number to confirmPhone. Subclasses supply
 * the presenter and can replace the layout through getLayoutId.
 */
package com.fennovo.jizhang.module.login;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.EditTextPlus;

public abstract class BasePhoneConfirmActivity extends BaseLoginActivity
    implements View.OnClickListener, LoginContract.PhoneConfirmView {

  EditTextPlus phoneNumberInput;
  TextView nextStepButton;

  LoginContract.PhoneConfirmPresenter presenter;

  /**
   * Overridable; any replacement layout must still contain the phoneNumber and nextStep views that
   * onCreate looks up.
   */
  protected int getLayoutId() {
    return R.layout.sk_activity_login_phone_confirm;
  }

  protected abstract LoginContract.PhoneConfirmPresenter createPresenter();

  @Override
  public void showConfirmDialog() {
    // The message shows the input text as typed, separators included, while the positive button
    // re-reads the digits through getPhoneNumber at click time.
    String phone = phoneNumberInput.getText()
        .toString();
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请确认手机号码")
        .setMessage(phone)
        .setPositiveButton("好", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            String phone = BasePhoneConfirmActivity.this.phoneNumberInput.getPhoneNumber();
            presenter.confirmPhone(phone);
          }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
          // Cancel does nothing beyond the dialog's own dismissal.
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {

          }
        })
        .create();
    dialog.show();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.nextStep:
        String phone = phoneNumberInput.getPhoneNumber();
        presenter.checkPhone(phone);
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());

    phoneNumberInput = (EditTextPlus) findViewById(R.id.phoneNumber);
    nextStepButton = (TextView) findViewById(R.id.nextStep);

    nextStepButton.setOnClickListener(this);
    nextStepButton.setEnabled(false);

    // Created after the views are found, before any click can reach presenter.
    presenter = createPresenter();

    cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(phoneNumberInput);

    phoneNumberInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // 13 characters: an 11-digit number with its two separators
        if (s.length() == 13) {
          nextStepButton.setEnabled(true);
        } else {
          nextStepButton.setEnabled(false);
        }
      }
    });
  }
}
