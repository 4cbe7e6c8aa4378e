/*
 * Serializable holder for one draw result's fields.
 */
package com.fennovo.jizhang.module.reward.bean

import java.io.Serializable

/**
 * Every field has a default except img_number, so callers must always supply that list; counts
 * such as total_count are stored as strings.
 */
open class DrawResultItem constructor(
        var desc: String = "",
        var status: String = "",
        var prize_desc: String = "",
        var prize_multiple: String = "",
        var total_count: String = "",
        var img: String = "",
        var detail_desc: String = "",
        var ad_view: Int = 0,
        var sort: Int = 0,
        var draw_times: Int = 0,
        var img_number: List<Int>) : Serializable
