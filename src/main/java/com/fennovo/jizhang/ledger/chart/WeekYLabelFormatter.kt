/*
 * Labels are looked up with the exact float as the key, with no rounding. For example, 1.5 gets an
 * empty label when only keys 1f and 2f exist.
 */
package com.fennovo.jizhang.ledger.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.module.chart.ChartData2

/**
 * 按坐标值返回对应数据的 weekY 标签
 */
class WeekYLabelFormatter(private val map: Map<Float, ChartData2.ChartBean>) :
    IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        val chartBean = map.get(value) ?: return ""
        return chartBean.weekY
    }
}
