/*
 * View contract that receives an IncomeBean with a load flag, plus a separate loading-state
 * toggle.
 */
package com.fennovo.tradesdk.view;

import com.fennovo.common.base.view.BaseView;
import com.fennovo.tradesdk.bean.IncomeBean;

public interface IncomeView extends BaseView {
    void showIncome(IncomeBean incomeBean, boolean load);
    void showIncomeLoading(boolean loading);
}
