/*
 * Fetches one page of cash records for the current user and reports the outcome to an IncomeView.
 * Each call signs the uid, app name and a millisecond nonce, then enqueues a Retrofit request.
 * Every result maps to either showIncome, for a successful body, or showIncomeLoading, for any
 * failure, sometimes with a toast as well. isLoadMore passes through unchanged so the view knows
 * whether to append or replace.
 */
package com.fennovo.tradesdk.module.income;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.IncomeView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetIncomeListBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class TradeIncomePresenter {

    IncomeView view;

    public TradeIncomePresenter(Context context, IncomeView view) {
        this.view = view;
    }

    public void loadIncomeList(int offset, boolean isLoadMore) {
        String uid = UserSession.getUid();
        String appName = TradeManager.appName;
        // The current time in milliseconds is the nonce. The same string goes into both the
        // signature input and the request parameters, so the two must stay identical.
        String nonce = "" + System.currentTimeMillis();
        StringBuilder signText = new StringBuilder().append(uid).append(appName).append(nonce);
        // The signed text is uid, then app name, then nonce, joined with no separators; changing
        // that order changes the signature.
        String sign = RequestSigner.signWithKey(signText);

        Call<NetIncomeListBean> call = TradeApiClient.getInstance().getApi().getCashDetailList(uid,
                "Android", appName, offset, nonce, sign);

        call.enqueue(new BaseCallback<NetIncomeListBean>() {
            @Override
            public void onFailure(Call<NetIncomeListBean> call, Throwable t) {
                view.showIncomeLoading(isLoadMore);
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetIncomeListBean> call,
                                   Response<NetIncomeListBean> response) {
                // Runs for every HTTP response before the checks below, so the loading dialog
                // closes whether or not the body is usable.
                view.dismissLoadingDialog();

                if (!response.isSuccessful()) {
                    view.showIncomeLoading(isLoadMore);
                    return;
                }

                NetIncomeListBean netIncomeBean = response.body();
                if (netIncomeBean == null) {
                    view.showIncomeLoading(isLoadMore);
                    return;
                }

                // A body can arrive over a successful HTTP call and still report failure; in that
                // case the server's message is shown as a toast.
                if (netIncomeBean.isSuccessful()) {
                    view.showIncome(netIncomeBean.getData(), isLoadMore);
                } else {
                    view.showIncomeLoading(isLoadMore);
                    view.showToast(netIncomeBean.getMsg());
                }
            }
        });
    }
}
