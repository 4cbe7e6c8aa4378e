/*
 * Overrides both hooks of BaseCaptchaPresenter. Resend uses scflag 2, and a code the server
 * accepts is not handed to the view but sent on with the modify-bind request. Only when that
 * second request succeeds is the session's phone replaced and onBindSuccess called with the
 * current token and the number as typed. A rejected answer shows the server's message; a network
 * error shows a toast.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Captcha step of changing the bound phone: codes are sent by the bind-phone request (scflag 2),
 * and the verified code is submitted at once as the new number, which the view is told through
 * onBindSuccess.
 */
public class ModifyPhoneCaptchaPresenter extends BaseCaptchaPresenter {

    public ModifyPhoneCaptchaPresenter(LoginContract.CaptchaView view) {
        super(view);
    }

    @Override
    protected Call<NetResp> createSendCall(String phone) {
        String userId = UserSession.getUserId();
        String phoneUid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        // scflag 2 here, against 1 in the bind-phone and find-password steps; the value is also
        // part of the signature.
        int scflag = 2;
        String signature = RequestSigner.signWithKey(userId + phoneUid + scflag + imei + timestamp);
        return LoginApiClient.getInstance().getApi().bindPhone(userId, phoneUid, scflag, timestamp, signature, "1");
    }

    @Override
    protected void onCaptchaVerified(final String phone, String captchaCode) {
        String userId = UserSession.getUserId();
        final String phoneUid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        // The code sits between the phone id and the device id in the signed string. The same
        // userId, phoneUid, code and timestamp are sent with it.
        String signature = RequestSigner.signWithKey(userId + phoneUid + captchaCode + imei + timestamp);
        LoginApiClient.getInstance().getApi()
                .modifyBindPhoneSubmit(userId, phoneUid, captchaCode, timestamp, signature, "1")
                .enqueue(new ApiCallback<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable throwable) {
                        toast("绑定失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        NetResp netResp = response.body();
                        if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                            // The session keeps the encoded id, while the view receives the number
                            // as typed.
                            UserSession.setPhone(phoneUid);
                            // view is null after detachView, so an answer that arrives later only
                            // updates the session.
                            if (view != null) {
                                view.onBindSuccess(UserSession.getToken(), phone);
                            }
                        } else if (netResp != null) {
                            netResp.showMsg(AppUtils2.getAppContext());
                        }
                    }
                });
    }
}
