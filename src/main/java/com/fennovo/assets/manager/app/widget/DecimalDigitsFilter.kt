package com.fennovo.assets.manager.app.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框限制输入指定的金额位数
 */
class DecimalDigitsFilter(
        private val maxIntegerDigits: Int,
        private val maxDecimalDigits: Int
) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // An empty source is a deletion and a lone "." is always accepted, so both pass through
        // unchanged.
        if (source.toString() == "" || source.toString() == ".") {
            return null
        }
        // The text as it would read after the edit: the whole source in place of dest's dstart..dend.
        val dataList = dest.toString().replaceRange(dstart, dend, source!!.subSequence(start, end)).split(".")
        // 已有小数点时限制小数部分的位数，否则限制整数部分的位数
        if (dataList.size > 1) {
            // The digits past the limit are cut from the insert's end: with maxDecimalDigits 2,
            // "456" appended to "1." is cut by 3 - 2 = 1 to "45".
            val countDecimal = dataList[1].length - maxDecimalDigits
            if (countDecimal > 0) {
                return source!!.subSequence(start, end - countDecimal)
            }
        } else {
            if (dataList.isNotEmpty()) {
                val countInt = dataList[0].length - maxIntegerDigits
                if (countInt > 0) {
                    return source!!.subSequence(start, end - countInt)
                }
            }
        }
        return null
    }

}
