/*
 * Formats chart bar values: amounts above 9999 are shown in units of 万 with at most one decimal,
 * and smaller ones use the parent formatter's fixed-decimal pattern.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.RoundingMode
import java.text.DecimalFormat

class WanValueFormatter(digits: Int) : DefaultValueFormatter(digits) {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // For example, 25050 divides to 2.505, which rounds half up to 2.5万, and 10000 gives 1万
        // because #.# drops a zero fraction.
        if (value > 9999) {
            val decimalFormat = DecimalFormat("#.#")
            decimalFormat.maximumFractionDigits = 1
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            val cc = value / 10000
            return "${decimalFormat.format(cc)}万"
        } else {
            return super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
        }
    }

    /**
     * Builds the pattern as #0 followed by a dot and one zero per digit, so 2 gives #0.00 and 0
     * gives #0 with no dot.
     */
    override fun setup(digits: Int) {
        this.mDecimalDigits = digits
        val b = StringBuffer()
        for (i in 0 until digits) {
            if (i == 0) b.append(".")
            b.append("0")
        }
        mFormat = DecimalFormat("#0$b")
    }
}
