/*
 * Holds a check-in challenge record with Int and String fields and exposes display strings derived
 * from them. It is Serializable, so it can be passed in a Bundle or an Intent.
 */
package com.fennovo.jizhang.module.reward.bean

import java.io.Serializable

open class DakaCalendarItem constructor(
        var is_today_checkin: Int = 0,
        var checkin_days: Int = 0,
        var uncheckin_days: Int = 0,
        var today: String = "",
        var description: String = "",
        var stage: Int = 0,
        var start_date: String = "",
        var prize_status: Int = 0,
        var exchange_img: String = "",
        var latest_checkin_date: String = "",
        var prize_desc: String = "",
        var pop_tip: String = "",
        var end_date: String = "") : Serializable {

    /**
     * Always returns the same fixed text; today, start_date and the other date fields are never
     * read.
     */
    val curDateTitle: String
        get() = "2020年4月"

    val checkinDays: String
        get() = "$checkin_days"

    val unCheckinDays: String
        get() = "$uncheckin_days"

    /**
     * Maps stage values 0 to 3 to four labels, for example 2 gives 挑战失败; any other value gives an
     * empty string.
     */
    val stageStr: String
        get() = when (stage) {
            0 -> "待开始"
            1 -> "进行中"
            2 -> "挑战失败"
            3 -> "挑战成功"
            else -> ""
        }
}
