package com.fennovo.jizhang.module.login;

import android.text.TextUtils;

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
 * Phone step of binding a phone: checkPhone checks the number's format and asks the view to
 * confirm it; confirmPhone has the code sent to it (bind-phone request, scflag 1) and hands the
 * number on. The view is told through onPhoneConfirmed and onCodeVerified, each screen overriding
 * the one it goes on with.
 */
public class BindPhoneConfirmPresenterImpl implements LoginContract.PhoneConfirmPresenter {
    protected LoginContract.PhoneConfirmView view;

    public BindPhoneConfirmPresenterImpl(LoginContract.PhoneConfirmView view) {
        this.view = view;
    }

    /** Title of the flow, for the messages of the subclass. */
    protected String getTitle() {
        return "";
    }

    /** The request that sends the code to the phone. */
    protected Call<NetResp> createSendCall(String phone) {
        String userId = UserSession.getUserId();
        String phoneUid = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        int scflag = 1;
        String signature = RequestSigner.signWithKey(userId + phoneUid + scflag + imei + timestamp);
        return LoginApiClient.getInstance().getApi().bindPhone(userId, phoneUid, scflag, timestamp, signature, "1");
    }

    @Override
    public void checkPhone(String phone) {
        // Same checks as BasePhonePresenter: not empty, 11 characters, digits only.
        if (TextUtils.isEmpty(phone)) {
            BaseCaptchaPresenter.toast("手机号不能为空");
        } else if (phone.length() != 11) {
            BaseCaptchaPresenter.toast("手机号长度不正确");
        } else if (!TextUtils.isDigitsOnly(phone)) {
            BaseCaptchaPresenter.toast("请输入正确的手机号格式");
        } else {
            view.showConfirmDialog();
        }
    }

    @Override
    public void confirmPhone(final String phone) {
        createSendCall(phone).enqueue(new ApiCallback<NetResp>() {
            @Override
            public void onError(Call<NetResp> call, Throwable throwable) {
                BaseCaptchaPresenter.toast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                NetResp netResp = response.body();
                if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                    view.onPhoneConfirmed(phone);
                    view.onCodeVerified(phone);
                } else if (netResp != null) {
                    netResp.showMsg(AppUtils2.getAppContext());
                }
            }
        });
    }
}
