/*
 * Sends the registration SMS code for a phone, reusing BasePhonePresenter's validation and reply
 * handling. sendSmsCode records an analytics event, builds the signed request with registerMobile
 * and enqueues createCallback(phone). showError is overridden to record each failure under a label
 * suffixed with the log tag.
 */
package com.fennovo.jizhang.common.login;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.login.grant.LoginSetup;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;

public class RegisterPhonePresenter extends BasePhonePresenter {

    public RegisterPhonePresenter(PhoneLoginView view) {
        super(view);
    }

    @Override
    public void sendSmsCode(String phone,  int method) {
        Analytics.onEventLabel(view.getContext2(), "短信发送", "注册");
        registerMobile(phone).enqueue(createCallback(phone));
    }

    /** The request that sends the registration SMS code to the phone, signed as the server checks it. */
    static Call<NetResp> registerMobile(String phone) {
        final String uid = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        String timestamp = "" + System.currentTimeMillis();
        // The fixed word is part of the signed text but is not one of the request's arguments.
        String sendSmsN = "Tally";
        String signatureRaw = uid + sendSmsN + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        return LoginApiClient.getInstance().getApi().registerMobile(uid, timestamp, signature, "1");
    }

    @Override
    public void checkPhoneNumber(String phoneNumber) {
        // The progress report and click event are sent after validation whatever its outcome,
        // since the base method only shows a toast or clears the input.
        super.checkPhoneNumber(phoneNumber);
        LoginReporter.reportLoginResult(LoginSetup.INPUT_PHONE_DONE);
        Analytics.onEvent(view.getContext2(), "注册_手机号输入页面_点击注册按钮" + getLogTag());
    }

    protected String getModuleName(){
        return "注册";
    }

    @Override
    protected void showError(String msg) {
        // Until setLogTag is called logTag is null, and string concatenation appends the text
        // "null" to the label.
        Analytics.onEventLabel(view.getContext2(), "注册_手机号输入页_错误"+getLogTag(), msg);
        super.showError(msg);
    }

    @Override
    protected void onRequestSuccess() {
        super.onRequestSuccess();
    }
}
