/*
 * Fetches one page of the current user's order list and reports the outcome to an OrderPageView.
 * loadOrders builds a signature from the user id, app name and a millisecond timestamp, then sends
 * these values with the type and page through the shared TradeApiClient. The request is
 * asynchronous. Every callback path first dismisses the loading dialog. Only a successful HTTP
 * response whose body reports success reaches showOrderPage; every other path falls back to
 * showOrderTabState.
 */
package com.fennovo.tradesdk.module.myrebate;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.OrderPageView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetUserOrderListBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class RebateOrderLoader {

    /**
     * Every result is delivered to this view; the Context passed to the constructor is not kept.
     */
    OrderPageView view;

    public RebateOrderLoader(Context context, OrderPageView view) {
        this.view = view;
    }

    /**
     * type and isRefresh are sent back to the view with the result, so it knows which tab to
     * update and whether to replace or append; page only goes into the request.
     */
    public void loadOrders(final int type, int page, final boolean isRefresh) {
        String userId = UserSession.getUserId();
        String appName = TradeManager.appName;
        // Epoch milliseconds as a decimal string; it is both sent and signed.
        String time = System.currentTimeMillis() + "";

        // The signed text is userId, appName and time concatenated in that order with no
        // separators. The same three values go into the request, so the builder and the parameters
        // must stay in step.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(userId).append(appName).append(time));

        TradeApiClient.getInstance().getApi().getUserOrderList(userId,
                "Android",
                appName,
                type,
                page,
                time,
                sign
        ).enqueue(new BaseCallback<NetUserOrderListBean>() {
            @Override
            public void onResponse(Call<NetUserOrderListBean> call, Response<NetUserOrderListBean> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    view.showOrderTabState(type, isRefresh);
                    return;
                }
                NetUserOrderListBean netUserOrderListBean = response.body();
                if (netUserOrderListBean == null) {
                    view.showOrderTabState(type, isRefresh);
                    return;
                }
                // This is the body's own success flag, separate from the HTTP status. A body that
                // reports failure resets the tab and toasts its message.
                if (netUserOrderListBean.isSuccessful()) {
                    view.showOrderPage(type, netUserOrderListBean.getData(), isRefresh);
                } else {
                    view.showOrderTabState(type, isRefresh);
                    view.showToast(netUserOrderListBean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetUserOrderListBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showOrderTabState(type, isRefresh);
            }
        });
    }
}
