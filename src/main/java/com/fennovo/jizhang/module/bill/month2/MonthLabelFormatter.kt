/*
 * Turns an x-axis index into a label by looking up that trend's month string, dropping one leading
 * zero and appending 月, so a month of "03" reads 3月.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.db.bean.GetMonthTrend

class MonthLabelFormatter(private val monthTrends: List<GetMonthTrend>)
    : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?) : String {
        // 去掉月份前置的0
        val month = monthTrends.get(value.toInt()).month()!!
        val month2 = if (month.startsWith("0")) month.replaceFirst("0", "") else month
        return "${month2}月"
    }
}
