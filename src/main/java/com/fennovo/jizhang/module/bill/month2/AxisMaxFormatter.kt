/*
 * Y-axis formatter that never prints label text and raises the axis maximum whenever it is asked
 * to format a value above it.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object AxisMaxFormatter : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        if (axis!!.axisMaximum < value) {
            axis.axisMaximum = value
        }
        return ""
    }

}
