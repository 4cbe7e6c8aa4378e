/*
 * Labels x positions with quarter-end months, looking each position up in the supplied map of
 * chart points.
 */
package com.fennovo.assets.manager.app.module.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class MonthLabelFormatter(val chartBeanMap:HashMap<Float,ChartItem.LineChartPoint>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Only months 3, 6, 9 and 12 get a label; other months and positions missing from the map
        // stay blank.
        chartBeanMap[value]?.let {
            if (it.month == 3) return "3月"
            if (it.month == 6) return "6月"
            if (it.month == 9) return "9月"
            if (it.month == 12) return "12月"
        }
        return ""
    }
}
