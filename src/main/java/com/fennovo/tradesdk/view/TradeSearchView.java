package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

/**
 * Search results carry the list id, search id and PDD bind url along with the paging flag and is_default.
 */
public interface TradeSearchView extends BaseView {
    void showSearchGoods(List<TradeGoods> goods, boolean isLoadMore, String listId, String searchId, int isDefault, String pddBindUrl);
    void showSearchHotWords(List<HotWordBean> hotWordBeans);
    void showSearchKeywords(List<String> keywords);
    void showSearchAction(String url, String source, TradeGoods tradeGoods, int type, String pid);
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
