package com.fennovo.jizhang.module.chart;

import com.fennovo.jizhang.base.contract.BasePresenter;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;

public interface ChartGroupView extends BasePresenter {
    /**
     * Loads the chart data of a period (ChartPresenter implements it).
     */
    void fetchData(WeekMonthYearBean date, String label, String type);

    /**
     * Loads the chart data of one category within a period.
     */
    void fetchCategoryData(WeekMonthYearBean date, String label, String accountId, String type, String category);

    /** Same as fetchData, under the name the family chart uses. */
    default void showSingleDay(WeekMonthYearBean bean, String type, String period) {
        fetchData(bean, type, period);
    }

    /** Same as fetchCategoryData, under the name the family chart uses. */
    default void showDateRange(WeekMonthYearBean bean, String type, String period, String startDate, String endDate) {
        fetchCategoryData(bean, type, period, startDate, endDate);
    }
}
