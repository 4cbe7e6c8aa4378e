/*
 * Maps an X axis position to the monthY text of the ChartBean at the nearest whole-number x, or to
 * an empty string when there is none.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.module.chart.ChartData2.ChartBean

internal class XLabelFormatter(private val labelMap: HashMap<Float, ChartBean?>) :
    IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String? {
        // Rounding gives a whole-number key, e.g. 3.4 becomes 3f and 3.6 becomes 4f, which matches
        // the integer x keys in labelMap.
        val index = (Math.round(value) / 1.0f)
        val chartBean = labelMap[index]
        if (chartBean != null) {
            return chartBean.monthY
        }
        return ""
    }
}
