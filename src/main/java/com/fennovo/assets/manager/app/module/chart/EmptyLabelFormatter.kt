/*
 * Hides every axis label by returning an empty string, and raises the axis maximum whenever it is
 * asked to format a larger value.
 */
package com.fennovo.assets.manager.app.module.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object EmptyLabelFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        if (axis!!.axisMaximum < value) axis.axisMaximum = value
        return ""
    }
}
