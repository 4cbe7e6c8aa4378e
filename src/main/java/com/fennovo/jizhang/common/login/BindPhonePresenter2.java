/*
 * Sends the SMS code for binding a phone to the logged-in user. The signature covers the session
 * user id, the encoded phone, the method, the device id and the timestamp, and the reply goes
 * through the base createCallback, which starts the countdown on success.
 */
package com.fennovo.jizhang.common.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

public class BindPhonePresenter2 extends BaseSmsPresenter {

    public BindPhonePresenter2(VerifyCodeView view) {
        super(view);
    }

    @Override
    public void sendSmsCode(String phone, int method) {
        super.sendSmsCode(phone, method);
        String userId = UserSession.getUserId();
        // Unlike FindPwdPresenter, dashes are not stripped before encoding.
        String phoneUid = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        String signatureRaw = userId + phoneUid + method + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        LoginApiClient.getInstance().getApi().bindPhone(
                userId,
                phoneUid,
                method,
                timestamp,
                signature,
                "1"
        ).enqueue(createCallback());
    }

    @Override
    protected String getModuleName() {
        // Throws instead of returning a module name whenever it is called.
        throw new AbstractMethodError();
    }
}
