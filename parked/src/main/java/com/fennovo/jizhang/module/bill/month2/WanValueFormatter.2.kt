/*
 * Formats chart values as text. A value above 9999 is divided by 10000, printed with at most one
 * decimal rounded half up, and suffixed with 万. Any other value goes to the parent formatter,
 * which uses the DecimalFormat that setup builds from the digit count.
 */
package com.fennovo.jizhang.module.bill.month2

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 数值大于 9999 时，显示为 x.y万
 */
class WanValueFormatter(digits: Int) : DefaultValueFormatter(digits) {

    /**
     * Builds the pattern "#0" followed by one "0" per digit, with a dot only before the first. For
     * example, digits 0 gives "#0" and digits 2 gives "#0.00".
     */
    override fun setup(digits: Int) {
        this.mDecimalDigits = digits
        val b = StringBuffer()
        for (i in 0 until digits) {
            if (i == 0) {
                b.append(".")
            }

            b.append("0")
        }

        val af = "#0$b"
        mFormat = DecimalFormat(af)
    }

    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // For example, 12345 becomes 1.2345, which prints as "1.2万". 10000 prints as "1万" because
        // "#.#" drops a zero fraction. A value of 9999 or less keeps the setup pattern.
        val formatValue = if (value > 9999) {
            val format = DecimalFormat("#.#")
            format.maximumFractionDigits = 1
            format.roundingMode = RoundingMode.HALF_UP
            format.format((value / 10000f).toDouble()) + "万"
        } else {
            super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
        }

        return formatValue
    }
}
