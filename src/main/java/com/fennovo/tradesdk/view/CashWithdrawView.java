/*
 * View contract for withdrawals: it receives cash details and a cash config, and gets a notice
 * once a submission completes.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.CashDetailsBean;
import com.fennovo.tradesdk.bean.NetCashConfigBean;

public interface CashWithdrawView extends BaseView {
    void showCashDetails(CashDetailsBean detailsBean);
    void showCashConfig(NetCashConfigBean configBean);
    void onCashSubmitted();
}
