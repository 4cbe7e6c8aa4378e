/*
 * One points record row, where type TYPE_FOOTER marks a footer entry. Both formatters return the
 * stored strings unchanged.
 */
package com.fennovo.jizhang.module.reward.bean

//积分记录
open class RewardDetailItem(
    var desc: String = "",
    var receive_time: String = "",
    var score: String = "",
    var type: Int = TYPE_ITEM
) {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    fun formatRewardPoint(): String {
        return score
    }

    fun formatTime(): String {
        return receive_time
    }
}
