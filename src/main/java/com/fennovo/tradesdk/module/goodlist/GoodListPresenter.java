/*
 * Builds signed requests to the trade API and hands the results back to a TradeGoodsView. One
 * request loads a page of first-order goods and the other reports a jump record. Each request
 * signs a string built from the session user id, the current millisecond timestamp and the
 * "Android" platform key, then enqueues the Retrofit call. Load results reach the view only
 * through showGoodsList or showGoodsEmpty, so the view decides what an empty or failed page means.
 */
package com.fennovo.tradesdk.module.goodlist;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.TradeGoodsView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetProductGoods;

import retrofit2.Call;
import retrofit2.Response;

public class GoodListPresenter {

    /**
     * Kept for the presenter's lifetime and called from the enqueued callbacks.
     */
    TradeGoodsView view;

    public GoodListPresenter(Context context, TradeGoodsView goodsView){
        this.view = goodsView;
    }

    /**
     * Requests 20 items for the given page, and hands isUp back to the view unchanged. For page 3
     * the signed string is the user id, then the timestamp, then "3", then "Android".
     */
    public void loadPage(final int page, final boolean isUp) {
        String userId = UserSession.getUserId();
        String key = "Android";
        String time = System.currentTimeMillis() + "";
        String step = "" + page;
        // request signature over user id, timestamp, page and platform
        StringBuilder busiCode = new StringBuilder().append(userId).append(time).append(page).append(key);
        String sign = RequestSigner.signWithKey(busiCode);
        TradeApiClient.getInstance().getApi().getFirstOrderProducts(userId, key, 20, step, time, sign)
                .enqueue(new BaseCallback<NetProductGoods>() {
            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                // A network failure shows a toast and also ends the view's loading state.
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }
            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                // An HTTP error, a missing body and a body that reports failure all reach the view
                // as a null list with is_default 0.
                if(!response.isSuccessful()){
                    view.showGoodsList(null, isUp, 0);
                    return;
                }

                NetProductGoods productGoods = response.body();
                if(null == productGoods){
                    view.showGoodsList( null, isUp, 0);
                    return;
                }
                if(productGoods.isSuccessful()){
                    view.showGoodsList(productGoods.getData().getItem_list(), isUp, productGoods.getData().getIs_default());
                } else {
                    view.showGoodsList(null, isUp, 0);
                }
            }
        });
    }

    /**
     * The signature covers only the user id, timestamp and platform; key and record are sent but
     * not signed.
     */
    public void submitRecord(String key, String record) {
        String userId = UserSession.getUserId();
        String time = "" + System.currentTimeMillis();
        // request signature over user id, timestamp and platform
        StringBuilder busiCode = new StringBuilder().append(userId).append(time).append("Android");
        String sign = RequestSigner.signWithKey(busiCode);
        TradeApiClient.getInstance().getApi().reportJumpRecord(userId, "Android", key, record, time, sign)
                .enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {
            }
            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                // The loading dialog is dismissed on any HTTP response, before its status is
                // checked.
                view.dismissLoadingDialog();
                if(!response.isSuccessful()){
                    return;
                }

                NetResp netResp = response.body();
                if(null == netResp){
                    return;
                }
                netResp.isSuccessful();
            }
        });
    }
}
