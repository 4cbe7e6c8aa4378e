package com.fennovo.jizhang.module.login;

import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;

import retrofit2.Call;

/**
 * Last step of password recovery: as the bind-phone step, submitted by the find-password request.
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
}
