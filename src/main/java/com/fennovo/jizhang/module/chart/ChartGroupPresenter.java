/*
 * Callback through which a view receives built chart data.
 */
package com.fennovo.jizhang.module.chart;

import com.fennovo.jizhang.base.contract.BaseView;

public interface ChartGroupPresenter extends BaseView {

    void bindChartData(ChartData2 chartData);
}
