/*
 * View contract that receives an order list bean with a load flag, plus a separate loading toggle.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.UserOrderListDataBean;

public interface OrderListView extends BaseView {
    void showOrderList(UserOrderListDataBean orderBean, boolean load);
    void showOrderLoading(boolean loading);
}
