package com.fennovo.jizhang.module.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.event.FinishLoginEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Last step of binding a phone: phone, verified code and the encrypted password go to the server,
 * the account it returns is stored, the flow's screens close and the view is told through
 * onPasswordReset.
 */
public class BindPhoneNewPasswordPresenterImpl implements LoginContract.BindPhoneNewPasswordPresenter {
    protected LoginContract.NewPasswordView view;

    public BindPhoneNewPasswordPresenterImpl(LoginContract.NewPasswordView view) {
        this.view = view;
    }

    /** Title of the flow, for the messages of the subclass. */
    protected String getTitle() {
        return "";
    }

    protected Call<NetRespLogin> createSubmitCall(String phoneUid, String code, String pwd, String timestamp, String signature) {
        return LoginApiClient.getInstance().getApi()
                .bindPhoneSubmit(UserSession.getUserId(), phoneUid, code, pwd, timestamp, signature, "1");
    }

    /** Stores the account the server returns; the login screens of the flow close. */
    protected void onSubmitted(String phoneUid, JiZhangUserInfo user) {
        if (user != null) {
            UserSession.saveUserInfo(user);
        }
        EventBus.getDefault().post(new FinishLoginEvent());
    }

    @Override
    public void resetPassword(String phone, String code, String pwd) {
        String phoneUid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        String signature = RequestSigner.signWithKey(phoneUid + pwd + imei + timestamp);
        createSubmitCall(phoneUid, code, pwd, timestamp, signature).enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                BaseCaptchaPresenter.toast("提交失败，请稍后重试");
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                NetRespLogin netResp = response.body();
                if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                    onSubmitted(phoneUid, netResp.data);
                    view.onPasswordReset();
                } else if (netResp != null) {
                    netResp.showMsg(AppUtils2.getAppContext());
                }
            }
        });
    }
}
