/*
 * Turns the search screen's requests into asynchronous Retrofit calls and hands each result to the
 * TradeSearchView held in the only field, while keeping a per-user search history in Hawk. Every
 * network method except loadSuggestions stamps the request with the current time in milliseconds,
 * concatenates the user id with other fields in an order fixed for that endpoint, and signs that
 * string with RequestSigner. Search methods derive isLoadMore from the page number and report
 * every failed or empty-bodied answer to the view in one shared form. Link-conversion methods open
 * a loading dialog before enqueueing and close it first in both callbacks. The three history
 * methods share one key built from a fixed prefix and the current user id, so each user keeps a
 * separate list.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.TradeSearchView;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.bean.NetHotWordBean;
import com.fennovo.tradesdk.bean.NetJdTransUrlBean;
import com.fennovo.tradesdk.bean.NetPddTradeGoods;
import com.fennovo.tradesdk.bean.NetPddTransUrlGoods;
import com.fennovo.tradesdk.bean.NetTradeGoods;
import com.fennovo.tradesdk.bean.NetTradeSearchSuggestion;
import com.fennovo.tradesdk.bean.NetVopTransUrlGoods;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.utils.TradeManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchPresenter {
    /**
     * Target of every callback; responses arrive after enqueue returns, so the view must still
     * accept calls when they complete.
     */
    TradeSearchView view;

    public SearchPresenter(Context context, TradeSearchView view) {
        this.view = view;
    }

    /**
     * 根据SortType和Asc获取排序类型字符
     */
    private String sortParam(int sortType, boolean asc) {
        // Used only by searchTradeGoodsPaged. Any sortType other than 1, 2 or 3 falls through and
        // yields the empty string. Types 1 and 2 both give sales descending, and only type 3 reads
        // asc: sortParam(3, true) gives "price_asc" and sortParam(3, false) gives "price_des".
        String sort = "";
        switch (sortType) {
            case 1:
            case 2:
                sort = "total_sales_des";
                break;
            case 3:
                sort = asc ? "price_asc" : "price_des";
                break;
        }
        return sort;
    }

    /**
     * 清除搜索本地历史记录
     */
    public void clearHistory() {
        // Same key as getSearchHistory and saveSearchHistory; if getUserId returns null, Java
        // string concatenation makes the key end in "null", so all signed-out use shares one
        // entry.
        String sessionKey = "TradeSearchHistoryLocal" + UserSession.getUserId();
        // Writing null replaces the stored list; saveSearchHistory treats a null read as an empty
        // list, so the next save starts a fresh history.
        Hawk.put(sessionKey, null);
    }

    /**
     * 搜索商品
     *
     * @param keyword  关键词
     * @param tab      页码
     * @param sortType 排序类型
     * @param asc      是否升序
     */
    public void searchGoods(String keyword, int tab, int sortType, boolean asc, String searchId) {
        // tab is a 1-based page number: page 1 is a fresh search (false), page 2 and up append
        // (true). It is final so the anonymous callback can capture it.
        final boolean isLoadMore = tab > 1;
        String channelId = TradeManager.appName;
        // Maps 1 to sales and 2 to coupon; any other sortType, including 0 or 3, stays "default".
        String sort = "default";
        if (sortType == 1) {
            sort = "sales";
        } else if (sortType == 2) {
            sort = "coupon";
        }
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        // For this endpoint the signed input is only user id then timestamp, e.g. "42" and "1000"
        // give "421000"; other methods sign longer strings, so each request must keep its own
        // concatenation order.
        String signStr = userId + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        // The page number is sent as text, so tab 3 travels as "3".
        Call<NetTradeGoods> call = TradeApiClient.getInstance().getApi()
                .searchJdGoods(userId, keyword, "Android", channelId, tab + "",
                        sort, timestamp, sign);
        call.enqueue(new BaseCallback<NetTradeGoods>() {
            @Override
            public void onResponse(Call<NetTradeGoods> call, Response<NetTradeGoods> response) {
                // An HTTP error, a missing body and a business-level failure are all reported
                // alike: a null list with state 1 and empty tokens, while success passes state 0.
                if (!response.isSuccessful()) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                NetTradeGoods resp = response.body();
                if (resp == null) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                if (resp.isSuccessful()) {
                    view.showSearchGoods(resp.getData(), isLoadMore, "", "", 0, "");
                } else {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                }
            }

            @Override
            public void onFailure(Call<NetTradeGoods> call, Throwable t) {
                // A transport failure does not call showSearchGoods; the view only gets the toast
                // and onSearchStart, so code that waits for a list callback will not receive one
                // here.
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                view.onSearchStart();
            }
        });
    }

    /**
     * 转赚购链接（京东）
     */
    public void convertJdUrl(String goodsId, String adCode, String title, TradeGoods item) {
        String userId = UserSession.getUserId();
        String channelId = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        // Conversion endpoints sign user id, channel, the literal platform and timestamp, in that
        // order.
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        // Opened before enqueue and closed first in both callbacks, so every outcome, including
        // the silent early returns below, removes the dialog.
        view.showLoadingDialog(false);
        Call<NetJdTransUrlBean> call = TradeApiClient.getInstance().getApi()
                .getJdTransUrl(userId, "Android", channelId, goodsId, adCode, timestamp, sign);
        call.enqueue(new BaseCallback<NetJdTransUrlBean>() {
            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetJdTransUrlBean res = response.body();
                if (res == null) {
                    return;
                }
                if (res.isSuccessful()) {
                    // Action type 1 marks this conversion path for the view; the other conversions
                    // pass 3, 5 and 7, and this one sends an empty extra URL.
                    view.showSearchAction(res.getData().getTrans_url(), title, item, 1, "");
                } else {
                    view.showToast(res.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e~");
            }
        });
    }


    /**
     * 搜索拼多多商品
     *
     * @param keyword  关键词
     * @param tab      页码
     * @param sortType 排序类型
     * @param asc      是否升序
     */
    public void searchPddGoods(String keyword, int tab, int sortType, boolean asc, String searchId, String listId) {
        // Works like searchGoods, but also sends listId and forwards the paging tokens from the
        // response.
        final boolean isLoadMore = tab > 1;
        String channelId = TradeManager.appName;
        String sort = "default";
        if (sortType == 1) {
            sort = "sales";
        } else if (sortType == 2) {
            sort = "coupon";
        }
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        // Unlike searchGoods, the sort code is appended to the signed string: user "42", time
        // "1000" and sortType 1 sign "421000sales".
        String signStr = userId + timestamp + sort;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        Call<NetPddTradeGoods> call = TradeApiClient.getInstance().getApi()
                .searchPddGoods(userId, keyword, "Android", channelId, tab + "",
                        sort, listId, timestamp, sign);
        call.enqueue(new BaseCallback<NetPddTradeGoods>() {
            @Override
            public void onResponse(Call<NetPddTradeGoods> call, Response<NetPddTradeGoods> response) {
                if (!response.isSuccessful()) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                NetPddTradeGoods resp = response.body();
                if (resp == null) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                if (resp.isSuccessful()) {
                    // Besides the items, list_id and search_id are handed back so the view can
                    // supply them on the next page, along with is_default and an authorization URL
                    // from the same response.
                    view.showSearchGoods(resp.getData().getItem_list(), isLoadMore,
                            resp.getData().getList_id(), resp.getData().getSearch_id(),
                            resp.getData().getIs_default(), resp.getData().getH5_authority_url());
                } else {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                }
            }

            @Override
            public void onFailure(Call<NetPddTradeGoods> call, Throwable t) {
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                view.onSearchStart();
            }
        });
    }

    /**
     * 转赚购链接（拼多多）
     */
    public void convertPddUrl(String goodsId, String adCode, String title, TradeGoods item) {
        String userId = UserSession.getUserId();
        String channelId = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        // Same dialog handling as convertJdUrl, so every outcome closes the dialog.
        view.showLoadingDialog(false);
        Call<NetPddTransUrlGoods> call = TradeApiClient.getInstance().getApi()
                .getPddTransUrl(userId, "Android", channelId, goodsId, adCode, timestamp, sign);
        call.enqueue(new BaseCallback<NetPddTransUrlGoods>() {
            @Override
            public void onResponse(Call<NetPddTransUrlGoods> call, Response<NetPddTransUrlGoods> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetPddTransUrlGoods res = response.body();
                if (res == null) {
                    return;
                }
                // There is no else branch, so an unsuccessful answer only closes the dialog with
                // no message; action type 3 tells the view to open the returned web-view URL.
                if (res.isSuccessful()) {
                    view.showSearchAction(res.getData().getWe_app_web_view_url(), title, item,
                            3, "");
                }
            }

            @Override
            public void onFailure(Call<NetPddTransUrlGoods> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
            }
        });
    }

    /**
     * 获取本地搜索历史
     */
    public List<String> getSearchHistory() {
        // Returns what Hawk holds under the per-user key, which may be null when nothing has been
        // saved; callers need to handle null, as saveSearchHistory does for the same read.
        String sessionKey = "TradeSearchHistoryLocal" + UserSession.getUserId();
        return Hawk.get(sessionKey);
    }

    /**
     * 获取热搜词汇
     */
    public void loadHotWords() {
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        // Hot words sign only user id and timestamp and send no channel.
        String signStr = userId + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        Call<NetHotWordBean> call = TradeApiClient.getInstance().getApi()
                .getHotWords(userId, timestamp, sign);
        call.enqueue(new BaseCallback<NetHotWordBean>() {
            @Override
            public void onResponse(Call<NetHotWordBean> call, Response<NetHotWordBean> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetHotWordBean resp = response.body();
                if (resp == null) {
                    return;
                }
                if (resp.isSuccessful()) {
                    // Only a fully successful answer reaches the view; every other outcome leaves
                    // the hot-word area untouched.
                    view.showSearchHotWords(resp.getData());
                }
            }

            // Transport failures are ignored, so the user sees no toast for hot words.
            @Override
            public void onFailure(Call<NetHotWordBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取搜索推荐词汇
     *
     * @param guessWord 搜索词
     */
    public void loadSuggestions(String guessWord) {
        // The only unsigned request: just the typed word is sent, and each call is independent of
        // earlier ones.
        Call<NetTradeSearchSuggestion> call = TradeApiClient.getInstance().getApi()
                .getSearchSuggestion(guessWord);
        call.enqueue(new BaseCallback<NetTradeSearchSuggestion>() {
            @Override
            public void onResponse(Call<NetTradeSearchSuggestion> call, Response<NetTradeSearchSuggestion> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetTradeSearchSuggestion resp = response.body();
                if (resp == null) {
                    return;
                }
                if (resp.isSuccessful()) {
                    view.showSearchKeywords(resp.getData());
                }
            }

            @Override
            public void onFailure(Call<NetTradeSearchSuggestion> call, Throwable t) {

            }
        });
    }


    /**
     * 保存搜索历史
     *
     * @param keyword 搜索词
     */
    public void saveSearchHistory(String keyword) {
        String userId = UserSession.getUserId();
        String sessionKey = "TradeSearchHistoryLocal" + userId;
        // The list is kept newest first; after this method it holds at most ten entries.
        List<String> searchs = Hawk.get(sessionKey);
        if (searchs == null) {
            searchs = new ArrayList<>();
        }
        // Trims the oldest entry before the new one is inserted, so a full list of ten stays at
        // ten after the insert.
        if (searchs.size() > 9) {
            searchs.remove(searchs.size() - 1);
        }
        if (searchs.size() > 0) {
            // Removes an earlier copy of the keyword so it moves to the front, e.g. ["b","a"] with
            // "a" becomes ["b"] and then ["a","b"]. The break right after remove stops the
            // for-each before its iterator advances, which avoids a
            // ConcurrentModificationException.
            for (String last : searchs) {
                if (last.equals(keyword)) {
                    searchs.remove(last);
                    break;
                }
            }
        }
        searchs.add(0, keyword);
        // The whole list is written back under the same key, replacing the stored copy.
        Hawk.put(sessionKey, searchs);
    }


    /**
     * 拼多多：搜索有排序的商品
     *
     * @param keyword  关键词
     * @param tab      页码
     * @param sortType 排序类型
     * @param asc      是否升序
     */
    public void searchPddGoodsSorted(String keyword, int tab, int sortType, boolean asc, String searchId) {
        // Despite its name, this method calls the searchVopGoods endpoint. It sends uppercase sort
        // codes with a separate direction flag and forwards no paging tokens.
        final boolean isLoadMore = tab > 1;
        String channelId = TradeManager.appName;
        String sort = "";
        // Only sales sets the direction to "1"; DISCOUNT is sent with "0", and any other sortType
        // sends an empty sort with "0".
        String sort_desc = "0";
        if (sortType == 1) {
            sort = "SALES";
            sort_desc = "1";
        } else if (sortType == 2) {
            sort = "DISCOUNT";
        }
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        // Signed like the conversion calls: user id, channel, platform, timestamp.
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        Call<NetPddTradeGoods> call = TradeApiClient.getInstance().getApi()
                .searchVopGoods(userId, keyword, "Android", channelId, tab + "",
                        sort, sort_desc, timestamp, sign);
        call.enqueue(new BaseCallback<NetPddTradeGoods>() {
            @Override
            public void onResponse(Call<NetPddTradeGoods> call, Response<NetPddTradeGoods> response) {
                if (!response.isSuccessful()) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                NetPddTradeGoods resp = response.body();
                if (resp == null) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                if (resp.isSuccessful()) {
                    // Unlike searchPddGoods, the list and search ids are sent back empty; only
                    // is_default comes from the response.
                    view.showSearchGoods(resp.getData().getItem_list(), isLoadMore, "", "", resp.getData().getIs_default(), "");
                } else {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                }
            }

            @Override
            public void onFailure(Call<NetPddTradeGoods> call, Throwable t) {
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                view.onSearchStart();
            }
        });
    }


    /**
     * 搜索有排序的商品
     *
     * @param keyword          关键词
     * @param tab              页码
     * @param sortType         排序类型
     * @param sortDimension    排序维度
     * @param sortRuleForPrice 价格是否升序
     */
    public void searchTradeGoodsPaged(String keyword, int tab, int sortType, boolean sortRuleForPrice, String sortDimension) {
        // The coupon flag and the sort string are independent. sortType 2 sends isCoupon 1 with
        // "total_sales_des", and sortType 3 with sortRuleForPrice true sends isCoupon 0 with
        // "price_asc".
        final boolean isLoadMore = tab > 1;
        int isCoupon = 0;
        if (sortType == 2) {
            isCoupon = 1;
        }
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        String signStr = userId + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        // sortDimension is passed in the position where other searches pass the channel id, and no
        // channel id is sent.
        Call<NetTradeGoods> call = TradeApiClient.getInstance().getApi()
                .searchTbkGoods(userId, keyword, "Android", sortDimension, tab + "",
                        isCoupon, sortParam(sortType, sortRuleForPrice), timestamp, sign);
        call.enqueue(new BaseCallback<NetTradeGoods>() {
            @Override
            public void onResponse(Call<NetTradeGoods> call, Response<NetTradeGoods> response) {
                if (!response.isSuccessful()) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                NetTradeGoods resp = response.body();
                if (resp == null) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                if (resp.isSuccessful()) {
                    // A successful response with no items is handled here, not in showSearchGoods.
                    // On a later page a toast is shown and the existing list stays. On the first
                    // page the empty view is shown. Both cases then call onSearchStart and
                    // showSearchState(2).
                    if (resp.getData() == null || resp.getData().size() == 0) {
                        if (isLoadMore) {
                            view.showToast("\u6682\u65e0\u66f4\u591a\u5546\u54c1");
                        } else {
                            view.showNoData();
                        }
                        view.onSearchStart();
                        view.showSearchState(2);
                    } else {
                        // Non-empty results reach the view with state 0, the same as in
                        // searchGoods.
                        view.showSearchGoods(resp.getData(), isLoadMore, "", "", 0, "");
                    }
                } else {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                }
            }

            @Override
            public void onFailure(Call<NetTradeGoods> call, Throwable t) {
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                view.onSearchStart();
            }
        });
    }

    /**
     * 京东：获得商品转赚价
     *
     * @param skuId    商品id
     * @param title    商品标题
     * @param tradeGoods    商品数据类
     */
    public void convertJdSkuUrl(String skuId, String title, TradeGoods tradeGoods) {
        String userId = UserSession.getUserId();
        String channelId = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        // Signed like the other conversions, but the request goes to getSnTransUrl with a fixed
        // argument of 1 in place of an ad code.
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        view.showLoadingDialog(false);
        Call<NetJdTransUrlBean> call = TradeApiClient.getInstance().getApi()
                .getSnTransUrl(userId, "Android", channelId, skuId, 1, timestamp, sign);
        call.enqueue(new BaseCallback<NetJdTransUrlBean>() {
            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetJdTransUrlBean res = response.body();
                if (res == null) {
                    return;
                }
                if (res.isSuccessful()) {
                    // The returned trans_url is passed both as the main link and as the extra URL,
                    // with action type 7.
                    view.showSearchAction(res.getData().getTrans_url(), title, tradeGoods, 7, res.getData().getTrans_url());
                } else {
                    view.showToast(res.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e~");
            }
        });
    }

    /**
     * 携带参数类型进行拼多多商品搜索
     *
     * @param keyword           搜索的关键词
     * @param tab               页码
     * @param sortType          种类代码
     */
    public void loadPddGoodsByType(String keyword, int tab, int sortType) {
        final boolean isLoadMore = tab > 1;
        String channelId = TradeManager.appName;
        // Maps sortType to the endpoint's type code: 1 gives "2", 2 gives "6", anything else gives
        // "1"; rankOrder is always "1".
        String type = "1";
        if (sortType == 1) {
            type = "2";
        } else if (sortType == 2) {
            type = "6";
        }
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        String rankOrder = "1";
        // Calls searchSnGoods and, like searchPddGoodsSorted, forwards only items and is_default.
        Call<NetPddTradeGoods> call = TradeApiClient.getInstance().getApi()
                .searchSnGoods(userId, keyword, "Android", channelId, tab + "",
                        type, rankOrder, timestamp, sign);
        call.enqueue(new BaseCallback<NetPddTradeGoods>() {
            @Override
            public void onResponse(Call<NetPddTradeGoods> call, Response<NetPddTradeGoods> response) {
                if (!response.isSuccessful()) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                NetPddTradeGoods resp = response.body();
                if (resp == null) {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                    return;
                }
                if (resp.isSuccessful()) {
                    view.showSearchGoods(resp.getData().getItem_list(), isLoadMore,
                            "", "", resp.getData().getIs_default(), "");
                } else {
                    view.showSearchGoods(null, isLoadMore, "", "", 1, "");
                }
            }

            @Override
            public void onFailure(Call<NetPddTradeGoods> call, Throwable t) {
                view.showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                view.onSearchStart();
            }
        });
    }

    /**
     * 唯品会转赚购链接
     *
     * @param goodsId 商品id
     * @param title   商品标题
     */
    public void convertVopUrl(String goodsId, String title, TradeGoods tradeGoods) {
        String userId = UserSession.getUserId();
        String channelId = TradeManager.appName;
        String timestamp = System.currentTimeMillis() + "";
        String signStr = userId + channelId + "Android" + timestamp;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        // The ad code comes from tradeGoods rather than from a parameter, so tradeGoods must be
        // non-null or this line throws before any dialog or request.
        String adCode = tradeGoods.getAdCode();
        view.showLoadingDialog(false);
        Call<NetVopTransUrlGoods> call = TradeApiClient.getInstance().getApi()
                .getVopTransUrl(userId, "Android", channelId, goodsId, "", adCode, timestamp, sign);
        call.enqueue(new BaseCallback<NetVopTransUrlGoods>() {
            @Override
            public void onResponse(Call<NetVopTransUrlGoods> call, Response<NetVopTransUrlGoods> response) {
                view.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetVopTransUrlGoods res = response.body();
                if (res == null) {
                    return;
                }
                if (res.isSuccessful()) {
                    // The deeplink becomes the main link and the plain URL the fallback extra,
                    // with action type 5.
                    view.showSearchAction(res.getData().getDeeplinkUrl(), title, tradeGoods,
                            5, res.getData().getUrl());
                } else {
                    view.showToast(res.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetVopTransUrlGoods> call, Throwable t) {
                view.dismissLoadingDialog();
                view.showToast("\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8bbe\u7f6e~");
            }
        });
    }

    /**
     * 商品曝光
     *
     * @param goodsId 商品id
     */
    public void reportExposure(String goodsId, String appName) {
        String userId = UserSession.getUserId();
        String timestamp = System.currentTimeMillis() + "";
        // Here the channel value is the literal platform name rather than TradeManager.appName;
        // the app name travels as its own parameter.
        String channelId = "Android";
        // The order differs from the searches: user id, then timestamp, then platform, e.g. "42",
        // "1000", "Android" give "421000Android".
        String signStr = userId + timestamp + channelId;
        String sign = RequestSigner.signWithKey(new StringBuilder(signStr));
        Call<NetResp> call = TradeApiClient.getInstance().getApi()
                .reportGoodsExposure(userId, channelId, goodsId, appName, timestamp, sign);
        call.enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetResp resp = response.body();
                if (resp == null) {
                    return;
                }
                // The result is read but nothing reaches the view on any outcome, and failures are
                // ignored, so exposure reporting never changes the screen.
                resp.isSuccessful();
            }

            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {

            }
        });
    }
}
