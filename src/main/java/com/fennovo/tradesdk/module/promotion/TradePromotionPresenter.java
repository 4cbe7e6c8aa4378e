/*
 * Fetches promotion data for the signed-in user and hands it to a DidiDataView. loadDidiData
 * builds a signed request and queues it through Retrofit. It then reports through showDidiData:
 * the bean's data on success, or null plus a toast on each failure path, which the view shows as
 * its no-data state.
 */
package com.fennovo.tradesdk.module.promotion;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.view.DidiDataView;
import com.fennovo.tradesdk.bean.NetDidiDataBean;

import retrofit2.Call;
import retrofit2.Response;

public class TradePromotionPresenter {

    /**
     * Only the listener is kept; the context argument is not stored.
     */
    DidiDataView listener;

    public TradePromotionPresenter(Context context, DidiDataView listener) {
        this.listener = listener;
    }

    public void prepareFreeCoupon() {
    }

    public void loadDidiData(){
        String userId = UserSession.getUserId();
        String from = "Android";
        String appName = TradeManager.appName;
        // Milliseconds since the epoch as a decimal string, sent both as a request field and
        // inside the signed text.
        String timestamp = "" + System.currentTimeMillis();
        // The signature covers userId, from, appName and timestamp joined in exactly this order, the same
        // values passed to getDidiData. Changing any value or the order changes the sign.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(userId).append(from).append(appName).append(timestamp));
        TradeApiClient.getInstance().getApi().getDidiActivity(userId, from, appName, timestamp, sign)
                .enqueue(new BaseCallback<NetDidiDataBean>() {
                    @Override
                    public void onFailure(Call<NetDidiDataBean> call, Throwable t) {
                        listener.showDidiData(null);
                        listener.showToast("当前网络不可用");
                    }

                    // Four outcomes fall back to null plus a toast: a transport failure, a non-2xx
                    // status, an empty body, and a body that reports failure or carries no data.
                    @Override
                    public void onResponse(Call<NetDidiDataBean> call, Response<NetDidiDataBean> response) {

                        if (!response.isSuccessful()) {
                            listener.showDidiData(null);
                            listener.showToast("当前网络不可用");
                        } else {
                            NetDidiDataBean bean = response.body();
                            if(bean==null){
                                listener.showDidiData(null);
                                listener.showToast("当前网络不可用");
                            }else{
                                // Both the bean's own success flag and non-null data are needed
                                // before the view receives anything.
                                if (bean.isSuccessful() && bean.getData() != null) {
                                    listener.showDidiData(bean.getData());
                                } else {
                                    listener.showDidiData(null);
                                    listener.showToast("当前网络不可用");
                                }
                            }
                        }
                    }
                });
    }
}
