package com.fennovo.jizhang.module.chart;

import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;

public interface ChartGroupView extends BasePresenter {
    /**
     * Loads chart data for a single day or for a start/end date range.
     */
    void showSingleDay(WeekMonthYearBean bean, String type, String period);

    void showDateRange(WeekMonthYearBean bean, String type, String period, String startDate, String endDate);
}
