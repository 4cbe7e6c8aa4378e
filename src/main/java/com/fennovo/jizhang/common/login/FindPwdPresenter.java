/*
 * Handles the forgotten-password SMS step. sendSmsCode strips dashes from the phone, signs the
 * encoded id, method, device id and timestamp, and enqueues the base createCallback.
 * requestSmsVerify reports that SMS input is done before running the base verification.
 */
package com.fennovo.jizhang.common.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.grant.LoginFindPwd;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

public class FindPwdPresenter extends BaseSmsPresenter {


    public FindPwdPresenter(VerifyCodeView view) {
        super(view);
    }

    @Override
    public void sendSmsCode(String phoneNumber,  int method) {
        super.sendSmsCode(phoneNumber,  method);
        String phoneId = phoneNumber.replace("-", "");
        String uid = ModularIdCodec.encodeId(phoneId);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        String signatureRaw = uid + method + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        LoginApiClient.getInstance().getApi().findPwd(
                uid,
                method,
                timestamp,
                signature,
                "1"
        ).enqueue(createCallback());
    }

    @Override
    protected String getModuleName() {
        // Used as the analytics label in the base class's verification callback.
        return "找回密码";
    }

    @Override
    public void requestSmsVerify(String phone, String code) {
        // Reported before the request is sent, so it is recorded whether or not verification later
        // succeeds.
        LoginReporter.reportLoginResult(LoginFindPwd.INPUT_SMS_DONE);
        super.requestSmsVerify(phone, code);
    }
}
