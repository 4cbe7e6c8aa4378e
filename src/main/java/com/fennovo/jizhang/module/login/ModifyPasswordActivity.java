/*
 * Change-password screen for a logged-in user. onClick checks the three fields locally, then
 * changePassword sends the encrypted old and new passwords together with the stored token and the
 * phone from the launching Intent. The request is kept in changeCall so onDestroy can cancel it.
 * The callback records an analytics label for each outcome, shows a toast or the server's message,
 * and closes the screen only on success.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.jizhang.common.login.PasswordCrypto;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.ApiCallback;
import com.fennovo.jizhang.net.ApiClient;
import com.fennovo.jizhang.net.resp.NetResp;
import com.fennovo.jizhang.widget.EditTextPlus;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyPasswordActivity extends BaseSubToolbarActivity implements View.OnClickListener {

    EditTextPlus oldPasswordInput;
    EditTextPlus newPasswordInput;
    EditTextPlus newPasswordConfirmInput;

    /**
     * Holds the latest request so that onDestroy can cancel it if the screen closes first.
     */
    Call<NetResp> changeCall;

    /** This screen, for the analytics and messages of the request callback. */
    final android.app.Activity mActivity = this;

    /**
     * The phone extra is read back by getPhone and sent with the request; when it is absent,
     * getPhone returns null.
     */
    public static void start(Context context, String phone) {
        Intent i = new Intent(context, ModifyPasswordActivity.class);
        i.putExtra("phone", phone);
        context.startActivity(i);
    }

    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private void changePassword(String oldPassword, String newPassword) {
        final String token = UserManager.getToken();
        // Without a stored token the method returns before encrypting or sending anything.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Both passwords go to the service only after PasswordCrypto.encrypt.
        final String old = PasswordCrypto.encrypt(oldPassword);
        final String newPwd = PasswordCrypto.encrypt(newPassword);
        changeCall = ApiClient.getService()
                .modifyPassword(token, getPhone(), old, newPwd);
        changeCall.enqueue(new ApiCallback<NetResp>() {
            @Override
            public void handleFailure(Call<NetResp> call, Throwable t) {
                // Network failures log the throwable's message under the same event as the other
                // outcomes, then show the generic failure string.
                Analytics.onEventLabel(mActivity, "修改密码", "net failure  " + t.getMessage());
                showToast(getString(R.string.net_request_failed));
            }

            @Override
            public void handleResponse(Call<NetResp> call, Response<NetResp> response) {
                // Three outcomes: an HTTP error code or a missing body shows the generic failure
                // string; a body whose isSuccessful is false shows the server's own message
                // through showMsg; only a successful body toasts and finishes.
                if (response.isSuccessful()) {
                    NetResp netResp = response.body();
                    if (netResp == null) {
                        Analytics.onEventLabel(mActivity, "修改密码", "netResp is null");
                        showToast(getString(R.string.net_request_failed));
                        return;
                    }
                    if (netResp.isSuccessful()) {
                        Analytics.onEventLabel(mActivity, "修改密码", "修改密码成功");
                        showToast("修改成功");
                        finish();
                    } else {
                        Analytics.onEventLabel(mActivity, "修改密码", netResp.getMsg());
                        netResp.showMsg(mActivity);
                    }
                } else {
                    Analytics.onEventLabel(mActivity, "修改密码", "response code is "
                            + response.code());
                    showToast(getString(R.string.net_request_failed));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish: {
                String oldPassword = oldPasswordInput.getText().toString();
                String newPassword = newPasswordInput.getText().toString();
                String newPwdConfirm = newPasswordConfirmInput.getText()
                        .toString();
                // Checks run in order and stop at the first failure: empty old password, empty new
                // password, then a mismatched confirmation. An empty confirmation fails only the
                // last check; for example new "abc" and confirmation "" differ.
                if (TextUtils.isEmpty(oldPassword)) {
                    showToast("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    showToast("请输入新密码");
                    return;
                }
                if (!newPassword.equals(newPwdConfirm)) {
                    showToast("两次新密码不一致");
                    return;
                }
                changePassword(oldPassword, newPassword);
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sk_activity_modify_password);
        setToolBarTitle("修改密码");

        oldPasswordInput = (EditTextPlus) findViewById(R.id.oldPassword);
        newPasswordInput = (EditTextPlus) findViewById(R.id.newPassword);
        newPasswordConfirmInput = (EditTextPlus) findViewById(R.id.newPasswordConfirm);
        findViewById(R.id.finish).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a request that is still in flight when the screen is destroyed.
        if (changeCall != null) {
            changeCall.cancel();
        }
    }

}
