/*
 * Replaces only the send request of BindPhoneConfirmPresenterImpl. The checks in checkPhone and
 * the view calls in confirmPhone stay as the parent defines them.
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
 * Phone step of password recovery: as the bind-phone step, but the code is sent by the
 * find-password request.
 */
public class FindPasswordPhonePresenter extends BindPhoneConfirmPresenterImpl {

    public FindPasswordPhonePresenter(LoginContract.PhoneConfirmView view) {
        super(view);
    }

    @Override
    protected Call<NetResp> createSendCall(String phone) {
        // The number is encoded as given, without removing dashes, as the parent's request does.
        String uid = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        int scflag = 1;
        // Same signed fields and order as the captcha step's find-password request.
        String signature = RequestSigner.signWithKey(uid + scflag + imei + timestamp);
        return LoginApiClient.getInstance().getApi().findPwd(uid, scflag, timestamp, signature, "1");
    }
}
