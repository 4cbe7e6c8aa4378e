/*
 * Labels axis positions with the yearY text of the bean stored under that exact float key, and
 * returns an empty string for unmapped positions.
 */
package com.fennovo.jizhang.ledger.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.module.chart.ChartData2

class YearLabelFormatter(private val map: Map<Float, ChartData2.ChartBean>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return map[value]?.yearY ?: ""
    }
}
