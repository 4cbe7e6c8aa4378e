/*
 * Holds a prize result: a type code with no default, plus a text value.
 */
package com.fennovo.jizhang.net.resp

class ExperienceVIPLuckDrawBean(
    var prize_type: Int?, //奖品类型
    var value: String? = "",
)
