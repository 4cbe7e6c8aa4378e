/*
 * String helpers that color every regex match in a text (with the colored range widened by caller
 * offsets), strip trailing zeros from decimal strings, and cut a bracketed prefix and a trailing
 * shop name from product titles.
 */
package com.fennovo.tradesdk.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import java.util.regex.Pattern

object TextFormatUtils {
    /**
     * textview内的特定文字或匹配样式改变颜色
     * context      上下文
     * text         要改变文本的内容
     * regex        正则表达式，匹配所要改变的文本
     * colorRes     颜色
     * substrStart  改变文本左截取开始索引，即显示相应颜色的文本
     * substrLength 改变文本右截取长度
     */
    @JvmStatic
    fun highlightText(
        context: Context?,
        text: String?,
        regex: String?,
        colorRes: String?,
        substrStart: Int,
        substrLength: Int
    ): SpannableString {
        var spannableString = SpannableString(text)
        val pattern = Pattern.compile(regex)
        var matcher = pattern.matcher(text)
        // Each match gets its own span, starting substrStart characters before the match and
        // ending substrLength characters after it. The offsets are not clamped, and setSpan throws
        // if the widened range leaves the text.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(colorRes)),
                start - substrStart,
                end + substrLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    @JvmStatic
    fun trimTrailingZeros(s: String): String {
        var resultStr: String = s

        // Trimming happens only when a dot appears after the first character. So 10.200 becomes
        // 10.2 and 10.00 becomes 10, while 100 and .50 come back unchanged.
        if (resultStr.indexOf(".") > 0) {
            //正则表达式，去掉多余的0，如10.0，10.00,10.200--> 10，10，10.2
            resultStr = s.replace("0+?$".toRegex(), "")
            //如最后一位是.则去掉
            resultStr = resultStr.replace("[.]$".toRegex(), "")
        }
        return resultStr
    }


    /**
     * 去除脏数据，如：【京东】商品名「店铺名」去除之后为 商品名
     */
    fun stripJdPrefix(jdStr: String): String {
        // The prefix is four characters long, so substring(4) removes exactly that.
        // substringBefore keeps the whole rest when no 「 is present, and the prefix followed by
        // 商品名「店铺名」 yields 商品名.
        if (jdStr.startsWith("【京东】")) {
            return jdStr.substring(4).substringBefore("「")
        }
        return jdStr
    }
}
