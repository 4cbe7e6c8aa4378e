/*
 * Supplies the resend request for the bind-phone captcha step. The countdown, the verification and
 * the view callbacks come from BaseCaptchaPresenter.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;

/**
 * Captcha step of binding a phone to the signed-in account: a new code is sent by the bind-phone
 * request (scflag 1).
 */
public class BindPhoneCaptchaPresenter extends BaseCaptchaPresenter {

    public BindPhoneCaptchaPresenter(LoginContract.CaptchaView view) {
        super(view);
    }

    @Override
    protected Call<NetResp> createSendCall(String phone) {
        String userId = UserSession.getUserId();
        // Dashes are stripped before encoding, so "138-0000-0000" is encoded as "13800000000".
        String phoneUid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        int scflag = 1;
        // The signed string joins userId, phone id, scflag, device id and timestamp in that order.
        // The same timestamp is sent in the request.
        String signature = RequestSigner.signWithKey(userId + phoneUid + scflag + imei + timestamp);
        return LoginApiClient.getInstance().getApi().bindPhone(userId, phoneUid, scflag, timestamp, signature, "1");
    }
}
