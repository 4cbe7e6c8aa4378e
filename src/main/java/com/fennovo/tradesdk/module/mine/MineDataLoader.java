/*
 * Fetches the signed-in user's account detail from the trade API and passes the outcome to a
 * TbkUserView. loadUserData signs the request with the user id, app name and current time, then
 * enqueues an asynchronous Retrofit call. Every outcome ends in one showTbkUser call: the data on
 * full success, and null on transport failure, HTTP error, empty body or a body that reports
 * failure.
 */
package com.fennovo.tradesdk.module.mine;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.TbkUserView;
import com.fennovo.tradesdk.bean.NetTbkUserBean;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.api.TradeApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class MineDataLoader {
    TbkUserView view;

    public MineDataLoader(Context context, TbkUserView view) {
        this.view = view;
    }

    public void loadUserData() {
        String userId = UserSession.getUserId();
        String appName = TradeManager.appName;
        // Millisecond time as a decimal string; this one value goes into both the signature and
        // the request, so they always match.
        String timestamp = "" + System.currentTimeMillis();
        // The signed input is userId, appName and timestamp joined in that order with no
        // separators, the same values sent as parameters below.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(userId).append(appName).append(timestamp));

        TradeApiClient.getInstance().getApi().getTbkUserDetail(userId, "Android", appName, timestamp, sign)
                .enqueue(new BaseCallback<NetTbkUserBean>() {
                    @Override
                    public void onFailure(Call<NetTbkUserBean> call, Throwable throwable) {
                        // Transport failures also show a toast; the null that follows lets the
                        // view end its refresh state.
                        view.showToast("当前网络不可用，请检查你的网络设置");
                        view.showTbkUser(null);
                    }

                    @Override
                    public void onResponse(Call<NetTbkUserBean> call, Response<NetTbkUserBean> response) {
                        if (!response.isSuccessful()) {
                            view.showTbkUser(null);
                            return;
                        }
                        NetTbkUserBean body = response.body();
                        if (body == null) {
                            view.showTbkUser(null);
                            return;
                        }
                        // Success is checked at two levels: the HTTP status first, then the body's
                        // own isSuccessful flag.
                        if (body.isSuccessful()) {
                            view.showTbkUser(body.getData());
                        } else {
                            view.showTbkUser(null);
                        }
                    }
                });
    }
}
