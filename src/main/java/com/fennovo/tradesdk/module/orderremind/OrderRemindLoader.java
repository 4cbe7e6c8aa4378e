/*
 * Fetches the rebate resource for a fixed placement and passes the first entry's URL to an
 * InviteView. loadResource signs the request parameters, enqueues the call, and then checks the
 * result in order: HTTP status, body, server status and data, and resource list. Every failure
 * path calls showInviteCode(null) so the view can leave its loading state, and HTTP, body and
 * server failures also show a toast.
 */
package com.fennovo.tradesdk.module.orderremind;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.InviteView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetRebateResourceBean;
import com.fennovo.tradesdk.utils.TradeManager;

import retrofit2.Call;
import retrofit2.Response;

public class OrderRemindLoader {
    InviteView view;

    public OrderRemindLoader(Context context, InviteView view) {
        this.view = view;
    }

    public void loadResource(){
        String userToken = UserSession.getUserToken();
        String appId = TradeManager.appName;
        String platform =  "Android";
        String placementName =  "wx_order_remind_guide";
        String ts =  String.valueOf(System.currentTimeMillis());

        // The sign covers appId, platform, placementName and ts joined in that order with no
        // separator; the same four values are sent in the request next to the sign.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(appId).append(platform).append(placementName).append(ts));

        TradeApiClient.getInstance().getApi().getRebateResource(userToken,platform,
                appId,placementName,ts,sign).enqueue(new BaseCallback<NetRebateResourceBean>() {
            @Override
            public void onFailure(Call<NetRebateResourceBean> call, Throwable t) {
                // A null URL is how the view learns the load ended without a result, so each
                // failure branch sends it before any toast.
                view.showInviteCode(null);
                view.showToast("当前网络不可用");
            }

            @Override
            public void onResponse(Call<NetRebateResourceBean> call, Response<NetRebateResourceBean> response) {
                if (!response.isSuccessful()) {
                    view.showInviteCode(null);
                    view.showToast("当前网络不可用");
                    return;
                }

                NetRebateResourceBean bean = response.body();
                if(null==bean){
                    view.showInviteCode(null);
                    view.showToast("当前网络不可用");
                    return;
                }
                // The HTTP call worked but the server reported failure or sent no data, so the
                // toast shows the server's own msg rather than the network text.
                if (!bean.isSuccessful() || null==bean.getData()){
                    view.showInviteCode(null);
                    view.showToast(bean.msg);
                    return;
                }

                // An empty list is a normal "nothing to show" result, so only the no-data state is
                // shown, with no toast.
                if (null==bean.getData().getResource() || bean.getData().getResource().isEmpty()){
                    view.showInviteCode(null);
                    return;
                }
                // Only the first resource is used; any further entries are ignored.
                NetRebateResourceBean.DataBean.ResourceBean resource = (NetRebateResourceBean.DataBean.ResourceBean) bean.getData().getResource().get(0);
                view.showInviteCode(resource.getUrl());
            }
        });
    }
}
