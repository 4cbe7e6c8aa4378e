/*
 * Turns a zero-based bar index into a one-based axis label, so x value 0 shows "1" and 11 shows
 * "12".
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal object XAxisIndexFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return (value.toInt() + 1).toString()
    }
}
