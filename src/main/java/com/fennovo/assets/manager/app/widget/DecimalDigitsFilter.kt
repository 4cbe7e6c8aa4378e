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
        val dataList = dest.toString().split(".")
        // 已有小数点时限制小数部分的位数，否则限制整数部分的位数
        if (dataList.size > 1) {
            // Counts as if one character is being added: with maxDecimalDigits 2 and dest "1.23",
            // 2 + 1 - 2 = 1 character is cut from the insert.
            val countDecimal = dataList[1].length + 1 - maxDecimalDigits
            if (countDecimal > 0) {
                return source!!.subSequence(start, end - countDecimal)
            }
        } else {
            if (dataList.isNotEmpty()) {
                val countInt = dataList[0].length + 1 - maxIntegerDigits
                if (countInt > 0) {
                    return source!!.subSequence(start, end - countInt)
                }
            }
        }
        return null
    }

}
