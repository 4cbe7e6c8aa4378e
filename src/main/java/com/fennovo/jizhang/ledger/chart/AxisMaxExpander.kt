/*
 * Acts as an axis label formatter that draws no labels and instead raises the axis maximum to any
 * larger value it is asked to format.
 */
package com.fennovo.jizhang.ledger.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class AxisMaxExpander : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        if (axis.axisMaximum < value) {
            axis.axisMaximum = value
        }
        return ""
    }
}
