package com.fennovo.jizhang.module.login;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Captcha step of a flow. The step before has already sent the code to the phone, so start() only
 * begins the 60-second countdown; sendSmsCaptcha sends a new code with the subclass's request and
 * verifyCaptcha checks the typed code with the server.
 */
public abstract class BaseCaptchaPresenter implements LoginContract.CaptchaPresenter {
    protected LoginContract.CaptchaView view;

    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (view != null) {
                view.onCountdownTick(millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.onCountdownTick(0);
            }
        }
    };

    public BaseCaptchaPresenter(LoginContract.CaptchaView view) {
        this.view = view;
    }

    /** The request that sends a new code to the phone. */
    protected abstract Call<NetResp> createSendCall(String phone);

    /** Title of the flow, for the messages of the subclass. */
    protected String getTitle() {
        return "";
    }

    protected static void toast(String msg) {
        Toast.makeText(AppUtils2.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {
        countDownTimer.start();
    }

    @Override
    public void sendSmsCaptcha(String phone) {
        createSendCall(phone).enqueue(new ApiCallback<NetResp>() {
            @Override
            public void onError(Call<NetResp> call, Throwable throwable) {
                toast("发送失败，请稍后重试");
                onFinishCountdown();
            }

            @Override
            public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                NetResp netResp = response.body();
                if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                    countDownTimer.start();
                } else {
                    if (netResp != null) {
                        netResp.showMsg(AppUtils2.getAppContext());
                    }
                    onFinishCountdown();
                }
            }
        });
    }

    /** A failed send enables the send button again. */
    private void onFinishCountdown() {
        if (view != null) {
            view.onCountdownTick(0);
        }
    }

    @Override
    public void verifyCaptcha(final String phone, final String captchaCode) {
        String uid = ModularIdCodec.encodeId(phone.replace("-", ""));
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        String signature = RequestSigner.signWithKey(uid + captchaCode + imei + timestamp);
        LoginApiClient.getInstance().getApi().verifySms(uid, captchaCode, timestamp, signature, "1")
                .enqueue(new ApiCallback<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable throwable) {
                        toast("验证失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        NetResp netResp = response.body();
                        if (response.isSuccessful() && netResp != null && netResp.isSuccessful()) {
                            onCaptchaVerified(phone, captchaCode);
                        } else if (netResp != null) {
                            netResp.showMsg(AppUtils2.getAppContext());
                        }
                    }
                });
    }

    /** The server accepted the code; by default the view goes on to its next step. */
    protected void onCaptchaVerified(String phone, String captchaCode) {
        if (view != null) {
            view.onCaptchaVerified(phone, captchaCode);
        }
    }

    @Override
    public void detachView(LoginContract.CaptchaView view) {
        countDownTimer.cancel();
        this.view = null;
    }
}
