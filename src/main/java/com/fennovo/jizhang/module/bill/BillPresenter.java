/*
 * Declares the bill loads the fragment issues, by year string or across all years; the fragment
 * passes itself as the view to the presenter that implements them.
 */
package com.fennovo.jizhang.module.bill;

import com.fennovo.jizhang.base.theme.BasePresenter;

public interface BillPresenter extends BasePresenter {

    void loadMonthBill(String year);

    void loadYearBills();

    void loadYearTotal();

    void loadDayBill(String year);

    void loadMonthDetail(String year);
}
