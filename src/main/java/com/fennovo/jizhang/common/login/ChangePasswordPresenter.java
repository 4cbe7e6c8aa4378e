/*
 * Sends and verifies SMS codes for the logged-in user, under the module label that
 * BaseSmsPresenter asks for. Both requests take the session uid and the encoded phone. They sign
 * uid, encoded phone, type or code, Android id and a millisecond timestamp, in that order, and the
 * Android id goes only into the signature. Sending hands its result to the base class's
 * createCallback. Verification handles its own response: on success the typed phone is written
 * into the session user and passed, with the code, to view.showError.
 */
package com.fennovo.jizhang.common.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.base.HostContract;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改密码
 */
public class ChangePasswordPresenter extends BaseSmsPresenter {

    public ChangePasswordPresenter(VerifyCodeView view) {
        super(view);
    }

    @Override
    protected String getModuleName() {
        // Module label returned to BaseSmsPresenter.
        return "修改密码";
    }

    @Override
    public void sendSmsCode(String phone, int type) {
        String uid = UserSession.getUid();
        // The phone is sent and signed only in its ModularIdCodec-encoded form.
        String phoneEncode = ModularIdCodec.encodeId(phone);

        String android_id = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        // Milliseconds, unlike the whole seconds used by the WeChat login signatures.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String type_str = String.valueOf(type);
        // Changing this order or any of these fields changes the signature.
        StringBuilder builder = new StringBuilder(uid)
                .append(phoneEncode)
                .append(type_str)
                .append(android_id)
                .append(timestamp);
        String phone_sign = RequestSigner.sign(builder);

        // The response is handled by the base class's createCallback.
        LoginApiClient.getInstance().getApi()
                .sendUserSmsCode(uid,
                        phoneEncode,
                        type,
                        timestamp,
                        phone_sign,
                        "1")
                .enqueue(createCallback());
    }

    @Override
    public void requestSmsVerify(String phone, final String code) {
        String uid = UserSession.getUid();
        String phoneEncode = ModularIdCodec.encodeId(phone);
        String android_id = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Keeps the typed phone so the session stores it rather than the encoded one.
        final String phoneMessage = phone;
        // Same layout as the send request, with the code in place of the type.
        StringBuilder builder = new StringBuilder(uid)
                .append(phoneEncode)
                .append(code)
                .append(android_id)
                .append(timestamp);
        String phone_sign = RequestSigner.sign(builder);

        LoginApiClient.getInstance().getApi()
                .verifyUserSmsCode(uid,
                        phoneEncode,
                        code,
                        timestamp,
                        phone_sign,
                        "1")
                .enqueue(new ApiCallback<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable t) {
                        // A network failure only shows the net_request_failed toast.
                        HostContract.ActivityView activityView = ChangePasswordPresenter.this.view;
                        String msg = activityView.getStringOrNull(R.string.net_request_failed);
                        activityView.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        if (response.isSuccessful()) {
                            NetResp netResp = response.body();
                            // A 2xx without a body ends silently, with no message shown.
                            if (netResp == null) {
                                return;
                            }

                            if (netResp.isSuccessful()) {
                                // Writes the phone onto the session user and saves it back before
                                // the view is told.
                                JiZhangUserInfo userInfo = UserSession.getUserInfo();
                                userInfo.phone = phoneMessage;
                                UserSession.setUserInfo(userInfo);
                                ChangePasswordPresenter.this.view.showError(phoneMessage, code);
                            } else {
                                // The server rejected the code, and its own message is shown.
                                netResp.showMsg(ChangePasswordPresenter.this.view.getContext2());
                            }
                        } else {
                            // A status outside 2xx gets the same toast as a network failure.
                            HostContract.ActivityView activityView = ChangePasswordPresenter.this.view;
                            String msg = activityView.getStringOrNull(R.string.net_request_failed);
                            activityView.showToast(msg);
                        }
                    }
                });
    }
}
