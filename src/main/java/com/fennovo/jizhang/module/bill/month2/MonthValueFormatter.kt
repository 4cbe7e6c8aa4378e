/*
 * Turns an x value into a label by truncating it to an index into monthTrends, dropping one
 * leading zero, and appending 月. For example, "03" gives "3月" and "10" gives "10月". An index out
 * of range or a null month throws.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.fennovo.jizhang.db.bean.GetMonthTrend

internal class MonthValueFormatter(private val monthTrends: List<GetMonthTrend>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val month = monthTrends[value.toInt()].month()!!
        return (if (month.startsWith("0")) month.replaceFirst("0", "") else month) + "月"
    }
}
