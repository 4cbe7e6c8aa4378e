/*
 * View contract with start, end and hide notifications for a refresh.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;

public interface TradeRefreshView extends BaseView {
    void onRefreshStart();
    void onRefreshEnd();
    void hideRefresh();
}
