/*
 * Phone-and-password login screen: onCreate binds the layout's views, routes their clicks to
 * onClick, and hands typed credentials or Wx auth data to a PhoneLoginPresenterImpl. That
 * presenter answers through the PhoneLoginView methods, which show or hide the loading dialog and
 * the error dialogs. The screen closes itself when a PhoneLoginSuccessEvent is posted on the
 * default EventBus, so it registers in onCreate and unregisters in onDestroy. startFromBottom sets
 * the bottom_to_top extra, which finish later reads to pick the exit animation, and onResume and
 * onPause are forwarded to LoginHelper.
 */
package com.fennovo.jizhang.module.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.RegisterActivity;
import com.fennovo.common.base.BaseActivity;
import com.fennovo.jizhang.event.PhoneLoginSuccessEvent;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.widget.EditTextPlus;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhoneActivity extends BaseActivity implements View.OnClickListener, LoginContract.PhoneLoginView {

    EditTextPlus phoneInput;
    EditTextPlus passwordInput;
    TextView loginButton;
    TextView registerButton;
    TextView findPasswordButton;
    TextView wxLoginButton;
    View closeButton;
    LoginContract.PhoneLoginPresenter presenter;
    /**
     * Kept between showLoading and hideLoading so that a second showLoading, while one dialog is
     * still visible, does not stack another on top.
     */
    AlertDialog loadingDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

    /** Starts it for a result; the caller's onActivityResult receives requestCode. */
    public static void start(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginPhoneActivity.class), requestCode);
    }

    /**
     * Adds the bottom_to_top extra; isBottomToTop reads it back and finish then plays fade_in with
     * bottom_to_top_out in place of the default transition.
     */
    public static void startFromBottom(Context context) {
        Intent i = new Intent(context, LoginPhoneActivity.class);
        i.putExtra("bottom_to_top", true);
        context.startActivity(i);
    }

    @Override
    public void showPasswordErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage("账号或密码错误,找回密码？")
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showAccountLockedDialog() {
        // Its positive button opens FindPasswordActivity, and the negative one only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("账号或密码错误次数过多，请1小时后再试")
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FindPasswordActivity.start(LoginPhoneActivity.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLoading() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated calls leave one dialog on screen. setCancelable(false) keeps a back press from
        // dismissing it while the request runs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.sk_widget_logging)
                    .setCancelable(false)
                    .create();
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Null and not-showing cases are skipped, so calling this before showLoading or twice in a
        // row does nothing. The reference is kept, and the next showLoading replaces it because
        // isShowing is then false.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The screen's layout; a variant of the app may give its own with the same views. */
    protected int getLayoutId() {
        return R.layout.sk_activity_login_phone;
    }

    public boolean isBottomToTop() {
        return getIntent().getBooleanExtra("bottom_to_top", false);
    }

    @Override
    public void finish() {
        // super.finish runs first and the transition override follows it, which is the order
        // overridePendingTransition needs to apply to this finish.
        super.finish();

        if (isBottomToTop()) {
            overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                // The phone is read through EditTextPlus.getPhoneNumber while the password is
                // taken as typed; no check is made here, and both values go straight to
                // presenter.login even when empty.
                final String phoneNumber = phoneInput.getPhoneNumber();
                final String password = passwordInput.getText().toString();
                presenter.login(phoneNumber, password);
                break;
            case R.id.findPassword:
                FindPasswordActivity.start(this);
                break;
            case R.id.register:
                RegisterActivity.start(this);
                Analytics.onEventLabel(this, "注册", "点击注册");
                break;
            case R.id.wxLogin:
                // LoginHelper.wxLogin gathers the auth map, and the callback forwards it unchanged
                // to presenter.loginWithWx.
                LoginHelper.wxLogin(this, new LoginHelper.WxLoginCallback() {
                    @Override
                    public void onAuthData(Map<String, String> data) {
                        presenter.loginWithWx(data);
                    }
                });
                break;
            case R.id.closeBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        phoneInput = (EditTextPlus) findViewById(R.id.phoneNumber);
        passwordInput = (EditTextPlus) findViewById(R.id.phonePassword);
        loginButton = (TextView) findViewById(R.id.login);
        registerButton = (TextView) findViewById(R.id.register);
        findPasswordButton = (TextView) findViewById(R.id.findPassword);
        wxLoginButton = (TextView) findViewById(R.id.wxLogin);
        closeButton = findViewById(R.id.closeBtn);

        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        findPasswordButton.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Created inside onCreate, before any click can be delivered, so onClick always finds a
        // presenter.
        presenter = new PhoneLoginPresenterImpl(this);

        // Pairs with unregister in onDestroy; without it onMessageEvent would never run and the
        // screen would stay open after a successful login.
        EventBus.getDefault().register(this);
        // Prefills the last phone used to log in, if there is one. Focus and the soft keyboard
        // still go to the phone field.
        String phone = UserManager.getLastLoginPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setInputEditText(phone);
        }
        cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(phoneInput.getInputEditText());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs finish on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhoneLoginSuccessEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        LoginHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        LoginHelper.onPause(this);
    }

}
