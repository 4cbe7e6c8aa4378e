/*
 * View contract that receives a CashDetailsBean to display, on top of the BaseView methods.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.CashDetailsBean;

public interface CashDetailsView extends BaseView {
    void showCashDetails(CashDetailsBean detailsBean);
}
