/*
 * Formats bar values as short amount labels. Values above 9999 are divided by 10000 and get a "w"
 * suffix, and values above 999 are divided by 1000 and get a "k" suffix. Smaller values use the
 * parent's fixed-decimal format, which setup builds.
 */
package com.fennovo.jizhang.module.bill.year.share

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.RoundingMode
import java.text.DecimalFormat

internal class AmountValueFormatter(digits: Int) : DefaultValueFormatter(digits) {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // Both suffixed branches round half-up to one decimal. For example, 12345 gives 1.2w, and
        // 1500 gives 1.5k.
        return if (value > 9999) {
            val df = DecimalFormat("#.#")
            df.maximumFractionDigits = 1
            df.roundingMode = RoundingMode.HALF_UP
            df.format((value / 10000).toDouble()) + "w"
        } else if (value > 999) {
            val df = DecimalFormat("#.#")
            df.maximumFractionDigits = 1
            df.roundingMode = RoundingMode.HALF_UP
            df.format((value / 1000).toDouble()) + "k"
        } else {
            super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
        }
    }

    /**
     * Builds "#0" followed by a dot and one zero per digit. With 2 digits the pattern is "#0.00",
     * and with 0 digits it is "#0", with no decimal point.
     */
    override fun setup(digits: Int) {
        this.mDecimalDigits = digits
        val sb = StringBuffer()
        for (i in 0 until digits) {
            if (i == 0) {
                sb.append(".")
            }
            sb.append("0")
        }
        mFormat = DecimalFormat("#0$sb")
    }
}
