/*
 * Shows a bottom-sheet login page that offers one-step sign-in to the account last used on the
 * device, read from UserSession. The stored login type picks between two modes. Phone mode toggles
 * between SMS code and password entry, and third-party app mode shows the stored nickname. Login,
 * code requests and app login are gated on the agreement tick; while it is unticked, a privacy
 * dialog runs the requested action only after confirmation. The presenter does the network work
 * and answers through the RegisterView callbacks, which update the code button and report clicks,
 * successes and failures through LoginReporter and Analytics.
 */
package com.fennovo.jizhang.common.login;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.common.utils.DeviceUtils;
import com.fennovo.common.utils.PackageUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseActivity;
import com.fennovo.jizhang.common.login.grant.LoginFastPwd;
import com.fennovo.jizhang.common.login.grant.LoginFastSms;
import com.fennovo.jizhang.common.login.grant.LoginFastWx;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.widget.EditTextPlus;
import com.fennovo.jizhang.module.login.FindPasswordActivity;
import com.fennovo.jizhang.module.login.LoginPhoneActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements RegisterView so the presenter can call back into the page, and
 * LoginWithInfoBottomDialog.Callback, whose click methods repeat the in-page toggle and switch
 * actions.
 */
public class LoginWithLastInfoActivity extends JiZhangBaseActivity implements View.OnClickListener, RegisterView, LoginWithInfoBottomDialog.Callback {

    /**
     * Created in initAvatarAndPresenter as a LoginPresenter bound to this view; it is null until
     * then, so only user actions, which come after onCreate, use it.
     */
    private ThirdPartyLoginView presenter;
    /**
     * Chooses password entry over SMS code within phone mode; only showLoginMode sets it, and it
     * starts false, so phone mode opens on SMS code.
     */
    private boolean isPasswordLogin;
    /**
     * True when the stored login type is "phone"; when false the page is in app mode and the text
     * watcher leaves the login button alone.
     */
    private boolean isPhoneLogin;
    /**
     * Stored session user; onCreate finishes the page before any view setup if it is null or has
     * neither a phone nor a nickname.
     */
    private JiZhangUserInfo userInfo;

    private SimpleDraweeView avatarView;
    private TextView idText;
    private LinearLayout phoneLayout;
    private TextView codeLoginView;
    private TextView findPasswordView;
    private TextView passwordLoginView;
    private TextView loginButton;
    private EditTextPlus passwordInput;
    private LinearLayout smsLayout;
    private EditTextPlus smsInput;
    private TextView getSmsButton;
    private TextView lastLoginTypeText;
    private LinearLayout findLayout;
    /**
     * Behavior of the fl_content sheet; with a peek height of 0 the collapsed state shows nothing,
     * which onSheetStateChanged treats as closing the page.
     */
    BottomSheetBehavior<View> bottomSheetBehavior;
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
    /**
     * Dimming layer whose alpha follows the sheet's slide offset.
     */
    private View maskView;
    /**
     * Area above the sheet; a tap on it collapses the sheet and so closes the page.
     */
    private View spaceView;
    private ImageView agreementCheckIcon;
    private TextView agreementText;
    private View rootLayout;

    /**
     * Builds the sentence prefix + user agreement + joiner + privacy policy from string resources.
     * Each title gets a grey colour and a clickable AgreementSpan over its full range, plus an
     * underline inset one character at each end. Example: with a 6-char prefix and an 8-char
     * title, colour and click cover 6..14 while the underline covers 7..13. The privacy title runs
     * to the end of the string.
     */
    private SpannableString createAgreementSpannable() {
        String readUserAgreement = getString(R.string.read_agreement);
        String userAgreement = getString(R.string.use_protocol);
        String he = getString(R.string.and);
        String privacyAgreement = getString(R.string.privacy_protocol);
        SpannableString spannableString = new SpannableString(readUserAgreement + userAgreement + he + privacyAgreement);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), readUserAgreement.length(), readUserAgreement.length() + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(1), readUserAgreement.length(), readUserAgreement.length() + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The +1/-1 offsets leave the first and last character of the title without an underline
        // while they stay clickable.
        spannableString.setSpan(new UnderlineSpan(), readUserAgreement.length() + 1, readUserAgreement.length() + userAgreement.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AFAFAF")), readUserAgreement.length() + userAgreement.length() + he.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(2), readUserAgreement.length() + userAgreement.length() + he.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), readUserAgreement.length() + userAgreement.length() + he.length() + 1, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Wires the agreement text and tick icon; the icon's selected state is the only record of
     * consent, and it starts unticked.
     */
    private void initAgreementView() {
        agreementText = findViewById(R.id.tv_read_user_agreement);
        agreementCheckIcon = findViewById(R.id.iv_agreement_select);
        agreementText.setText(createAgreementSpannable());
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the pressed-span colour.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
        agreementCheckIcon.setSelected(false);
        // Taps on the row or on the text toggle consent in onClick, without the privacy dialog.
        findViewById(R.id.ll_agreement).setOnClickListener(this);
        agreementText.setOnClickListener(this);
    }

    /**
     * Starts the sheet collapsed at zero height; onCreate expands it later so it slides in.
     * Dragging it down reaches the collapsed state and finishes the page.
     */
    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.fl_content));
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setDraggable(true);
        // Forwards sheet events to the activity's public handlers.
        bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LoginWithLastInfoActivity.this.onSheetStateChanged(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                LoginWithLastInfoActivity.this.onSheetSlide(slideOffset);
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    }

    /**
     * Must run after initViews, since avatarView is looked up there.
     */
    private void initAvatarAndPresenter() {
        presenter = new LoginPresenter(this);
        avatarView.setImageURI(userInfo.photo);
    }

    /**
     * Looks up every view and attaches listeners. It must precede showLoginMode or
     * showWxLoginMode, which write to these views.
     */
    private void initViews() {
        initBottomSheet();
        maskView = findViewById(R.id.view_mask);
        spaceView = findViewById(R.id.space_view);
        rootLayout = findViewById(R.id.rootCl);
        avatarView = findViewById(R.id.sdv_avatar);
        idText = findViewById(R.id.tv_id);
        findLayout = findViewById(R.id.findLayout);
        phoneLayout = findViewById(R.id.phoneLl);
        codeLoginView = findViewById(R.id.codeLogin);
        findPasswordView = findViewById(R.id.findPassword);
        passwordLoginView = findViewById(R.id.PasswordLogin);
        loginButton = findViewById(R.id.tv_login);
        passwordInput = findViewById(R.id.etp_pwd);
        smsLayout = findViewById(R.id.ll_sms);
        smsInput = findViewById(R.id.etp_sms);
        getSmsButton = findViewById(R.id.tv_get_sms);
        lastLoginTypeText = findViewById(R.id.lastLoginType);
        codeLoginView.setOnClickListener(this);
        findPasswordView.setOnClickListener(this);
        passwordLoginView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        getSmsButton.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        // One watcher serves both inputs and judges only the field being edited. In phone mode a
        // password needs one character and an SMS code six, so typing "12345" keeps the button
        // disabled and "123456" enables it. In app mode it does nothing, leaving the button
        // enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isPhoneLogin) {
                    if (isPasswordLogin) {
                        loginButton.setEnabled(s.length() > 0);
                    } else {
                        loginButton.setEnabled(s.length() >= 6);
                    }
                }
            }
        };
        passwordInput.addTextWatcher(textWatcher);
        smsInput.addTextWatcher(textWatcher);
        initAgreementView();
    }

    private void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            // ORs into the current flags so flags set earlier are kept.
            ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decor.setSystemUiVisibility(ui);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (DeviceUtils.isLightStatusBarSupported() && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | 0x80);
            }
        }
    }

    /**
     * Runs the login for the current mode after closing the keyboard. The password and SMS paths
     * pass the decoded phone and the typed text to the presenter; the app path stops with a toast
     * when the app package is missing. Results come back through the RegisterView callbacks.
     */
    private void doLogin() {
        KeyboardUtils.hideKeyboard(passwordInput, this);
        if (isPhoneLogin) {
            if (isPasswordLogin) {
                LoginReporter.reportLoginResult(LoginFastPwd.CLICK_LOGIN);
                presenter.onOauthFailed(userInfo.DecPhone(), passwordInput.getText().toString());
            } else {
                LoginReporter.reportLoginResult(LoginFastSms.CLICK_LOGIN);
                presenter.bindAccount(userInfo.DecPhone(), smsInput.getText().toString());
            }
        } else {
            LoginReporter.reportLoginResult(LoginFastWx.CLICK_LOGIN);
            if (!PackageUtils.isInstalled(this, "com.tencent.mm")) {
                showToast("请先安装微信");
                return;
            }
            presenter.loginWithQq(this);
        }
    }

    /**
     * Adds side padding from sk_fold_margin on foldable displays and clears it otherwise, so a
     * later call also undoes padding from an earlier state.
     */
    private void updateFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int paddingPx = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(paddingPx, 0, paddingPx, 0);
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Switches phone mode between password (true) and SMS code (false). It disables the shared
     * login button, which re-enables only once the watcher sees new input. It runs on start with
     * false and from each toggle control with the negated current value.
     */
    private void showLoginMode(boolean isPasswordLogin) {
        lastLoginTypeText.setText("这是你上次登录的账号");
        this.isPasswordLogin = isPasswordLogin;
        idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        // Masks an 11-digit phone as first three + **** + last four, so 13812345678 shows as
        // 138****5678. A shorter string makes substring throw, and the catch falls back to
        // LoginHelper.formatWithDashes.
        try {
            String phoneOriginal = userInfo.DecPhone();
            String firstThree = phoneOriginal.substring(0, 3);
            String lastFour = phoneOriginal.substring(7, 11);
            idText.setText(firstThree + "****" + lastFour);
        } catch (Exception e) {
            idText.setText(LoginHelper.formatWithDashes(userInfo.DecPhone()));
        }
        findLayout.setVisibility(View.VISIBLE);
        if (isPasswordLogin) {
            passwordInput.setVisibility(View.VISIBLE);
            smsLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            passwordLoginView.setVisibility(View.GONE);
        } else {
            passwordInput.setVisibility(View.GONE);
            smsLayout.setVisibility(View.VISIBLE);
            getSmsButton.setText("获取验证码");
            phoneLayout.setVisibility(View.GONE);
            passwordLoginView.setVisibility(View.VISIBLE);
        }
        loginButton.setText("登录");
        loginButton.setEnabled(false);
    }

    /**
     * Shows the privacy dialog; only on confirm does it tick the agreement and run the deferred
     * action. Action 0 runs doLogin, 1 starts app login, and 2 disables the code button and
     * requests an SMS code; any other value only ticks the box.
     */
    private void checkAgreementThen(int action) {
        LoginPrivacyDialog dialog = LoginPrivacyDialog.Factory.newInstance();
        // Ticking first means later taps skip the dialog and act at once.
        dialog.setOnConfirmListener(() -> {
            agreementCheckIcon.setSelected(true);
            if (action == 1) {
                JiZhangBaseActivity activity = this;
                activity.getActivity();
                presenter.loginWithWechat(activity);
            } else if (action == 0) {
                doLogin();
            } else if (action == 2) {
                getSmsButton.setEnabled(false);
                presenter.onOauthError(userInfo.DecPhone());
            }
            // The listener has to return a value, so the lambda returns null.
            return null;
        });
        dialog.show(getSupportFragmentManager(), "login_privacy_dialog");
    }

    /**
     * Shows the stored app nickname, falling back to the account nickname when wx_nick throws or
     * returns an empty string. The button is enabled at once because no input is needed, and
     * findLayout is hidden.
     */
    private void showWxLoginMode() {
        lastLoginTypeText.setText("这是你上次登录的账号");
        String wxNick;
        try {
            wxNick = userInfo.wx_nick();
        } catch (Exception e) {
            wxNick = "";
        }
        String displayName = "".equals(wxNick) ? userInfo.nick() : wxNick;
        idText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        idText.setText("微信昵称：" + displayName);
        loginButton.setText("微信一键登录");
        loginButton.setEnabled(true);
        findLayout.setVisibility(View.GONE);
    }

    /**
     * Collapsing ends in finish() through onSheetStateChanged, which makes this the exit path for
     * back, the close button and taps above the sheet.
     */
    public void hideSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void onSheetStateChanged(int newState) {
        // With a peek height of 0, collapsing the sheet closes the page
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            finish();
        }
    }

    /**
     * The offset runs from 0 when collapsed to 1 when expanded, so the mask fades in and out with
     * the sheet.
     */
    public void onSheetSlide(float slideOffset) {
        this.maskView.setAlpha(slideOffset);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_jizhang_activity_login_with_last_info);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
        setTransparentStatusBar();
        userInfo = UserSession.getUserInfo();
        // With no phone and no nickname there is nothing to show, so the session is cleared and
        // the user is sent to the full login.
        if (userInfo == null || (TextUtils.isEmpty(userInfo.DecPhone()) && TextUtils.isEmpty(userInfo.wx_nick()))) {
            UserSession.clear();
            UserSession.redirectToLogin(this);
            finish();
            return;
        }
        initViews();
        // Any type other than "phone", including null, selects app mode.
        String loginType = UserSession.getLoginType();
        if ("phone".equals(loginType)) {
            isPhoneLogin = true;
            showLoginMode(false);
        } else {
            isPhoneLogin = false;
            showWxLoginMode();
        }
        initAvatarAndPresenter();
        // Size the root layout to the screen height minus a top gap and the bottom system inset
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int bottomInset = insets != null ? insets.getSystemWindowInsetBottom() : 0;
                    ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
                    // Example: a 2400 px screen, 78 dp = 234 px at density 3, and a 126 px bottom
                    // inset give a height of 2040 px.
                    params.height = DensityUtils.getScreenHeight() - DensityUtils.dp2px(78) - bottomInset;
                    return v.onApplyWindowInsets(insets);
                }
            });
        }
        // Expanding after 300 ms, rather than at once, makes the sheet slide in from zero height;
        // the expanded state reaches onSheetStateChanged, which ignores it.
        maskView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSheet();
            }
        }, 300L);
        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSheet();
            }
        });
        Analytics.onEventLabel(this, "mobileLogin_vcode", "显示页面");
        // Applied once at start so the first layout already has the right side padding.
        updateFoldPadding();
    }

    /**
     * Reports a setup click tagged with the current mode, then opens registration with request
     * code 111.
     */
    @Override
    public void onRegisterClick() {
        if (isPhoneLogin) {
            if (isPasswordLogin) {
                LoginReporter.reportLoginResult(LoginFastPwd.CLICK_SETUP);
            } else {
                LoginReporter.reportLoginResult(LoginFastSms.CLICK_SETUP);
            }
        } else {
            LoginReporter.reportLoginResult(LoginFastWx.CLICK_SETUP);
        }
        RegisterActivity.start(this, false, 111);
    }

    /**
     * Reports a password login failure with its reason and shows a dialog. Its positive button
     * opens password recovery with request code 112, and its negative button only dismisses.
     */
    @Override
    public void showPhoneError(String reason) {
        LoginReporter.reportLoginResult(LoginFastPwd.LOGIN_FAIL.setReason(reason));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("账号或密码错误,找回密码？")
                .setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FindPasswordActivity.start(activity, 112);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Opens LoginWxSelectActivity with the given openId and nickname, sliding it up over this
     * page.
     */
    @Override
    public void showPasswordError(String openId, String nickname) {
        LoginWxSelectActivity.start(this, openId, nickname, 111);
        overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
    }

    /**
     * With a stored uid, it passes data, uid and response to onRegisterSuccess. Otherwise it
     * parses response as a JSON object of string values into a map for onOauthSuccess, so
     * {"a":"1"} becomes a one-entry map.
     */
    @Override
    public void showCodeError(String response, String data) {
        JiZhangUserInfo user = this.userInfo;
        if (user != null && !user.uid.isEmpty()) {
            this.presenter.onRegisterSuccess(data, this.userInfo.uid, response);
        } else {
            HashMap userInfo = (HashMap) new Gson().fromJson(response, new TypeToken<HashMap<String, String>>() {}.getType());
            this.presenter.onOauthSuccess(userInfo);
        }
    }

    /**
     * Shows the remaining seconds through seconds_format. At 0 it restores the label and
     * re-enables the button that was disabled when the code was requested.
     */
    @Override
    public void showCountdown(int countdown) {
        if (countdown == 0) {
            getSmsButton.setText("获取验证码");
            getSmsButton.setEnabled(true);
        } else {
            getSmsButton.setText(getString(R.string.seconds_format, countdown));
        }
    }

    /**
     * Type 2 is the app login: it shows a toast and reports under whichever mode is showing. Type
     * 1 is SMS and type 0 is password, and both are logged without a toast. Any other type does
     * nothing.
     */
    @Override
    public void showRegisterError(int type, String error) {
        if (type == 2) {
            showToast("微信登录失败，请稍后重试，或更换其它登录方式");
            Analytics.onEventLabel(this, "微信登录_登录失败", error);
            if (isPhoneLogin) {
                if (isPasswordLogin) {
                    LoginReporter.reportLoginResult(LoginFastPwd.LOGIN_WX_FAIL.setReason(error));
                } else {
                    LoginReporter.reportLoginResult(LoginFastSms.LOGIN_WX_FAIL.setReason(error));
                }
            } else {
                LoginReporter.reportLoginResult(LoginFastWx.LOGIN_FAIL.setReason(error));
            }
        } else if (type == 1) {
            Analytics.onEventLabel(this, "mobileLogin_vcode", error);
            LoginReporter.reportLoginResult(LoginFastSms.LOGIN_FAIL.setReason(error));
        } else if (type == 0) {
            Analytics.onEventLabel(this, "手机登录_登录失败", error);
            LoginReporter.reportLoginResult(LoginFastPwd.LOGIN_FAIL.setReason(error));
        }
    }

    /**
     * Reports login success using the same type codes as showRegisterError, then clears
     * LoginReporter's analytics state for every type.
     */
    @Override
    public void setCountdown(int type) {
        if (type == 2) {
            if (isPhoneLogin) {
                if (isPasswordLogin) {
                    LoginReporter.reportLoginResult(LoginFastPwd.LOGIN_WX_SUCCESS);
                } else {
                    LoginReporter.reportLoginResult(LoginFastSms.LOGIN_WX_SUCCESS);
                }
            } else {
                LoginReporter.reportLoginResult(LoginFastWx.LOGIN_SUCCESS);
            }
            Analytics.onEventLabel(this, "微信登录", "登录成功");
        } else if (type == 1) {
            Analytics.onEventLabel(this, "mobileLogin_vcode", "登录成功");
            LoginReporter.reportLoginResult(LoginFastSms.LOGIN_SUCCESS);
        } else if (type == 0) {
            Analytics.onEventLabel(this, "手机登录_登录成功", "登录成功");
            LoginReporter.reportLoginResult(LoginFastPwd.LOGIN_SUCCESS);
        }
        LoginReporter.clearAnalytics();
    }

    /**
     * Opens the full phone login with request code 110, reported as a click from app mode.
     */
    @Override
    public void onLoginClick() {
        LoginReporter.reportLoginResult(LoginFastWx.CLICK_PHONE_LOGIN);
        LoginPhoneActivity.start(this, 110);
        overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
    }

    /**
     * Toggles phone mode the same way as the in-page toggle controls, reporting the click only
     * when in phone mode.
     */
    @Override
    public void onPhoneLoginClick() {
        if (this.isPhoneLogin) {
            if (this.isPasswordLogin) {
                LoginReporter.reportLoginResult(LoginFastPwd.CLICK_SMS_LOGIN);
            } else {
                LoginReporter.reportLoginResult(LoginFastSms.CLICK_PASSWORD_LOGIN);
            }
        }
        showLoginMode(!isPasswordLogin);
    }

    /**
     * Picks the password or SMS report by isPasswordLogin alone, then opens the phone login with
     * request code 110.
     */
    @Override
    public void onSwitchPhoneClick() {
        if (this.isPasswordLogin) {
            LoginReporter.reportLoginResult(LoginFastPwd.CLICK_CHANGE_ACCOUNT);
        } else {
            LoginReporter.reportLoginResult(LoginFastSms.CLICK_CHANGE_ACCOUNT);
        }
        LoginPhoneActivity.start(this, 110);
        overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out);
    }

    /**
     * The install check comes before the click report, so a missing app yields only a toast. After
     * that, the agreement gate runs with action 1.
     */
    @Override
    public void onWxLoginClick() {
        if (!PackageUtils.isInstalled(this, "com.tencent.mm")) {
            showToast("请先安装微信");
            return;
        }
        if (this.isPasswordLogin) {
            LoginReporter.reportLoginResult(LoginFastPwd.CLICK_WX_LOGIN);
        } else {
            LoginReporter.reportLoginResult(LoginFastSms.CLICK_WX_LOGIN);
        }
        if (!agreementCheckIcon.isSelected()) {
            checkAgreementThen(1);
        } else {
            presenter.loginWithWechat(this);
        }
    }

    /**
     * Back does not finish the page directly; it collapses the sheet, and the collapse callback
     * finishes it.
     */
    @Override
    public void onBackPressed() {
        hideSheet();
    }

    /**
     * Routes every click listener set in this activity by view id; each branch returns, so only
     * one runs.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_login == id) {
            if (!agreementCheckIcon.isSelected()) {
                checkAgreementThen(0);
            } else {
                doLogin();
            }
            return;
        }
        // The code button is disabled before the request and re-enabled by showCountdown(0).
        if (R.id.tv_get_sms == id) {
            Analytics.onEventLabel(this, "mobileLogin_vcode", "点击获取验证码");
            LoginReporter.reportLoginResult(LoginFastSms.CLICK_SMS_BTN);
            if (!agreementCheckIcon.isSelected()) {
                checkAgreementThen(2);
            } else {
                getSmsButton.setEnabled(false);
                presenter.onOauthError(this.userInfo.DecPhone());
            }
            return;
        }
        if (R.id.ll_agreement == id || R.id.tv_read_user_agreement == id) {
            agreementCheckIcon.setSelected(!agreementCheckIcon.isSelected());
            return;
        }
        if (R.id.closeBtn == id) {
            hideSheet();
            return;
        }
        // codeLogin, PasswordLogin and onPhoneLoginClick share the same report-and-toggle steps.
        if (R.id.codeLogin == id) {
            if (this.isPhoneLogin) {
                if (this.isPasswordLogin) {
                    LoginReporter.reportLoginResult(LoginFastPwd.CLICK_SMS_LOGIN);
                } else {
                    LoginReporter.reportLoginResult(LoginFastSms.CLICK_PASSWORD_LOGIN);
                }
            }
            showLoginMode(!isPasswordLogin);
            return;
        }
        // Reports only in password mode, but opens recovery with request code 112 in any mode.
        if (R.id.findPassword == id) {
            if (this.isPasswordLogin) {
                LoginReporter.reportLoginResult(LoginFastPwd.CLICK_FIND_PWD);
            }
            FindPasswordActivity.start(this, 112);
            return;
        }
        if (R.id.PasswordLogin == id) {
            if (this.isPhoneLogin) {
                if (this.isPasswordLogin) {
                    LoginReporter.reportLoginResult(LoginFastPwd.CLICK_SMS_LOGIN);
                } else {
                    LoginReporter.reportLoginResult(LoginFastSms.CLICK_PASSWORD_LOGIN);
                }
            }
            showLoginMode(!isPasswordLogin);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFoldPadding();
    }

    /**
     * Clickable span for an agreement title: type 1 opens the user agreement and type 2 the
     * privacy policy through the webview route, each with a url and title; any other value does
     * nothing.
     */
    class AgreementSpan extends ClickableSpan {
        private int type;

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (type == 1) {
                RouteBuilder builder = RouteBuilder.create(getString(R.string.path_webview));
                builder.putString("url", "https://about.vendor.example/terms/");
                builder.putString("title", "示例应用用户协议");
                JiZhangBaseActivity activity = LoginWithLastInfoActivity.this;
                activity.getActivity();
                builder.navigate(activity);
            } else if (type == 2) {
                RouteBuilder builder = RouteBuilder.create(getString(R.string.path_webview));
                builder.putString("url", "https://about.vendor.example/privacy/");
                builder.putString("title", "示例应用隐私协议");
                JiZhangBaseActivity activity = LoginWithLastInfoActivity.this;
                activity.getActivity();
                builder.navigate(activity);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
        }
    }
}
