/*
 * Shows the account held in UserSession so the user can keep it or switch back to the last stored
 * account. onCreate finds the views and wires both buttons, then fills the views from the session.
 * Continuing discards the last account and returns RESULT_OK with a useCurrentAccount extra, which
 * isUseCurrentAccount reads back. Choosing the last account logs out and clears the current one,
 * restores the last one and finishes without setting a result here. Subclasses hook in through
 * onResumeAccepted, onLastAccountCleared and prepareForRelogin.
 */
package com.fennovo.jizhang.common.login;

import com.fennovo.jizhang.common.login.api.GrantApiClient;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.common.utils.DeviceUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.base.JiZhangBaseActivity;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.yanzhenjie.sofia.StatusUtils;
public class LoginResumeAccountCheckActivity extends JiZhangBaseActivity {
  TextView lastAccountView;
  TextView continueButton;
  TextView loginTypeView;
  TextView userNameView;
  SimpleDraweeView avatarView;

  /**
   * With no stored user, the views keep their layout contents. The nickname is written first as a
   * default. A login type of "wx" or "phone" then replaces the label and both name fields; any
   * other value keeps the nickname and leaves loginTypeView unchanged.
   */
  private void bindUserInfo() {
    JiZhangUserInfo u = UserSession.getUserInfo();
    if (u == null) {
      return;
    }

    avatarView.setImageURI(u.photo);
    userNameView.setText(u.nickname());
    lastAccountView.setText(getString(R.string.login_last_account, u.nickname()));

    String loginTypeAlert = UserSession.getLoginType();
    if ("wx".equals(loginTypeAlert)) {
      loginTypeView.setText("（微信登录）");
      userNameView.setText(u.wx_nick());
      lastAccountView.setText(getString(R.string.login_last_account, u.wx_nick()));
    } else if ("phone".equals(loginTypeAlert)) {
      loginTypeView.setText("（手机登录）");
      String telnum = u.DecPhone();
      userNameView.setText(LoginHelper.formatWithDashes(u.DecPhone()));
      // The button shows only the last four digits, so a DecPhone() value of "13812345678" gives
      // "5678".
      lastAccountView.setText(getString(R.string.login_last_account, telnum.substring(telnum.length() - 4)));
    }
  }

  private void setupImmersiveStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      View decorView = window.getDecorView();
      int uiOptions = decorView.getSystemUiVisibility();

      // These flags let the layout draw under the status bar with stable insets, so the
      // transparent status bar color set below shows the content beneath it.
      uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

      decorView.setSystemUiVisibility(uiOptions);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);

      // Devices reported by DeviceUtils need an extra system UI flag before Android P
      if (DeviceUtils.isLightStatusBarSupported() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        uiOptions = decorView.getSystemUiVisibility() | 0x80;
        decorView.setSystemUiVisibility(uiOptions);
      }
    }
  }

  /**
   * Reads the extra that onContinueCurrentAccount puts in its result. It is false when the extra
   * is absent, as on the path through onLoginLastAccount, which sets no result.
   */
  public static boolean isUseCurrentAccount(Intent intent) {
    return intent.getBooleanExtra("useCurrentAccount", false);
  }

  /**
   * Empty hook that runs after the session has switched to the restored last account and before
   * the activity finishes.
   */
  protected void onLastAccountCleared() {
  }

  /**
   * For a subclass that opens the login screen for the restored account. The API clients keep the
   * user id they were built with in their user agent, so they are rebuilt for the account now
   * stored.
   */
  protected void prepareForRelogin() {
    LoginApiClient.reset();
    GrantApiClient.reset();
  }


  @Override
  protected void onCreate(@Nullable Bundle ins) {
    super.onCreate(ins);
    setContentView(R.layout.sk_jizhang_activity_login_resume_account_check);

    StatusUtils.setStatusBarDarkFont(this, true);
    setupImmersiveStatusBar();

    lastAccountView = findViewById(R.id.loginLastAccountBtn);
    continueButton = findViewById(R.id.continueUseCurrentAccountBtn);
    loginTypeView = findViewById(R.id.loginType);
    userNameView = findViewById(R.id.userName);
    avatarView = findViewById(R.id.userAvatar);

    lastAccountView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onLoginLastAccount();
      }
    });

    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onContinueCurrentAccount();
      }
    });

    // Runs last because it writes into the views found above.
    bindUserInfo();
  }

  /**
   * Empty hook that runs after RESULT_OK is set and before finish, so a subclass can act on the
   * accepted account.
   */
  protected void onResumeAccepted() {
  }

  protected void onContinueCurrentAccount() {
    // The stored last account is dropped before the result is set, so keeping the current account
    // removes the choice to switch back.
    UserSession.discardLastAccount();
    Intent data = new Intent();
    data.putExtra("useCurrentAccount", true);
    setResult(RESULT_OK, data);
    onResumeAccepted();
    finish();
  }

  protected void onLoginLastAccount() {
    // The current account is logged out and cleared before the last account is restored into its
    // place. onLastAccountCleared therefore sees the restored session.
    UserSession.logoutCurrentAccount();
    UserSession.clearCurrentAccount();
    UserSession.restoreLastAccount();
    onLastAccountCleared();
    finish();
  }
}
