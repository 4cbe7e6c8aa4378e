/*
 * Sends two signed requests through the shared TradeApiClient and reports the results to a
 * TradeRefreshView. Each method turns the current time in milliseconds into a timestamp, joins
 * some fields into a string and signs it with RequestSigner.signWithKey. It then enqueues a
 * Retrofit call, so the callback runs later, after the method has returned. checkAuthorizeStatus
 * shows a loading dialog before its call, then calls hideRefresh on success or onRefreshEnd on any
 * failure. reportWaimaiSkip sends a report and ignores the server's verdict.
 */
package com.fennovo.tradesdk.module.tbauthorize;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.view.TradeRefreshView;
import com.fennovo.tradesdk.param.IndexHolder;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.utils.TradeManager;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 淘宝页面请求类
 */
public class AuthorizeRequester {
    /**
     * The view that every callback updates; it is set once, in the constructor.
     */
    TradeRefreshView view;

    public AuthorizeRequester(Context context, TradeRefreshView view) {
        this.view = view;
    }

    /**
     * 上报饿了么跳转
     */
    public void reportWaimaiSkip(String platform, String eleme_orderid, String vip) {
        String userId = UserSession.getUserId();
        // The same timestamp goes into the signed string and is also sent as a parameter, so both
        // sides hash identical text.
        String timestamp = System.currentTimeMillis() + "";
        // signatureStr = app_name + "Android" + timestamp
        StringBuilder signatureStr = new StringBuilder().append(TradeManager.appName);
        signatureStr.append("Android");
        signatureStr.append(timestamp);
        // Only the app name, the literal "Android" and the timestamp are signed; user id,
        // platform, vip and sku are sent unsigned.
        String sign = RequestSigner.signWithKey(signatureStr);
        String user_id = userId;
        String app_name = TradeManager.appName;
        String os = "Android";
        String sku_id = eleme_orderid;
        // Read from a static field at call time, so it carries whatever value TradeHomeActivity
        // last stored.
        String push_period_id = TradeHomeActivity.pushPeriodId;

        // Arguments are positional, so their order must match the API method's declaration; the
        // fourth argument is a fixed literal.
        Call<NetResp> call = TradeApiClient.getInstance().getApi().reportWaimaiCoupon(user_id, app_name, os, "eleme", platform, vip, sku_id, push_period_id, timestamp, sign);
        call.enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {
                // 请求失败
            }

            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                // Dismisses the dialog before the status checks, so both early returns below still
                // leave it closed.
                view.dismissLoadingDialog();
                // 如果请求失败，则返回
                if (!response.isSuccessful()) {
                    return;
                }
                // 请求成功
                NetResp body = response.body();
                if (body == null) {
                    return;
                }
                if (body.isSuccessful()) {
                    // 请求成功：数据上报成功
                } else {
                    // 请求失败：数据上报失败
                }
            }
        });
    }

    /**
     * 自动授权
     */
    public void checkAuthorizeStatus(String urlPattern) {
        String userId = UserSession.getUserId();
        String app_name = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        // signatureStr = user_id + url_pattern + timestamp
        StringBuilder signatureStr = new StringBuilder().append(userId);
        signatureStr.append(urlPattern);
        signatureStr.append(timestamp);
        String sign = RequestSigner.signWithKey(signatureStr);
        String os = "Android";
        // Shown before the call is enqueued; every callback path below dismisses it first.
        view.showLoadingDialog(false);
        Call<NetResp> call = TradeApiClient.getInstance().getApi().saveScInfo(userId, os, app_name, urlPattern, timestamp, sign);
        call.enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {
                view.dismissLoadingDialog();
                // 请求失败
                view.onRefreshEnd();
            }

            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                view.dismissLoadingDialog();
                // 如果请求失败，则返回
                if (!response.isSuccessful()) {
                    // Lets the view reset so that a later load can send the check again.
                    view.onRefreshEnd();
                    return;
                }
                // 请求成功
                NetResp body = response.body();
                if (body == null) {
                    view.onRefreshEnd();
                    return;
                }
                if (body.isSuccessful()) {
                    // When the view is TbAuthorizeFragment, its hideRefresh posts a second
                    // IndexHolder(1), so subscribers receive it twice.
                    EventBus.getDefault().post(new IndexHolder(1));
                    view.hideRefresh();
                } else {
                    // 授权失败：重置并提示
                    view.onRefreshEnd();
                    view.showToast(body.getMsg()); // 自定义提示
                    // Only code 14003 goes on to onRefreshStart, which in the fragment opens the
                    // authorize tip dialog; every other failure just shows the server message.
                    if (body.code == 14003) { // 显示授权提示弹窗
                        view.onRefreshStart();
                    }
                }
            }
        });
    }
}
