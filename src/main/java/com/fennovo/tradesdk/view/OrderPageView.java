/*
 * Order data and loading state are both addressed by an int position, so one view can serve
 * several pages.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.UserOrderListDataBean;

public interface OrderPageView extends BaseView {
    void showOrderPage(int position, UserOrderListDataBean orderBean, boolean load);
    void showOrderTabState(int position, boolean loading);
}
