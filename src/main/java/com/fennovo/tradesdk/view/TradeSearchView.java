package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

/**
 * Search results carry kid, itemKey and token along with the paging flag and total.
 */
public interface TradeSearchView extends BaseView {
    void showGoodsList(List<TradeGoods> tradeGoods, boolean isFirstLoad, String kid, String itemKey, int totalLoad, String token);
    void showHotWords(List<HotWordBean> hotWordBeans);
    void showKeywordList(List<String> keywords);
    void showSearchAction(String actionType, String packageName, TradeGoods tradeGoods, int position, String _token);
    void showSearchCount(int totalSearchCount);
    /**
     * Redeclares showToast from BaseView without changing its signature.
     */
    @Override
    void showToast(String toastStr);

    void onSearchStart();
    void onSearchClear();
}
