/*
 * Lets a logged-in user change their password by entering the old password and the new one twice.
 * Each edit re-evaluates whether the finish button is enabled. Clicking it validates all three
 * fields locally, then submitPasswordChange encrypts and signs the request and sends it through
 * LoginApiClient. pendingCall holds the single in-flight request: it blocks repeat submits, is
 * cleared in both callbacks, and is cancelled in onDestroy. The phone number comes from the intent
 * extra that start() puts in.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.common.utils.VibratorUtil;
import com.fennovo.jizhang.common.widget.EditTextPlus;
import com.yanzhenjie.sofia.StatusUtils;
import retrofit2.Call;
import retrofit2.Response;

public class ModifyPasswordActivity extends JiZhangBaseSubToolbarActivity implements View.OnClickListener {
    View rootLayout;
    EditTextPlus oldPasswordInput;
    EditTextPlus newPasswordInput;
    EditTextPlus confirmPasswordInput;
    TextView finishButton;
    /**
     * Non-null exactly while a modifyPwd request is outstanding.
     */
    Call<NetRespLogin> pendingCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_jizhang_activity_modify_password);
        StatusUtils.setStatusBarDarkFont(this, true);
        // API level 22 and below get the resource status-bar colour. Newer versions get white with
        // the dark font set above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.default_status_bar_color));
        } else {
            StatusUtils.setStatusBarColor(activity, Color.WHITE);
        }
        setToolbarTitle("修改密码");
        // Initialised here because onClick vibrates on every validation failure.
        VibratorUtil.INSTANCE.init(this);

        rootLayout = findViewById(R.id.rootLl);
        oldPasswordInput = this.findViewById(R.id.oldPassword);
        newPasswordInput = this.findViewById(R.id.newPassword);
        confirmPasswordInput = this.findViewById(R.id.newPasswordConfirm);

        oldPasswordInput.setEditListener(new EditTextPlus.EditListener() {
            @Override
            public void onEditChanged() {
                updateFinishButtonState();
            }
        });

        newPasswordInput.setEditListener(new EditTextPlus.EditListener() {
            @Override
            public void onEditChanged() {
                updateFinishButtonState();
            }
        });

        confirmPasswordInput.setEditListener(new EditTextPlus.EditListener() {
            @Override
            public void onEditChanged() {
                updateFinishButtonState();
            }
        });

        finishButton = this.findViewById(R.id.finish);
        finishButton.setOnClickListener(this);

        updateFinishButtonState();

        // Called again from onConfigurationChanged, so the side padding follows fold state changes
        // without recreating the activity.
        applyFoldPadding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyFoldPadding();
    }

    private void applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int fold_padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(fold_padding, 0, fold_padding, 0);
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }
    }

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * Runs on every edit of any field, so errors from a previous submit disappear as soon as the
     * user types. The button is enabled only when all three fields are non-empty. For example, old
     * "abc123" with both new fields empty leaves it disabled.
     */
    private void updateFinishButtonState() {
        confirmPasswordInput.setError("");
        newPasswordInput.setError("");
        oldPasswordInput.setError("");

        String oldPassword = oldPasswordInput.getText().toString();
        String newPassword = newPasswordInput.getText().toString();
        String passwordConfirm = confirmPasswordInput.getText().toString();

        if (oldPassword.equals("") || newPassword.equals("") || passwordConfirm.equals("")) {
            finishButton.setEnabled(false);
        } else {
            finishButton.setEnabled(true);
        }
    }

    public String getPhone(){
        return getIntent().getStringExtra("phone");
    }

    private void submitPasswordChange(String oldPassword, String newPassword) {
        String token = UserSession.getToken();
        // With no session token, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // A request is already in flight, so a second tap is ignored until its callback clears
        // pendingCall.
        if (pendingCall != null) {
            return;
        }

        // Both passwords are encrypted before signing and sending. The signature therefore covers
        // the encrypted new password, while the old password is not part of the signature.
        oldPassword = LoginHelper.encrypt(oldPassword);
        newPassword = LoginHelper.encrypt(newPassword);
        String deviceId = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String phone = getPhone();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature input is token, phone, encrypted new password, device id and millisecond
        // timestamp, in that order. The same timestamp is sent alongside it.
        String sign = RequestSigner.signWithKey(new StringBuilder(token).append(phone).append(newPassword).append(deviceId).append(timestamp));

        pendingCall = LoginApiClient.getInstance().getApi()
                .modifyPwd(token, phone, oldPassword, newPassword, timestamp, sign, "1");
        pendingCall.enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                // Cleared first so every exit path below allows a retry.
                pendingCall = null;
                // Failures are checked at three levels: a non-2xx HTTP status, an empty body, and
                // a server result marked unsuccessful. Only the last shows the server's own
                // message.
                if (!response.isSuccessful()) {
                    Analytics.onEventLabel(activity, "修改密码", "response code is " + response.code());
                    showToast(getString(R.string.net_request_failed));
                    return;
                }

                NetRespLogin result = response.body();
                if (result == null) {
                    Analytics.onEventLabel(activity, "修改密码", "netResp is null");
                    showToast(getString(R.string.net_request_failed));
                    return;
                }
                if (!result.isSuccessful()) {
                    Analytics.onEventLabel(activity, "修改密码", result.getMsg());
                    result.showMsg(activity);
                    return;
                }

                Analytics.onEventLabel(activity, "修改密码", "修改密码成功");
                // The current session's affix is captured before the response data is used, then
                // copied onto the returned account so it is not lost.
                JiZhangUserInfo.Affix oldAffix = null;
                if(UserSession.getUserInfo()!=null && UserSession.getUserInfo().affix!=null) {
                    oldAffix = UserSession.getUserInfo().affix;
                }
                JiZhangUserInfo accountInfo = result.data;
                // A null account still counts as success: the toast is shown and the screen closes
                // without updating the password id.
                if (accountInfo != null) {
                    accountInfo.wx_nickname = accountInfo.wx_nick;
                    accountInfo.nickname = accountInfo.nick;
                    if(oldAffix!=null) {
                        accountInfo.affix = oldAffix;
                    }
                    UserSession.setPasswordId(accountInfo.pwd_id);
                }
                showToast("修改成功");
                finish();
            }

            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                // Transport failures log the throwable's message and show the generic network
                // error.
                pendingCall = null;
                Analytics.onEventLabel(activity, "修改密码", "net failure  "+throwable.getMessage());
                showToast(getString(R.string.net_request_failed));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Validation stops at the first failing field, checked in the order old, new, confirm. The
        // old password must also match passwordPattern, so a malformed old password is rejected
        // locally before any request is made.
        if (id == R.id.finish) {
            KeyboardUtils.hideKeyboard(oldPasswordInput, this);

            String oldPassword = oldPasswordInput.getText().toString();
            String newPassword = newPasswordInput.getText().toString();
            String passwordConfirm = confirmPasswordInput.getText().toString();

            oldPasswordInput.setError("");
            newPasswordInput.setError("");
            confirmPasswordInput.setError("");

            if (!LoginHelper.passwordPattern.matcher(oldPassword).matches()) {
                VibratorUtil.INSTANCE.vibrate();
                oldPasswordInput.setError("旧密码错误");
                return;
            }

            if (!LoginHelper.passwordPattern.matcher(newPassword).matches()) {
                VibratorUtil.INSTANCE.vibrate();
                newPasswordInput.setError("请输入6-16位数字、字母组合新密码");
                return;
            }

            // Compared on the raw input, before encryption.
            if (!newPassword.equals(passwordConfirm)) {
                VibratorUtil.INSTANCE.vibrate();
                confirmPasswordInput.setError("新密码与确认密码不一致");
                return;
            }

            submitPasswordChange(oldPassword, newPassword);
        }
    }
}
