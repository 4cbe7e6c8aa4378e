/*
 * Requests one page of the user's order list from the trade API and reports the outcome to an
 * OrderListView. loadOrderList builds a signed request from the session key, the app name and a
 * time-based request id, then enqueues it asynchronously. Each callback first dismisses the
 * loading dialog. It then either delivers the page with showOrderList or reports failure with
 * showOrderLoading, and both calls pass isLoadMore so the view knows whether a refresh or a
 * load-more has ended.
 */
package com.fennovo.tradesdk.module.myorder;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetUserOrderListBean;
import com.fennovo.tradesdk.view.OrderListView;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListLoader {
    OrderListView listener = null;

    public OrderListLoader(Context context, OrderListView listener) {
        this.listener = listener;
    }

    /**
     * 获取订单列表
     */
    public void loadOrderList(int offset, int orderType, boolean isLoadMore) {

        String sessionKey = UserSession.getSessionKey();
        String app_name = TradeManager.appName;
        // The request id is the current time in milliseconds written as a decimal string, so it
        // changes from call to call at millisecond resolution; it is sent with the request and
        // also feeds the signature below.
        String uuid = "" + System.currentTimeMillis();
        // The signature input is sessionKey, app_name and uuid concatenated in that order, with no
        // separators: session "k", app "a" and uuid "123" give "ka123".
        String temp_sign = RequestSigner.md5Short(new StringBuilder().append(sessionKey).append(app_name).append(uuid));
        TradeApiClient.getInstance().getApi()
                .getUserOrderList(sessionKey,"Android", app_name, orderType, offset, uuid, temp_sign)
                .enqueue(new BaseCallback<NetUserOrderListBean>() {
                    @Override
                    public void onFailure(Call<NetUserOrderListBean> call, Throwable t) {
                        listener.dismissLoadingDialog();
                        listener.showOrderLoading(isLoadMore);
                    }

                    @Override
                    public void onResponse(Call<NetUserOrderListBean> call, Response<NetUserOrderListBean> response) {
                        listener.dismissLoadingDialog();
                        // A non-2xx HTTP status, a missing body and a body whose own flag reports
                        // failure are all handled as a failed load; only the last case also shows
                        // the server's message as a toast.
                        if (!response.isSuccessful()) {
                            listener.showOrderLoading(isLoadMore);
                            return;
                        }
                        NetUserOrderListBean bean = response.body();
                        if (bean == null) {
                            listener.showOrderLoading(isLoadMore);
                            return;
                        }

                        if (bean.isSuccessful()) {
                            listener.showOrderList(bean.getData(), isLoadMore);
                        } else {
                            listener.showOrderLoading(isLoadMore);
                            listener.showToast(bean.getMsg());
                        }
                    }
                });
    }

}
