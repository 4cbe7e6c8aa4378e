/*
 * Checks the current phone and password with the server before the bound phone may change.
 * verifyAccount sends the phone through ModularIdCodec and the password through PasswordCrypto to
 * unlockPwd, and only an accepted answer reaches the view, through onPasswordVerified.
 */
package com.fennovo.jizhang.module.login;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.login.api.GrantApiClient;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.utils.ModularIdCodec;

import retrofit2.Call;
import retrofit2.Response;

/**
 * First step of changing the bound phone: the current phone and the password (sent encrypted) are
 * checked with the server before a new number may be given.
 */
public class ModifyPhonePresenter {
    LoginContract.ModifyPhoneView view;

    public ModifyPhonePresenter(LoginContract.ModifyPhoneView view) {
        this.view = view;
    }

    /**
     * phone is final because the callback hands it back; the view gets the phone as typed, not the
     * encoded form that was sent.
     */
    public void verifyAccount(final String phone, String password) {
        GrantApiClient.getInstance().getApi()
                .unlockPwd(ModularIdCodec.encodeId(phone), PasswordCrypto.encrypt(password))
                .enqueue(new ApiCallback<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable throwable) {
                        BaseCaptchaPresenter.toast("验证失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        NetResp netResp = response.body();
                        // All three checks must pass; an HTTP error with no body shows nothing,
                        // while a body that refuses shows the server's message.
                        if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                            view.onPasswordVerified(phone);
                        } else if (netResp != null) {
                            netResp.showMsg(AppUtils2.getAppContext());
                        }
                    }
                });
    }
}
