/*
 * Turns an axis value into a label by rounding it to the nearest index, for example 2.4 to 2.0,
 * and returning that point's monthY, or an empty string.
 */
package com.fennovo.jizhang.family.detail

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.family.views.ChartGroup.ChartBean
import kotlin.math.roundToInt

internal class MapAxisFormatter(private val map: HashMap<Float, ChartBean>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        map[value.roundToInt() / 1f]?.let {
            return it.monthY ?: ""
        }
        return ""
    }
}
