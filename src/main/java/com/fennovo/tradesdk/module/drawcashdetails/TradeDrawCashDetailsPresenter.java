/*
 * Sends the signed withdrawal-retry request and reports the outcome to the CashDetailsView. A
 * loading dialog is shown before the call is enqueued and dismissed in both callbacks. Only a
 * successful HTTP response with a non-null body whose own success flag is set reaches
 * showCashDetails. A server-reported failure toasts its message, a transport failure toasts a
 * check-network hint, and a non-2xx status or an empty body ends with no message.
 */
package com.fennovo.tradesdk.module.drawcashdetails;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.CashDetailsView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetAlipayResultBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class TradeDrawCashDetailsPresenter {
    CashDetailsView view;

    public TradeDrawCashDetailsPresenter(Context context, CashDetailsView view) {
        this.view = view;
    }

    public void requestRetry(int type, String action,String businessNumber) {
        String uid = UserSession.getUid();
        String appName = TradeManager.appName;
        String platform = "Android";
        // Millisecond timestamp; the same string goes into the signature and into the request, so
        // both must use this one value.
        String time = System.currentTimeMillis() + "";
        // Values are appended with no separator in this exact order, so type 0 and action "retry"
        // contribute "0retry"; reordering changes the signature. The order differs from the
        // promotion request, which starts with uid.
        StringBuilder signString = new StringBuilder().append(appName).append(platform).append(uid).append(time)
                .append(type).append(action).append(businessNumber);
        String sign = RequestSigner.sign(signString);
        view.showLoadingDialog(false);
        Call<NetAlipayResultBean> call = TradeApiClient.getInstance().getApi().withdrawAlipayRebate(uid, platform, appName, type, action,businessNumber, time, sign);
        call.enqueue(new BaseCallback<NetAlipayResultBean>() {
            @Override
            public void onFailure(Call<NetAlipayResultBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetAlipayResultBean> call, Response<NetAlipayResultBean> response) {
                view.dismissLoadingDialog();
                // A non-2xx status or an empty body leaves the screen open with no feedback beyond
                // the dismissed dialog.
                if (!response.isSuccessful()) {
                    return;
                }
                NetAlipayResultBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.isSuccessful()) {
                    view.showCashDetails(bean.getData());
                } else {
                    view.showToast(bean.getMsg());
                }
            }
        });
    }
}
