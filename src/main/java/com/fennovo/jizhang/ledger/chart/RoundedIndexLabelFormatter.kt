/*
 * Turns possibly fractional x positions into month labels by rounding to the nearest map key.
 */
package com.fennovo.jizhang.ledger.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.module.chart.ChartData2

class RoundedIndexLabelFormatter(private val map: Map<Float, ChartData2.ChartBean?>) :
    IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        //value有可能会出现非整数的值
        val rounded = Math.round(value) * 1f
        return map[rounded]?.monthY ?: ""
    }
}
