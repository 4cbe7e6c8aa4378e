/*
 * Turns a zero-based x-axis value into a one-based month label, so 0 shows as 1 and 11 as 12. A
 * single instance is shared through the companion.
 */
package com.fennovo.jizhang.module.bill.year.share

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class MonthLabelFormatter private constructor() : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return (value.toInt() + 1).toString()
    }

    companion object {
        val instance = MonthLabelFormatter()
    }
}
