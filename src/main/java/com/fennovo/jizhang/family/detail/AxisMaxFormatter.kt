/*
 * Returns an empty label for every axis value, and raises the axis maximum whenever a formatted
 * value exceeds it.
 */
package com.fennovo.jizhang.family.detail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

// 满足某些情况的处理，当最大值很低时，需要手动把最大值赋值
internal object AxisMaxFormatter : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        if (axis.axisMaximum < value) {
            axis.axisMaximum = value
        }
        return  ""
    }
}
