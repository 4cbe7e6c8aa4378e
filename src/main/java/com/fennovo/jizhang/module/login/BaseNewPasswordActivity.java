/*
 * Shared screen for choosing a new password at the end of a phone flow. It checks that the two
 * inputs match, encrypts the password with PasswordCrypto, and passes the phone number, SMS code
 * and ciphertext to the subclass's resetPassword. The phone number and code come from the "phone"
 * and "smsCode" intent extras that the subclasses' start methods set. The finish button and the
 * keyboard's done action on the confirm field both run submit.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.jizhang.common.login.PasswordCrypto;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.widget.EditTextPlus;

public abstract class BaseNewPasswordActivity extends BaseLoginActivity
    implements View.OnClickListener, LoginContract.NewPasswordView {

  EditTextPlus newPasswordInput;
  EditTextPlus newPasswordConfirmInput;

  private String getSmsCode() {
    return getIntent().getStringExtra("smsCode");
  }

  public void submit() {
    String pwd = newPasswordInput.getText()
        .toString();
    String pwdConfirm = newPasswordConfirmInput.getText()
        .toString();

    // An empty password only shows a toast; a mismatch such as abc against abd shows another
    // toast, and nothing is sent.
    if (TextUtils.isEmpty(pwd)) {
      showToast(getString(R.string.input_password_tip));
      return;
    }
    if (!TextUtils.isEmpty(pwd)) {
      if (!pwd.equals(pwdConfirm)) {
        showToast(getString(R.string.password_and_confirm_password_not_same));
        return;
      }
      String phone = getPhone();
      String code = getSmsCode();
      // Only the encrypted form reaches resetPassword.
      String newPwd = PasswordCrypto.encrypt(newPasswordInput.getText()
          .toString());

      resetPassword(phone, code, newPwd);
    }
  }

  protected abstract void resetPassword(String phone, String code, String pwd);

  /**
   * Does nothing here; subclasses override it to react to a completed reset.
   */
  @Override
  public void onPasswordReset() {

  }

  public String getPhone() {
    return getIntent().getStringExtra("phone");
  }

  @Override
  public void onClick(View view) {
    submit();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sk_activity_login_new_password);

    newPasswordInput = (EditTextPlus) findViewById(R.id.newPassword);
    newPasswordConfirmInput = (EditTextPlus) findViewById(R.id.newPasswordConfirm);
    findViewById(R.id.finish).setOnClickListener(this);
    newPasswordConfirmInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          submit();
        }
        // Returning false leaves the action unconsumed, so the editor's default done handling
        // still runs after submit.
        return false;
      }
    });

    cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(newPasswordInput.getInputEditText());
  }
}
