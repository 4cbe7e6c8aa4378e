/*
 * Builds the resend request for the captcha step of password recovery, which BaseCaptchaPresenter
 * uses in sendSmsCaptcha.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;

/**
 * Captcha step of password recovery: a new code is sent by the find-password request (scflag 1).
 */
public class FindPasswordCaptchaPresenter extends BaseCaptchaPresenter {

    public FindPasswordCaptchaPresenter(LoginContract.CaptchaView view) {
        super(view);
    }

    @Override
    protected Call<NetResp> createSendCall(String phone) {
        String uid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        int scflag = 1;
        // Unlike the bind-phone request, no user id is signed or sent. The signature covers only
        // the phone id, scflag, device id and timestamp, concatenated in that order.
        String signature = RequestSigner.signWithKey(uid + scflag + imei + timestamp);
        return LoginApiClient.getInstance().getApi().findPwd(uid, scflag, timestamp, signature, "1");
    }
}
