/*
 * Drives the SMS verification-code step. Subclasses send a code via sendSmsCode and enqueue
 * createCallback(); when the server accepts the send, showLoading starts a 60-second countdown
 * that the view displays. The user then submits phone and code through showResult, which validates
 * both and calls requestSmsVerify to sign and send the verification request; on success the view's
 * showError(phone, code) is called. One countdown timer belongs to each presenter and is cancelled
 * by release.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseSmsPresenter implements FindPwdView {
    VerifyCodeView view;
    String logTag;
    /**
     * Counts down 60 000 ms in 1 000 ms ticks and reports whole seconds to the view; onFinish
     * sends 0 as the final value.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onFinish() {
            view.startCountdown(0);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 59 400 ms remaining is shown as 59.
            view.startCountdown(millisUntilFinished / 1000);
            Log.d("sk_dev", "millisUntilFinished=" + millisUntilFinished);
        }
    };

    public BaseSmsPresenter(VerifyCodeView view) {
        this.logTag = "";
        this.view = view;
    }

    /**
     * Does nothing here; subclasses call super and then build and enqueue their own signed
     * request.
     */
    @Override
    public void sendSmsCode(String phone,  int method) {
    }

    @Override
    public void release(Context context) {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void showResult(String phone, String verifyCode) {
        // The code is checked before the phone, so with both empty only the code message is shown.
        if (TextUtils.isEmpty(verifyCode)) {
            this.view.showToast("短信验证码不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            this.view.showToast("电话号码不能为空");
        } else {
            requestSmsVerify(phone, verifyCode);
        }
    }

    @Override
    public void showLoading() {
        // Starts the countdown; it is called from createCallback's success branch, so the timer
        // runs only after the server accepts the send request.
        countDownTimer.start();
    }

    @NonNull
    public ApiCallback<NetResp> createCallback() {
        return new ApiCallback<NetResp>() {
            @Override
            public void onError(Call<NetResp> call, Throwable throwable) {
                String msg = throwable.getMessage();
                showError(msg);
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                if (response.isSuccessful()) {
                    NetResp netResp = response.body();
                    if (netResp == null) {
                        view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    } else {
                        if (netResp.isSuccessful()) {
                            // Only a 2xx response with a successful body starts the countdown;
                            // every other branch leaves the timer idle and shows an error.
                            showLoading();
                        } else {
                            showError(netResp.getMsg());
                            netResp.showMsg(view.getContext2());
                        }
                    }
                } else {
                    String msg = "resp code=" + response.code() + " msg=" + response.message();
                    showError(msg);
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                }
            }
        };
    }

    protected abstract String getModuleName();

    protected void showError(String msg) {
    }

    public void requestSmsVerify(String phone, String code) {
        // Dashes are removed before encoding, so "138-0000-0000" and "13800000000" produce the
        // same id.
        String codedId = phone.replace("-", "");
        String uid = ModularIdCodec.encodeId(codedId);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        // signature over phone id, code, device id and timestamp
        String signatureRaw = uid + code + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        // The raw phone number is not sent; only the encoded id, the code, the timestamp, the
        // signature and a fixed "1" go to the server.
        LoginApiClient.getInstance().getApi().verifySms(
                uid,
                code,
                timestamp,
                signature,
                "1"
        ).enqueue(new ApiCallback<NetResp>() {
            @Override
            public void onError(Call<NetResp> call, Throwable throwable) {
                // Verification failures, unlike send failures in createCallback, are also recorded
                // as analytics events labelled with getModuleName(); a ConnectException also goes
                // through showErrorMessage.
                if (throwable instanceof ConnectException) {
                    showErrorMessage(view.getContext2(), "网络超时", getModuleName() + ":" + throwable.getMessage());
                }
                Analytics.onEventLabel(view.getContext2(), getModuleName(), "net failure " + throwable.getMessage());
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                if (response.isSuccessful()) {
                    NetResp netResp = response.body();
                    if (netResp == null) {
                        view.showToast(view.getStringOrNull(R.string.net_request_failed));
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), "netResp is null");
                    } else {
                        if (netResp.isSuccessful()) {
                            view.showError(phone, code);
                        } else {
                            netResp.showMsg(view.getContext2());
                            Analytics.onEventLabel(view.getContext2(), getModuleName(), netResp.getMsg());
                        }
                    }
                } else {
                    view.showToast(view.getStringOrNull(R.string.net_request_failed));
                    Analytics.onEventLabel(view.getContext2(), getModuleName(), "response code is " + response.code());
                }
            }
        });
    }

    public String getLogTag() {
        return logTag;
    }
}
