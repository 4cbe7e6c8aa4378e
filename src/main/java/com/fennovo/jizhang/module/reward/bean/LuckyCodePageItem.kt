/*
 * Describes one lucky-code activity and builds its summary line. The progress field is multiplied
 * by 100 for display, and description colors both the percentage and the remaining count.
 */
package com.fennovo.jizhang.module.reward.bean

import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.SpanUtils

open class LuckyCodePageItem(
    var activity_id: Int = 0,
    var period_id: Int = 0,
    var name: String = "",
    var img: String = "",
    var progress: Float = 0F,
    var num: Int = 0
) {

    /**
     * Multiplies by 100 before MoneyFormatter.flexDecimalFormat, so 0.5 is formatted as 50.
     */
    fun progress(): String {
        return MoneyFormatter.flexDecimalFormat.format(progress * 100)
    }

    /**
     * The local progress string shadows the field. Span offsets are computed from the same pieces
     * that were appended, so with "50%" and num 20 the colored ranges are 5 to 8 and 11 to 13.
     */
    fun description(): CharSequence {
        val progress = progress() + "%"
        val text = StringBuilder(DESC1)
            .append(progress)
            .append(DESC2)
            .append(num)
            .append(DESC3)
        var spanText = SpanUtils.colorRange(text, DESC1.length, DESC1.length + progress.length, "#FF5757")
        val numBegin = DESC1.length + progress.length + DESC2.length
        val numEnd = numBegin + num.toString().length
        spanText = SpanUtils.colorRange(spanText, numBegin, numEnd, "#FF5757")
        return spanText
    }

    companion object {
        const val DESC1 = "夺宝码已抢"
        const val DESC2 = "，剩余"
        const val DESC3 = "个"
    }

}
