/*
 * Validates a phone number entered for the phone-login flow and builds the Retrofit callback that
 * handles the server's reply to a phone request. Subclasses send the request themselves and
 * enqueue createCallback(phone). The callback reports each failure through showError, an analytics
 * event labelled with getModuleName(), and the view. On success it calls onRequestSuccess before
 * view.showPhoneError(phone). showError and onRequestSuccess do nothing here and exist to be
 * overridden.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.model.ApiCallback;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BasePhonePresenter implements SmsCodeView {
    PhoneLoginView view;
    /**
     * Stays null until setLogTag is called; the constructor does not set it.
     */
    String logTag;

    public BasePhonePresenter(PhoneLoginView view) {
        this.view = view;
    }

    @Override
    public void release(Context context) {
    }

    public void setLogTag(String logTag){
        this.logTag = logTag;
    }

    @Override
    public void checkPhoneNumber(String phoneNumber) {
        // Checks run in order and stop at the first failure: empty, then length exactly 11, then
        // digits only. For example "138-0000-000" has 12 characters and gets the length message,
        // while "1380000000a" passes the length check and gets the format message. Only a number
        // that passes all three clears the input.
        if (TextUtils.isEmpty(phoneNumber)) {
            view.showToast("手机号不能为空");
        } else if (phoneNumber.length() != 11) {
            view.showToast("手机号长度不正确");
        } else if (!TextUtils.isDigitsOnly(phoneNumber)) {
            view.showToast("请输入正确的手机号格式");
        } else {
            view.clearInput();
        }
    }

    protected abstract String getModuleName();

    public String getLogTag() {
        return logTag;
    }

    @NonNull
    public ApiCallback<NetResp> createCallback(final String phone) {
        return new ApiCallback<NetResp>() {
            @Override
            public void onError(Call<NetResp> call, Throwable throwable) {
                // Every transport failure is logged and ends with the generic network-failure
                // toast; a ConnectException also goes through showErrorMessage with a timeout
                // title.
                String errorMsg = "net failure " + throwable.getMessage();
                showError(errorMsg);
                Analytics.onEventLabel(view.getContext2(), getModuleName(), errorMsg);
                if (throwable instanceof ConnectException) {
                    showErrorMessage(view.getContext2(), "网络超时", getModuleName() + ":" + throwable.getMessage());
                }
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                if (response.isSuccessful()) {
                    NetResp netResp = response.body();
                    if (netResp == null) {
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), "netResp is null");
                    } else {
                        if (netResp.isSuccessful()) {
                            onRequestSuccess();
                            view.showPhoneError(phone);
                        } else {
                            netResp.showMsg(view.getContext2());
                            showError(netResp.getMsg());
                            Analytics.onEventLabel(view.getContext2(), getModuleName(), netResp.getMsg());

                        }
                    }
                } else {
                    String msg = "response code=" + response.code() + " msg=" + response.message();
                    showError(msg);
                    Analytics.onEventLabel(view.getContext2(), getModuleName(), msg);
                }
            }
        };
    }

    protected void showError(String msg) {

    }

    protected void onRequestSuccess(){

    }
}
