/*
 * View contract that receives a goods page with the isUp and isDefault flags, or an empty state.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.TradeGoods;

import java.util.List;

public interface TradeGoodsView extends BaseView {
    void showGoodsList(List<TradeGoods> tradeGoods, boolean isUp, int isDefault);
    void showGoodsEmpty();
}
