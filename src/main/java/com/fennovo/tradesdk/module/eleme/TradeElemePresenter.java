/*
 * Fetches the promotion data with a signed request and answers the view through showElemeData on
 * every path, passing null on any failure so that the fragment can leave its loading state. The
 * signature covers uid, platform, appName and time, in that order. The request itself sends uid,
 * platform, time and sign, without appName. A transport failure, a non-2xx status and an empty
 * body all show the same network-unavailable toast. A body that reports failure or carries no data
 * shows the server's msg instead.
 */
package com.fennovo.tradesdk.module.eleme;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.ElemeView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetElemeBeanV2;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class TradeElemePresenter {
    ElemeView view;

    public TradeElemePresenter(Context context, ElemeView view) {
        this.view = view;
    }

    public void fetchEleme() {
        String uid = UserSession.getUid();
        String appName = TradeManager.appName;
        String platform = "Android";
        // Millisecond timestamp, used both in the signed string and as the time parameter, so the
        // server can rebuild the signature.
        String time = System.currentTimeMillis() + "";
        StringBuilder signString = new StringBuilder().append(uid).append(platform).append(appName).append(time);
        String sign = RequestSigner.sign(signString);
        Call<NetElemeBeanV2> call = TradeApiClient.getInstance().getApi().getElemeActivity(uid, platform, time, sign);
        call.enqueue(new BaseCallback<NetElemeBeanV2>() {
            @Override
            public void onFailure(Call<NetElemeBeanV2> call, Throwable t) {
                view.showElemeData(null);
                view.showToast("当前网络不可用");
            }

            @Override
            public void onResponse(Call<NetElemeBeanV2> call, Response<NetElemeBeanV2> response) {
                if (!response.isSuccessful()) {
                    view.showElemeData(null);
                    view.showToast("当前网络不可用");
                    return;
                }
                NetElemeBeanV2 bean = response.body();
                if (bean == null) {
                    view.showElemeData(null);
                    view.showToast("当前网络不可用");
                    return;
                }
                // A success flag with null data is treated as a failure: the view gets null and
                // the server message is toasted.
                if (bean.isSuccessful() && bean.getData() != null) {
                    view.showElemeData(bean.getData());
                } else {
                    view.showElemeData(null);
                    view.showToast(bean.msg);
                }
            }
        });
    }
}
