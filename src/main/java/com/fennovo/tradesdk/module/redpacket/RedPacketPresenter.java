/*
 * Sends three signed red-packet requests through the shared API client and reports each outcome to
 * a RedPacketView. Every method builds its request the same way: the session key, the app name
 * from TradeManager and a millisecond timestamp as the random value, then a signature over a
 * concatenation of those values. The concatenation order differs per method and must stay in step
 * with the arguments that endpoint receives. Results arrive asynchronously through enqueue
 * callbacks, which only call back into the view, and the presenter keeps no state besides the view
 * reference.
 */
package com.fennovo.tradesdk.module.redpacket;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetRedPacketBean;
import com.fennovo.tradesdk.bean.NetRedPacketReceiveBean;
import com.fennovo.tradesdk.bean.NetTbkUserBean;
import com.fennovo.tradesdk.bean.RedPacketBean;
import com.fennovo.tradesdk.view.RedPacketView;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class RedPacketPresenter {
    /**
     * Receives every result; the callbacks invoke it directly whenever their request finishes.
     */
    RedPacketView view;

    public RedPacketPresenter(Context context, RedPacketView view) {
        this.view = view;
    }

    /**
     * Claims one packet and, on success, passes the server's invalid flag with the same bean to
     * showRedPacketDetail, which treats 0 as a fresh claim.
     */
    public void receiveRedPacket(RedPacketBean bean) {
        String userId = UserSession.getSessionKey();
        String oemName = TradeManager.appName;
        String envelopeId = bean.getEnvelope_id();
        String random = System.currentTimeMillis() + "";
        // The signed string is userId + random + envelopeId + platform + app name, so two taps on
        // the same packet produce different signatures through the timestamp.
        String sign = RequestSigner.signWithKey(new StringBuilder(userId + random + envelopeId + "Android" + oemName));

        view.showLoadingDialog(false);
        TradeApiClient.getInstance().getApi()
                .receiveRedPacket(userId, "Android", oemName, envelopeId, random, sign)
                .enqueue(new BaseCallback<NetRedPacketReceiveBean>() {
                    @Override
                    public void onFailure(Call<NetRedPacketReceiveBean> call, Throwable t) {
                        view.dismissLoadingDialog();
                        view.showToast("当前网络不可用，请检查你的网络设置");
                    }

                    @Override
                    public void onResponse(Call<NetRedPacketReceiveBean> call, Response<NetRedPacketReceiveBean> response) {
                        view.dismissLoadingDialog();
                        // HTTP errors and an empty body only close the dialog, with no message
                        // shown.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        NetRedPacketReceiveBean netBean = response.body();
                        if (netBean == null) {
                            return;
                        }
                        if (netBean.isSuccessful()) {
                            view.showRedPacketDetail(netBean.getData().getInvalid(), bean);
                        } else {
                            // A business-level failure shows the server's own message.
                            view.showToast(netBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches one page of 20 packets; append tells the view whether to add to or replace its list.
     * Every failure path, including a business error, calls showRedPackets with a null list and
     * hasNext 0, so the view stops its refresh indicators in all cases.
     */
    public void loadRedPacketList(int page, boolean append) {
        String sessionKey = UserSession.getSessionKey();
        String oemName = TradeManager.appName;
        String random = System.currentTimeMillis() + "";
        // Page size 20 and the page number are signed and must match the values passed below,
        // while the app name is sent but not signed; for page 3 the string ends in "Android203".
        String sign = RequestSigner.signWithKey(new StringBuilder(sessionKey + random + "Android" + 20 + page));
        TradeApiClient.getInstance().getApi()
                .getRedPacketList(sessionKey, "Android", oemName, 20, page + "", random, sign)
                .enqueue(new BaseCallback<NetRedPacketBean>() {
                    @Override
                    public void onFailure(Call<NetRedPacketBean> call, Throwable t) {
                        view.showRedPackets(null, append, 0);
                        view.showToast("当前网络不可用，请检查你的网络设置");
                    }

                    @Override
                    public void onResponse(Call<NetRedPacketBean> call, Response<NetRedPacketBean> response) {
                        if (!response.isSuccessful()) {
                            view.showRedPackets(null, append, 0);
                            return;
                        }
                        NetRedPacketBean netBean = response.body();
                        if (netBean == null) {
                            view.showRedPackets(null, append, 0);
                            return;
                        }
                        if (netBean.isSuccessful()) {
                            view.showRedPackets(netBean.getData().getList(), append, netBean.getData().getHas_next());
                        } else {
                            view.showRedPackets(null, append, 0);
                        }
                    }
                });
    }

    /**
     * Fetches the account summary. useTBKAccount marks a request started by a tap: only then are
     * the loading dialog and the network-failure toast shown, and the flag is handed on so the
     * view decides whether to navigate.
     */
    public void loadUserInfo(boolean useTBKAccount) {
        String userId = UserSession.getSessionKey();
        String oemName = TradeManager.appName;
        String random = System.currentTimeMillis() + "";
        // Here the signed order is userId + app name + random, unlike the other two requests.
        String sign = RequestSigner.signWithKey(new StringBuilder(userId + oemName + random));
        if (useTBKAccount) {
            view.showLoadingDialog(false);
        }
        TradeApiClient.getInstance().getApi()
                .getTbkUserDetail(userId, "Android", oemName, random, sign)
                .enqueue(new BaseCallback<NetTbkUserBean>() {
                    @Override
                    public void onFailure(Call<NetTbkUserBean> call, Throwable t) {
                        view.dismissLoadingDialog();
                        if (useTBKAccount) {
                            view.showToast("当前网络不可用，请检查你的网络设置");
                        }
                    }

                    @Override
                    public void onResponse(Call<NetTbkUserBean> call, Response<NetTbkUserBean> response) {
                        view.dismissLoadingDialog();
                        if (!response.isSuccessful()) {
                            return;
                        }
                        NetTbkUserBean netBean = response.body();
                        if (netBean == null) {
                            return;
                        }
                        // A business failure is ignored, leaving any account cached by the view
                        // unchanged.
                        if (netBean.isSuccessful()) {
                            view.showRedPacketUser(netBean.getData(), useTBKAccount);
                        }
                    }
                });
    }
}
