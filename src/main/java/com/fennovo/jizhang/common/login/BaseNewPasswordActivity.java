/*
 * Collects a new password and its confirmation, checks them, and passes the phone, the SMS code
 * and the encrypted password to the subclass through onPasswordSubmit. The phone and SMS code come
 * from the intent extras "phone" and "smsCode". Submission starts from the finish button or from
 * the keyboard's done action on the confirmation field, and both paths run submitPassword. Every
 * edit in either field clears both error messages and decides again whether the finish button is
 * enabled.
 */
package com.fennovo.jizhang.common.login;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.utils.VibratorUtil;
import com.fennovo.jizhang.common.widget.EditTextPlus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseNewPasswordActivity extends BaseLoginActivity implements LoginNavigator, View.OnClickListener {

  EditTextPlus passwordInput;
  EditTextPlus confirmInput;
  TextView finishButton;
  View rootLayout;
  View logoView;

  @Override
  public void navigateToMain() {

  }

  @Override
  public void onClick(View view) {
    submitPassword();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sk_jizhang_activity_login_new_password);

    com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this,true);
    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, com.fennovo.jizhang.common.R.color.default_status_bar_color));
    } else {
      com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(activity, Color.WHITE);
    }
    // Initialised with this activity before any submitPassword call can vibrate.
    VibratorUtil.INSTANCE.init(this);

    rootLayout = findViewById(R.id.rootLl);
    logoView = findViewById(R.id.topLogoIv);

    passwordInput = findViewById(R.id.newPassword);
    confirmInput = findViewById(R.id.newPasswordConfirm);
    confirmInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves the event unconsumed, so the IME's own done handling still runs
        // after the submit attempt.
        if (i == EditorInfo.IME_ACTION_DONE) {
          submitPassword();
        }
        return false;
      }
    });
    KeyboardUtils.showKeyboard(passwordInput.getInputEditText());
    passwordInput.setEditListener(new EditTextPlus.EditListener() {
      @Override
      public void onEditChanged() {
        refreshFinishButton();
      }
    });
    confirmInput.setEditListener(new EditTextPlus.EditListener() {
      @Override
      public void onEditChanged() {
        refreshFinishButton();
      }
    });

    finishButton = findViewById(R.id.finish);
    finishButton.setOnClickListener(this);

    refreshFinishButton();
    adjustRootPadding();
  }

  public String getPhone() {
    return getIntent().getStringExtra("phone");
  }

  private String getSmsCode() {
    return getIntent().getStringExtra("smsCode");
  }

  /**
   * Enabled only when both fields are non-empty; format and match are checked later in
   * submitPassword. Because errors are cleared here, an error from a failed submit disappears as
   * soon as the user edits either field.
   */
  private void refreshFinishButton() {
    this.passwordInput.setError("");
    this.confirmInput.setError("");
    String password = passwordInput.getText().toString();
    String confirmPassword = confirmInput.getText().toString();
    if (password.equals("") || confirmPassword.equals("")) {
      finishButton.setEnabled(false);
    } else {
      finishButton.setEnabled(true);
    }

  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    adjustRootPadding();
  }

  /**
   * Foldable displays pad both the root and the logo by sk_fold_margin on left and right; other
   * displays reset both to zero.
   */
  private void adjustRootPadding() {
    if (AppUtils.isFoldableDisplay(this)) {
      int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
      rootLayout.setPadding(padding, 0, padding, 0);
      logoView.setPadding(padding, 0, padding, 0);
    } else {
      rootLayout.setPadding(0, 0, 0, 0);
      logoView.setPadding(0, 0, 0, 0);
    }
  }

  protected abstract void onPasswordSubmit(String phone, String smsCode, String v);

  /**
   * Checks run in order and stop at the first failure with a vibration and an inline error. First
   * the password must fully match LoginHelper.passwordPattern, then the confirmation must equal it
   * exactly. So an invalid password with a different confirmation shows only the format error. The
   * keyboard is hidden before validation, so it also stays hidden when a check fails.
   */
  public void submitPassword() {

    KeyboardUtils.hideKeyboard(passwordInput, this);

    String password = passwordInput.getText().toString();
    String confirmPassword = confirmInput.getText().toString();

    passwordInput.setError("");
    confirmInput.setError("");

    Pattern pattern = LoginHelper.passwordPattern;
    Matcher matcher = pattern.matcher(password);
    if (!matcher.matches()) {
      VibratorUtil.INSTANCE.vibrate();
      passwordInput.setError("请输入6-16位数字、字母组合");
      return;
    }
    if (!password.equals(confirmPassword)) {
      VibratorUtil.INSTANCE.vibrate();
      confirmInput.setError(getString(R.string.password_and_confirm_password_not_same));
      return;
    }

    String phone = getPhone();
    String smsCode = getSmsCode();
    // Only the value returned by LoginHelper.encrypt reaches onPasswordSubmit, not the typed text.
    String encryptedPassword = LoginHelper.encrypt(passwordInput.getText().toString());

    onPasswordSubmit(phone, smsCode, encryptedPassword);

  }
}
