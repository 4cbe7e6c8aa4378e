package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

/**
 * Search results carry kid, itemKey and token along with the paging flag and total.
 */
public interface TradeSearchView extends BaseView {
    void showSearchGoods(List<TradeGoods> tradeGoods, boolean isFirstLoad, String kid, String itemKey, int totalLoad, String token);
    void showSearchHotWords(List<HotWordBean> hotWordBeans);
    void showSearchKeywords(List<String> keywords);
    void showSearchAction(String actionType, String packageName, TradeGoods tradeGoods, int position, String _token);
    void showSearchState(int stateCode);
    /**
     * Redeclares showToast from BaseView without changing its signature.
     */
    @Override
    void showToast(String toastStr);

    void onSearchStart();
    default void onSearchComplete() {
    }

    /**
     * The first page of a search came back empty.
     */
    default void showNoData() {
    }
}
