/*
 * Fetches page data and reports coupon actions for a MeituanDataView through the shared API
 * client's Retrofit calls. Both methods read the user's phone from UserSession and the app name
 * from TradeManager. Both stamp each request with the current time in milliseconds and sign a
 * concatenation of fields with RequestSigner.signWithKey. Both read the static pushPeriodId from
 * TradeHomeActivity, and loadData also picks its action from the static functionType there.
 * Results reach the view asynchronously.
 */
package com.fennovo.tradesdk.module.meituan;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.MeituanDataView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetMeituanDataBean;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class MeituanPresenter {

    /**
     * Receives every result. The Context given to the constructor is not kept.
     */
    MeituanDataView view;

    public MeituanPresenter(Context context, MeituanDataView view) {
        this.view = view;
    }

    public void loadData() {
        String tel = UserSession.getUserTel();
        String appName = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        // The signed text is phone, app name, the literal Android, then time, in that order. The
        // same time string is sent alongside the signature, so the two match.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(tel).append(appName)
                .append("Android").append(time));

        // A functionType of 2 sends the action waimai_push; any other value sends an empty action.
        String action = TradeHomeActivity.functionType == 2? "waimai_push" : "";
        TradeApiClient.getInstance().getApi().getMeituanPage(tel, "Android",
                appName, action, TradeHomeActivity.pushPeriodId, time, sign)
                .enqueue(new BaseCallback<NetMeituanDataBean>() {
                    @Override
                    public void onFailure(Call<NetMeituanDataBean> call, Throwable t) {
                        view.showMeituanData(null);
                        view.showToast("当前网络不可用");
                    }

                    @Override
                    public void onResponse(Call<NetMeituanDataBean> call,
                                           Response<NetMeituanDataBean> response) {
                        // Four cases end the same way: a non-2xx code, a missing body, an
                        // unsuccessful body, or a body without data. In each, the view gets null
                        // and a network toast, just as on a transport failure.
                        if (!response.isSuccessful()) {
                            view.showMeituanData(null);
                            view.showToast("当前网络不可用");
                            return;
                        }

                        NetMeituanDataBean net = response.body();
                        if (net == null) {
                            view.showMeituanData(null);
                            view.showToast("当前网络不可用");
                            return;
                        }

                        if (net.isSuccessful() && net.getData() != null) {
                            view.showMeituanData(net.getData());
                        } else {
                            view.showMeituanData(null);
                            view.showToast("当前网络不可用");
                        }
                    }
                });
    }

    public void reportAction(String actionType, String couponUrl, String relType) {
        String tel = UserSession.getUserTel();
        String time = System.currentTimeMillis() + "";
        String appName = TradeManager.appName;
        // Unlike in loadData, this signature covers only app name, Android and time. The phone is
        // sent but not signed.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(appName).append("Android").append(time));

        TradeApiClient.getInstance().getApi()
                .reportWaimaiCoupon(tel, appName, "Android", "meituan",
                        actionType, relType, couponUrl, TradeHomeActivity.pushPeriodId, time, sign)
                .enqueue(new BaseCallback<NetResp>() {
                    @Override
                    public void onFailure(Call<NetResp> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                        // The view's loading dialog is dismissed on any HTTP response, before
                        // status and body are checked. The body's outcome changes nothing further.
                        view.dismissLoadingDialog();

                        if (!response.isSuccessful()) {
                            return;
                        }

                        NetResp resp = response.body();
                        if (resp == null) {
                            return;
                        }

                        resp.isSuccessful();
                    }
                });
    }
}
