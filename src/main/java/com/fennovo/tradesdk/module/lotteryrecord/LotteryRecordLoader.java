/*
 * Fetches one page of the user's lottery participation records and hands the result to a
 * LotteryRecordView. loadPage sends a signed request for 20 records per page through the shared
 * TradeApiClient and returns at once, because the call is queued. Every outcome ends in exactly
 * one showLotteryRecords call. A network error, a non-2xx response, a missing body or an
 * unsuccessful bean all pass a null list with hasNext 0.
 */
package com.fennovo.tradesdk.module.lotteryrecord;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.LotteryRecordView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetLotteryRecordBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class LotteryRecordLoader {
    LotteryRecordView view;

    public LotteryRecordLoader(Context context, LotteryRecordView view) {
        this.view = view;
    }

    /**
     * The isDown flag is not used in the request; it is passed back unchanged so the view can
     * decide whether to append or replace.
     */
    public void loadPage(String current, int page, boolean isDown) {
        String token = UserSession.getToken();
        String app = TradeManager.appName;
        // The same millisecond string is both sent as a parameter and fed into the signature, so
        // the two must stay identical.
        String timeStr = System.currentTimeMillis() + "";
        // request signature over token, timestamp, page and record type
        String sign = RequestSigner.signWithKey(new StringBuilder().append(token).append(timeStr).append(page).append(current));
        TradeApiClient.getInstance().getApi().getLotteryAttendRecord(token,
                "Android", app, current, 20, page + "", timeStr, sign).enqueue(new BaseCallback<NetLotteryRecordBean>() {
            @Override
            public void onFailure(Call<NetLotteryRecordBean> call, Throwable t) {
                view.showLotteryRecords(null, isDown, 0);
                // Only a transport failure adds the toast; error responses just report the null
                // list.
                view.showToast("当前网络不可用，请检查你的网络设置");
            }

            @Override
            public void onResponse(Call<NetLotteryRecordBean> call, Response<NetLotteryRecordBean> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    view.showLotteryRecords(null, isDown, 0);
                } else {
                    NetLotteryRecordBean bean = response.body();
                    if (bean != null && bean.isSuccessful()) {
                        // On success the list and the has_next flag come from the bean's data, and
                        // the view treats hasNext == 1 as meaning more pages exist.
                        view.showLotteryRecords(bean.getData().getList(), isDown, bean.getData().getHas_next());
                    } else {
                        view.showLotteryRecords(null, isDown, 0);
                    }
                }
            }
        });
    }
}
