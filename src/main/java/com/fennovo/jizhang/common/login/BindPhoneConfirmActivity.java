package com.fennovo.jizhang.common.login;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.common.widget.EditTextPlus;

/**
 * Phone step of binding a phone: the number is checked, the bind-phone request sends the code to
 * it, and the accepted number goes on to BindPhoneCaptchaActivity.
 */
public class BindPhoneConfirmActivity extends BaseLoginActivity implements PhoneLoginView, View.OnClickListener {

    EditTextPlus phoneInput;
    BasePhonePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_activity_login_phone_confirm);
        phoneInput = findViewById(R.id.phoneNumber);
        findViewById(R.id.nextStep).setOnClickListener(this);
        presenter = new BasePhonePresenter(this) {
            @Override
            public void sendSmsCode(String phone, int method) {
                // Signed as BindPhonePresenter2 signs the same request.
                String userId = UserSession.getUserId();
                String phoneUid = ModularIdCodec.encodeId(phone);
                String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
                String timestamp = "" + System.currentTimeMillis();
                String signature = RequestSigner.signWithKey(userId + phoneUid + method + imei + timestamp);
                LoginApiClient.getInstance().getApi()
                        .bindPhone(userId, phoneUid, method, timestamp, signature, "1")
                        .enqueue(createCallback(phone));
            }

            @Override
            protected String getModuleName() {
                return "绑定手机号";
            }
        };
    }

    /** For a subclass that restyles the views after onCreate: the screen is ready for input. */
    protected void onViewsReady() {
        KeyboardUtils.showKeyboard(phoneInput.getInputEditText());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nextStep) {
            presenter.checkPhoneNumber(phoneInput.getPhoneNumber());
        }
    }

    /** The number passed the format checks: the code is sent to it. */
    @Override
    public void clearInput() {
        presenter.sendSmsCode(phoneInput.getPhoneNumber(), 1);
    }

    @Override
    public void showPhoneError(String phone) {
        BindPhoneCaptchaActivity.start(this, phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release(this);
        }
    }
}
