/*
 * Holds a turntable page's fields and derives two display strings from the score and draw counts.
 */
package com.fennovo.jizhang.module.reward.bean

class BigTurntablePage constructor(
        var rule: String = "",
        var reward: String = "",
        var ad_view: Int = 0,
        var total_count: Int = 0,
        var draw_times: Int = 0,
        var rule_id: Int = 0,
        var wheel_data: List<WheelDataItem>) {

    /**
     * Prefixes total_count with a label, so 120 yields 我的积分：120.
     */
    val scoreStr: String
        get() = "我的积分：$total_count"

    val drawTimeStr: String
        get() = "$draw_times"
}
