/*
 * Sends the Alipay account binding request for TradeBindZfbFragment. bindAccount signs the user
 * id, account and a millisecond timestamp, shows the loading dialog and enqueues saveAlpAccount on
 * TradeApiClient. Both callbacks dismiss the dialog first. Then the view's onAuthComplete runs for
 * a successful NetResp, or a toast shows the failure message.
 */
package com.fennovo.tradesdk.module.bindzfb;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.view.TradeAuthView;

import retrofit2.Call;
import retrofit2.Response;

public class BindZfbPresenter {
    TradeAuthView view;

    public BindZfbPresenter(Context context, TradeAuthView view) {
        this.view = view;
    }

    public void bindAccount(String name, String account){
        String userID = UserSession.getUserId();
        String type = "Android";
        String appSource = TradeManager.appName;
        // The same now string goes into both the signature and the request: user "7", account
        // "a@b" and now "1000" give the signed text "7a@b1000"; name and appSource are not signed.
        String now = "" + System.currentTimeMillis();
        // Signature over user id, account and timestamp
        String sign = RequestSigner.signWithKey(new StringBuilder().append(userID).append(account).append(now));

        view.showLoadingDialog(false);

        TradeApiClient.getInstance().getApi().saveAlpAccount(userID, type, appSource, name, account, now, sign).enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                view.dismissLoadingDialog();

                // A non-2xx reply or an empty body ends silently: the dialog is gone, but neither
                // a toast nor completion follows.
                if (!response.isSuccessful()){
                    return;
                }

                NetResp resp = response.body();
                if (resp == null){
                    return;
                }

                if (resp.isSuccessful()) {
                    view.onAuthComplete();
                }else {
                    view.showToast(resp.getMsg());
                }
            }
        });
    }


}
