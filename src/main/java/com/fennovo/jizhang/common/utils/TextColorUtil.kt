/*
 * Colors one range of a string with a span parsed from a color string, returning the text
 * uncolored when the range is invalid.
 */
package com.fennovo.jizhang.common.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

class TextColorUtil {
    companion object {

        // 将一段长一段文本中的某一部分设置为特定颜色
        @JvmStatic
        fun highlightText(
            text: String,
            start: Int,
            end: Int,
            color: String
        ): CharSequence {
            // For ("abcdef", 1, 3, color) only "bc" is colored. A malformed color string makes
            // Color.parseColor throw.
            if (TextUtils.isEmpty(text) || start < 0 || end < 0 || end <= start || end > text.length) {
                return text
            }
            val what = ForegroundColorSpan(Color.parseColor(color))
            val spannable = SpannableString(text)
            spannable.setSpan(what, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }

}
