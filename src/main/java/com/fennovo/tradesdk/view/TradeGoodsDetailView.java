/*
 * View contract for a goods list plus related goods, paged by isLoadMore and tagged with
 * isDefault. It also receives share content, an action (url, label, goods, flag and spu), a total
 * count and an empty state.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

public interface TradeGoodsDetailView extends BaseView {
    void showGoodsDetailList(List<TradeGoods> tradeGoods, List<TradeGoods> tradeRelatedGoods, boolean isLoadMore, int isDefault);
    void showGoodsShare(String content, String shareUrl);
    void showGoodsAction(String url, String sessionLabel, TradeGoods goodsLocal, int flag, String spu);
    void showGoodsCount(int total);
    void showGoodsEmpty();
}
