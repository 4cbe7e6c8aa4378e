package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

/**
 * Captcha step of registration: the code sent by RegisterActivity is checked, and the verified code
 * goes on with the phone to RegisterPwdActivity.
 */
public class RegisterCaptchaActivity extends BaseCaptchaActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, RegisterCaptchaActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public BaseSmsPresenter createPresenter() {
        return new BaseSmsPresenter(this) {
            @Override
            public void sendSmsCode(String phone, int method) {
                // Sent again as RegisterPhonePresenter sends and signs the first code.
                String uid = ModularIdCodec.encodeId(phone);
                String timestamp = "" + System.currentTimeMillis();
                String signature = RequestSigner.signWithKey(uid + "Tally" + SkDeviceUtil.getAndroidId(AppUtils2.getAppContext()) + timestamp);
                LoginApiClient.getInstance().getApi().registerMobile(uid, timestamp, signature, "1").enqueue(createCallback());
            }

            @Override
            protected String getModuleName() {
                return "注册";
            }
        };
    }

    @Override
    public void showError(String phone, String code) {
        RegisterPwdActivity.start(this, phone, code);
    }
}
