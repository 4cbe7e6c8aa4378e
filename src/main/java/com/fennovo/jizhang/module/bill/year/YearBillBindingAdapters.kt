/*
 * Data-binding adapters push bound values into views: lists go to the RecyclerView's adapter and
 * chart data goes to the curve chart. Each cast assumes the matching adapter
 * (YearBillTopExpensesAdapter or YearBillListAdapter) is already attached to the RecyclerView. Any
 * other adapter, or none, makes the cast throw.
 */
package com.fennovo.jizhang.module.bill.year

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.module.chart.ChartData2
import com.fennovo.jizhang.widget.chart.SkYearBillCurveChart

object YearBillBindingAdapters {
    @BindingAdapter("setExpensesTopItems")
    @JvmStatic
    fun setExpensesTopItems(recyclerView: RecyclerView, items: List<YearBillItem>) {
        (recyclerView.adapter as YearBillTopExpensesAdapter).setItems(items)
    }

    @BindingAdapter("setYearBillTrend")
    @JvmStatic
    fun setYearBillTrend(sharkLineChart: SkYearBillCurveChart, chartDetailBean: ChartData2) {
        sharkLineChart.setChartBean(chartDetailBean)

    }

    @BindingAdapter("setYearBillItems")
    @JvmStatic
    fun setYearBillItems(recyclerView: RecyclerView, items: List<YearBillCard?>) {
        (recyclerView.adapter as YearBillListAdapter).setItems(items)
    }
}
