package com.fennovo.jizhang.module.login;

import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.event.FinishLoginEvent;
import com.fennovo.jizhang.event.PhoneLoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Last step of password recovery: as the bind-phone step, submitted by the find-password request,
 * whose answer signs the user in.
 */
public class FindPasswordNewPasswordPresenterImpl extends BindPhoneNewPasswordPresenterImpl
        implements LoginContract.FindPasswordNewPresenter {

    public FindPasswordNewPasswordPresenterImpl(LoginContract.NewPasswordView view) {
        super(view);
    }

    @Override
    protected Call<NetRespLogin> createSubmitCall(String phoneUid, String code, String pwd, String timestamp, String signature) {
        return LoginApiClient.getInstance().getApi().findPwdSubmit(phoneUid, code, pwd, timestamp, signature, "1");
    }

    /** The answer signs the user in: as a password sign-in ends, the login screens close and the main screen opens. */
    @Override
    protected void onSubmitted(String phoneUid, JiZhangUserInfo user) {
        UserSession.setPhone(phoneUid);
        PhoneLoginPresenterImpl.onSignedIn(user, false);
        EventBus.getDefault().post(new PhoneLoginSuccessEvent());
        EventBus.getDefault().post(new FinishLoginEvent());
    }
}
