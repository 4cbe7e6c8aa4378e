/*
 * Fetches shop goods lists and converts goods links through TradeApiClient, then pushes each
 * result into a TradeGoodsDetailView. Every request takes the same path: it reads the user id from
 * UserSession and the app name from TradeManager, and it takes the current time in milliseconds as
 * a string. It then builds a string for that endpoint, signs it with RequestSigner.signWithKey and
 * enqueues the Retrofit call, whose callback reports to the view. In the list loaders, every
 * callback branch ends in showGoodsDetailList or showGoodsEmpty. The link converters open a
 * loading dialog before the call, dismiss it in each callback and hand a successful result to
 * showGoodsAction. The only shared state is the context and view given to the constructor.
 */
package com.fennovo.tradesdk.module.homelist;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.TradeGoodsDetailView;
import com.fennovo.tradesdk.bean.NetJdTransUrlBean;
import com.fennovo.tradesdk.bean.NetPddTradeGoods;
import com.fennovo.tradesdk.bean.NetPddTransUrlGoods;
import com.fennovo.tradesdk.bean.NetProductGoods;
import com.fennovo.tradesdk.bean.NetVopTransUrlGoods;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.utils.TradeManager;
import com.ta.utdid2.device.UTDevice;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no reference to any enqueued Call, so several loads can be in flight at once. Their
 * callbacks reach the view in whatever order the responses arrive.
 */
public class HomeListPresenter {

    /**
     * Read only by loadTaobaoGoods, which uses it to fetch the device utdid.
     */
    private Context context;
    /**
     * Every callback writes to this view, and nothing here clears or replaces it. It must
     * therefore stay usable for as long as any enqueued request can still complete.
     */
    TradeGoodsDetailView view;

    /**
     * Neither argument is checked. A null view fails at the first view call: a callback for the
     * list loaders, or showLoadingDialog for the link converters.
     */
    public HomeListPresenter(Context context, TradeGoodsDetailView view) {
        this.context = context;
        this.view = view;

    }

    /**
     * 加载淘宝的商品
     *
     * @param page
     * @param search_key
     * @param isLoadMore
     */
    private void loadTaobaoGoods(int page, String search_key, final boolean isLoadMore) {

        // The user id is both the first request parameter and the first piece of the signed
        // string.
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        // One value serves as the timestamp parameter and as part of the signed string, so both
        // carry the same time.
        String timestamp = System.currentTimeMillis() + "";
        // The Taobao list signs only the user id followed by the timestamp. For example, "u7" and
        // "500" give "u7500". Page and search key are sent but not signed.
        StringBuilder key = new StringBuilder().append(user_login_key).append(timestamp);

        String sign = RequestSigner.signWithKey(key);

        // The Taobao list is the only request in this class that sends a device utdid.
        String utdid = UTDevice.getUtdid(context);
        // The page goes out as a decimal string, so 2 becomes "2". The literal "Android" is sent
        // as the platform parameter, as it is in every request here.
        TradeApiClient.getInstance().getApi().getTbkProductList(user_login_key, "Android", appName, page + "", search_key, utdid, timestamp, sign).enqueue(new BaseCallback<NetProductGoods>() {
            // Transport errors show a toast and the empty state instead of calling
            // showGoodsDetailList, so isLoadMore is not passed on this path.
            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                // Three outcomes lead to the same empty result: a non-2xx status, a missing body,
                // and a body whose own success flag is false. Each passes null lists and 0, so the
                // view still receives isLoadMore.
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                final NetProductGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                // This is the body's own success flag, separate from the HTTP status checked
                // above. On success, the item list, the special-sale list and the getIs_default
                // value are forwarded unchanged.
                if (product.isSuccessful()) {
                    view.showGoodsDetailList(product.getData().getItem_list(), product.getData().getSpecial_sale_products(), isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }

            }
        });
    }


    /**
     * 加载淘宝特卖的商品
     *
     * @param page
     * @param search_key
     * @param isLoadMore
     */
    private void loadTaobaoTgGoods(int page, String search_key, final boolean isLoadMore) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        // Builds the same string as the Taobao list plus a trailing platform name. For example,
        // "u7", "500" and "Android" give "u7500Android".
        StringBuilder key = new StringBuilder().append(user_login_key).append(timestamp).append("Android");
        String sign = RequestSigner.signWithKey(key);
        // Unlike the plain Taobao list, this request sends no utdid.
        TradeApiClient.getInstance().getApi().getPromotionList(user_login_key, "Android", appName, page + "", search_key, timestamp, sign).enqueue(new BaseCallback<NetProductGoods>() {

            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                NetProductGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                // Uses the same three-way result handling as loadTaobaoGoods: an HTTP error, a
                // missing body or a false flag each show an empty list that still carries
                // isLoadMore.
                if (product.isSuccessful()) {
                    view.showGoodsDetailList(product.getData().getItem_list(), product.getData().getSpecial_sale_products(), isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }
            }
        });
    }

    /**
     * 加载京东的商品
     *
     * @param page
     * @param search_key
     * @param isLoadMore
     */
    private void loadJdGoods(int page, String search_key, final boolean isLoadMore) {

        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        // Signs the most fields of any request here, in this order: user id, timestamp, search
        // key, page, platform and app name. For example, u7, 500, tv, 2, Android and app give
        // "u7500tv2Androidapp". A null search_key is appended as the text "null" under
        // StringBuilder rules.
        StringBuilder key = new StringBuilder().append(user_login_key).append(timestamp).append(search_key).append(page + "").append("Android").append(appName);

        String sign = RequestSigner.signWithKey(key);

        // The page and search key go out in the same form as the signed string, so the same values
        // appear in both.
        TradeApiClient.getInstance().getApi().getJdGoods(user_login_key, "Android",appName, page + "", search_key, timestamp, sign).enqueue(new BaseCallback<NetProductGoods>() {

            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                view.showToast("当前网络不可用");

                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                NetProductGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                if (product.isSuccessful()) {
                    view.showGoodsDetailList(product.getData().getItem_list(), product.getData().getSpecial_sale_products(), isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }
            }
        });
    }

    /**
     * 加载唯品会的商品
     *
     * @param page
     * @param isLoadMore
     */
    private void loadVopGoods(int page, final boolean isLoadMore) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        // Order: user id, app name, platform, timestamp. For example, u7, app and 500 give
        // "u7appAndroid500". The PDD list, the Suning list and all four link converters build
        // their signed string in this same layout.
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);
        String sign = RequestSigner.signWithKey(key);

        // No search key is sent, because this request takes only a page. That is why loadGoods
        // passes no search_key for this shop type.
        TradeApiClient.getInstance().getApi().getVopGoodsList(user_login_key, "Android", appName, page + "", timestamp, sign).enqueue(new BaseCallback<NetProductGoods>() {


            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                NetProductGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                if (product.isSuccessful()) {
                    // Only the VOP list reports a count. The getPage value goes to showGoodsCount
                    // before the list is delivered.
                    view.showGoodsCount(product.getData().getPage());
                    view.showGoodsDetailList(product.getData().getItem_list(), product.getData().getSpecial_sale_products(), isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }
            }
        });
    }

    /**
     * 加载拼多多的商品
     *
     * @param page
     * @param search_key
     * @param isLoadMore
     */
    public void loadPddGoods(int page, String search_key, final boolean isLoadMore) {
        // Public and called directly; loadGoods has no shop type that reaches it. Its response
        // type is NetPddTradeGoods rather than NetProductGoods.
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;


        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);
        String sign = RequestSigner.signWithKey(key);

        TradeApiClient.getInstance().getApi().getPddHotGoodsList(user_login_key, "Android", appName, page + "", search_key, timestamp, sign).enqueue(new BaseCallback<NetPddTradeGoods>() {

            @Override
            public void onFailure(Call<NetPddTradeGoods> call, Throwable t) {
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetPddTradeGoods> call, Response<NetPddTradeGoods> response) {
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                NetPddTradeGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                if (product.isSuccessful()) {
                    // The search id and list id from the body go to showGoodsShare before the list
                    // is shown.
                    view.showGoodsShare(product.getData().getSearch_id(), product.getData().getList_id());
                    // The special-sale argument is always null here, because only the item list is
                    // read from this response type.
                    view.showGoodsDetailList(product.getData().getItem_list(), null, isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }
            }
        });
    }

    /**
     * 加载苏宁的商品
     * @param page
     * @param search_key
     * @param isLoadMore
     */
    private void loadSuningGoods(int page, String search_key, final boolean isLoadMore) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);
        String sign = RequestSigner.signWithKey(key);

        // The Suning request sends the page, timestamp and signature, with no search key among its
        // parameters.
        TradeApiClient.getInstance().getApi().getSnGoodsList(user_login_key, "Android",appName, page + "",  timestamp, sign).enqueue(new BaseCallback<NetProductGoods>() {

            @Override
            public void onFailure(Call<NetProductGoods> call, Throwable t) {
                view.showToast("当前网络不可用");
                view.showGoodsEmpty();
            }

            @Override
            public void onResponse(Call<NetProductGoods> call, Response<NetProductGoods> response) {
                if (!response.isSuccessful()) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                NetProductGoods product = response.body();
                if (product == null) {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                    return;
                }

                if (product.isSuccessful()) {
                    view.showGoodsDetailList(product.getData().getItem_list(), product.getData().getSpecial_sale_products(), isLoadMore, product.getData().getIs_default());
                } else {
                    view.showGoodsDetailList(null, null, isLoadMore, 0);
                }
            }
        });
    }

    /**
     * Dispatches on an exact, case-sensitive string match. For example, "shop_tb" loads the Taobao
     * list and "shop_tb_tg" loads the Taobao special-sale list. Any other value, including null,
     * starts no request and calls nothing on the view, since a literal's equals(null) is false.
     */
    public void loadGoods(int page, String search_key, final boolean isLoadMore, String shopType) {

        if ("shop_tb".equals(shopType)) {
            loadTaobaoGoods(page, search_key, isLoadMore);
        } else if ("shop_jd".equals(shopType)) {
            loadJdGoods(page, search_key, isLoadMore);
        } else if ("shop_vop".equals(shopType)) {
            // This branch forwards only the page and isLoadMore.
            loadVopGoods(page, isLoadMore);
        } else if ("shop_tb_tg".equals(shopType)) {
            loadTaobaoTgGoods(page, search_key, isLoadMore);
        } else if ("shop_suning".equals(shopType)) {
            loadSuningGoods(page, search_key, isLoadMore);
        }
    }


    /**
     * 京东的详情url转换为可以转换的url
     *
     * @param url
     */
    public void getJdTransUrl(String special_id, String url, String goods_id, TradeGoods tradeGoods) {
        // The link converters all follow one pattern. They send special_id and some conversion
        // input, and they carry goods_id and tradeGoods through the callback unchanged to
        // showGoodsAction.
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);

        String sign = RequestSigner.signWithKey(key);

        // The loading dialog opens before the request. Each callback dismisses it as its first
        // step, so it closes on network failure, HTTP error, empty body and success alike.
        view.showLoadingDialog(false);
        // Only special_id and the raw url are sent. goods_id and tradeGoods never leave the device
        // and are used only when the result is passed to the view.
        TradeApiClient.getInstance().getApi().getJdTransUrl(user_login_key, "Android",appName, special_id, url, timestamp, sign).enqueue(new BaseCallback<NetJdTransUrlBean>() {
            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                view.dismissLoadingDialog();
                // On an HTTP error or a missing body the dialog is already closed, and nothing
                // else is shown.
                if (!response.isSuccessful()) {
                    return;
                }

                NetJdTransUrlBean urlGoods = response.body();
                if (urlGoods == null) {
                    return;
                }

                if (urlGoods.isSuccessful()) {
                    // Passes the converted getTrans_url, the constant 1 and an empty final
                    // argument. The other converters pass 3, 7 and 5 in this position.
                    view.showGoodsAction(urlGoods.getData().getTrans_url(), goods_id, tradeGoods, 1, "");
                } else {
                    // When the body's flag is false, the server message from getMsg is shown as a
                    // toast exactly as received.
                    view.showToast(urlGoods.getMsg());
                }
            }
        });
    }

    /**
     * 拼多多的详情url转换为可以转换的url
     *
     * @param special_id
     * @param url
     * @param goods_id
     */
    public void getPddTransUrl(String special_id, String url, String goods_id, TradeGoods tradeGoods) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);

        String sign = RequestSigner.signWithKey(key);

        view.showLoadingDialog(false);
        // Sends special_id and the raw url, like the JD converter, but reads the result from
        // NetPddTransUrlGoods.
        TradeApiClient.getInstance().getApi().getPddTransUrl(user_login_key, "Android",appName, special_id, url, timestamp, sign).enqueue(new BaseCallback<NetPddTransUrlGoods>() {
            @Override
            public void onFailure(Call<NetPddTransUrlGoods> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("当前网络不可用");
            }

            @Override
            public void onResponse(Call<NetPddTransUrlGoods> call, Response<NetPddTransUrlGoods> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }

                NetPddTransUrlGoods urlGoods = response.body();
                if (urlGoods == null) {
                    return;
                }

                if (urlGoods.isSuccessful()) {
                    // Forwards getWe_app_web_view_url with the constant 3 and an empty final
                    // argument.
                    view.showGoodsAction(urlGoods.getData().getWe_app_web_view_url(), goods_id, tradeGoods, 3, "");
                }
            }
        });
    }

    /**
     * 获取京东商品推广链接
     *
     * @param special_id
     * @param goods_id
     */
    public void getJdLinkUrl(String special_id, String goods_id, TradeGoods tradeGoods) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);

        String sign = RequestSigner.signWithKey(key);

        view.showLoadingDialog(false);
        // Calls getSnTransUrl with special_id and the integer literal 1 in place of a url.
        // goods_id is only carried through to the view.
        TradeApiClient.getInstance().getApi().getSnTransUrl(user_login_key, "Android",appName, special_id, 1, timestamp, sign).enqueue(new BaseCallback<NetJdTransUrlBean>() {

            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }

                NetJdTransUrlBean urlGoods = response.body();
                if (urlGoods == null) {
                    return;
                }

                if (urlGoods.isSuccessful()) {
                    // The same getTrans_url value is passed twice, as the link and as the final
                    // argument, together with the constant 7.
                    view.showGoodsAction(urlGoods.getData().getTrans_url(), goods_id, tradeGoods, 7, urlGoods.getData().getTrans_url());
                } else {
                    view.showToast(urlGoods.getMsg());
                }
            }
        });
    }


    /**
     * 唯品会的转换url
     *
     * @param special_id
     * @param goods_id
     * @param tradeGoods
     */
    public void getVopTransUrl(String special_id, String goods_id, TradeGoods tradeGoods) {
        String user_login_key = UserSession.getUserId();
        String appName = TradeManager.appName;

        String timestamp = System.currentTimeMillis() + "";
        StringBuilder key = new StringBuilder().append(user_login_key).append(appName).append("Android").append(timestamp);

        String sign = RequestSigner.signWithKey(key);
        // The ad code is read before the dialog opens, so tradeGoods must be non-null. A null
        // value throws here, before any view call or request.
        String adCode = tradeGoods.getAdCode();

        view.showLoadingDialog(false);
        // After special_id the request sends an empty string literal, followed by the ad code
        // taken from tradeGoods.
        TradeApiClient.getInstance().getApi().getVopTransUrl(user_login_key, "Android",appName, special_id, "", adCode, timestamp, sign).enqueue(new BaseCallback<NetVopTransUrlGoods>() {


            @Override
            public void onFailure(Call<NetVopTransUrlGoods> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("请检查你的网络设置~");
            }

            @Override
            public void onResponse(Call<NetVopTransUrlGoods> call, Response<NetVopTransUrlGoods> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }

                NetVopTransUrlGoods transUrlGoods = response.body();
                if (transUrlGoods == null) {
                    return;
                }

                if (transUrlGoods.isSuccessful()) {
                    // The deep link from getDeeplinkUrl is the primary link and getUrl fills the
                    // final argument, with the constant 5.
                    view.showGoodsAction(transUrlGoods.getData().getDeeplinkUrl(), goods_id, tradeGoods, 5, transUrlGoods.getData().getUrl());
                } else {
                    view.showToast(transUrlGoods.getMsg());
                }
            }
        });
    }

    /**
     * 上报一条键值数据
     * @param key
     * @param value
     */
    public void sendReport(String key,String value){
        // The report sends the user id, platform, key and value, but no app name.
        String user_login_key = UserSession.getUserId();

        String timestamp = System.currentTimeMillis() + "";
        // Signs user id, timestamp and platform only, e.g. "421000Android". No app name is signed
        // or sent.
        StringBuilder signInput = new StringBuilder().append(user_login_key).append(timestamp).append("Android");

        // Only the user id, timestamp and platform are signed. key and value are sent outside the
        // signature.
        String sign = RequestSigner.signWithKey(signInput);
        // A failed report calls nothing on the view. A completed response dismisses the loading
        // dialog before checking the status.
        TradeApiClient.getInstance().getApi().reportJumpRecord(user_login_key, "Android",key,value, timestamp, sign).enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }

                NetResp transUrlGoods = response.body();
                if (transUrlGoods == null) {
                    return;
                }

                transUrlGoods.isSuccessful();
            }
        });

    }
}
