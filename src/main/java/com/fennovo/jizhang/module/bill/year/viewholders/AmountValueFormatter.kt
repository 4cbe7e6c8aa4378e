/*
 * Formats chart value labels compactly. Values above 9999 are divided by 10000 and get a "w"
 * suffix, and values above 999 are divided by 1000 and get a "k" suffix, both rounded half-up to
 * at most one decimal. Every other value, including any negative one, goes through the base
 * formatter using the pattern built in setup.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.RoundingMode
import java.text.DecimalFormat

internal class AmountValueFormatter(decimalDigits: Int) : DefaultValueFormatter(decimalDigits) {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // Example: 12345 becomes 1.2345 and prints "1.2w", while 2345 becomes 2.345 and prints
        // "2.3k".
        return if (value > 9999) {//超过10000的
            DecimalFormat("#.#").let {
                it.roundingMode = RoundingMode.HALF_UP
                it.maximumFractionDigits = 1
                return it.format(value / 10000f) + "w"
            }
        } else if (value > 999) {//超过1000的
            DecimalFormat("#.#").let {
                it.roundingMode = RoundingMode.HALF_UP
                it.maximumFractionDigits = 1
                return it.format(value / 1000f) + "k"
            }
        } else {
            super.getFormattedValue(value, entry, dataSetIndex, viewPortHandler)
        }
    }

    override fun setup(decimalDigits: Int) {
        mDecimalDigits = decimalDigits
        // setup(0) builds the pattern "#0", which has no decimals and no grouping, and setup(2)
        // builds "#0.00".
        val b = StringBuffer()
        for (i in 0 until decimalDigits) {
            if (i == 0) b.append(".")
            b.append("0")
        }
        mFormat = DecimalFormat("#0$b")
    }
}
