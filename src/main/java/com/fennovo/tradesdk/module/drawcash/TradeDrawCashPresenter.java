/*
 * Both methods build a millisecond timestamp, sign a concatenation of the request fields with
 * RequestSigner, show a loading dialog and enqueue a call on TradeApiClient's API. Every callback
 * path dismisses the dialog first. Submission results go to showCashDetails or a toast. Config
 * loading goes to showCashConfig and, on any failure, to onCashSubmitted so the view can offer a
 * reload.
 */
package com.fennovo.tradesdk.module.drawcash;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.tradesdk.view.CashWithdrawView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetAlipayResultBean;
import com.fennovo.tradesdk.bean.NetCashConfigBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Signs and sends the withdrawal and config requests, then reports the outcome to the
 * CashWithdrawView.
 */
public class TradeDrawCashPresenter {
    /**
     * The single target of every callback; the constructor does not store its context argument.
     */
    CashWithdrawView view;

    public TradeDrawCashPresenter(Context context, CashWithdrawView view) {
        this.view = view;
    }

    public void submitCashOut(int config_id, String alp_account, String alp_username) {
        // The user id is sent in the phone parameter.
        String phone = UserManager.getUserId();
        String app = TradeManager.appName;
        String timestamp = "" + System.currentTimeMillis();
        // The signed text is app name, "Android", user id, timestamp, config id, account and
        // username, in that order, so changing or reordering any field changes the signature.
        // Example: config id 3 is appended as the text "3".
        String sign = RequestSigner.signWithKey(new StringBuilder(TradeManager.appName + "Android" + phone + timestamp + config_id + alp_account + alp_username));

        view.showLoadingDialog(false);

        TradeApiClient.getInstance().getApi().withdrawAlipayRebate(phone, "Android", app, config_id, alp_account, alp_username, timestamp, sign)
                .enqueue(new BaseCallback<NetAlipayResultBean>() {
                    @Override
                    public void onFailure(Call<NetAlipayResultBean> call, Throwable t) {
                        view.dismissLoadingDialog();
                        view.showToast("请检查你的网络设置~");
                    }

                    @Override
                    public void onResponse(Call<NetAlipayResultBean> call, Response<NetAlipayResultBean> response) {
                        view.dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            NetAlipayResultBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSuccessful()) {
                                    view.showCashDetails(bean.getData());
                                } else {
                                    // A server-side rejection shows the server's own message,
                                    // while transport and HTTP errors show a fixed network toast.
                                    view.showToast(bean.getMsg());
                                }
                            } else {
                                view.showToast("请检查你的网络设置~");
                            }
                        } else {
                            view.showToast("请检查你的网络设置~");
                        }
                    }
                });
    }

    public void loadCashConfig() {
        String phone = UserManager.getUserId();
        String app = TradeManager.appName;
        String timestamp = "" + System.currentTimeMillis();
        // The field order differs from submitCashOut: user id, app name, then timestamp.
        String sign = RequestSigner.signWithKey(new StringBuilder(phone + app + timestamp));

        view.showLoadingDialog(false);

        TradeApiClient.getInstance().getApi().getCashConfigList(phone, "Android", app, timestamp, sign)
                .enqueue(new BaseCallback<NetCashConfigBean>() {

                    @Override
                    public void onFailure(Call<NetCashConfigBean> call, Throwable t) {
                        view.dismissLoadingDialog();
                        // Unlike submission, a config failure also calls onCashSubmitted so the
                        // fragment shows its reload layout.
                        view.onCashSubmitted();
                        view.showToast("请检查你的网络设置~");
                    }

                    @Override
                    public void onResponse(Call<NetCashConfigBean> call, Response<NetCashConfigBean> response) {
                        view.dismissLoadingDialog();
                        if (response.isSuccessful()) {
                            NetCashConfigBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSuccessful()) {
                                    view.showCashConfig(bean);
                                } else {
                                    view.onCashSubmitted();
                                    view.showToast(bean.getMsg());
                                }
                            } else {
                                // An empty body or an HTTP error shows the reload layout without a
                                // toast.
                                view.onCashSubmitted();
                            }
                        } else {
                            view.onCashSubmitted();
                        }
                    }
                });
    }
}
