/*
 * Input filter that strips newline characters from text typed or pasted into a field.
 */
package com.fennovo.course.module.question

import android.text.InputFilter
import android.text.Spanned

/** 阻止输入换行符的过滤器 */
class NoNewlineInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // A null source becomes an empty replacement.
        if (source == null) return ""
        val input = source.toString()
        return input.replace("\n", "") // 替换所有换行符为空
    }
}
