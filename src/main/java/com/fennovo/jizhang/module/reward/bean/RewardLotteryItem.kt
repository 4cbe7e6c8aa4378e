/*
 * Lottery entry described by rule text, a rule id and an image string, plus three fixed numeric
 * codes.
 */
package com.fennovo.jizhang.module.reward.bean

class RewardLotteryItem(
        var rule_desc: String = "",
        var rule_id: Int = 0,
        var rule_img: String = ""
) {
    companion object {

        const val GREAT_LOTTO_CODE = 12
        const val BIG_TURNTABLE_CODE = 13
        const val LUCKY_CODE = 14
    }
}
