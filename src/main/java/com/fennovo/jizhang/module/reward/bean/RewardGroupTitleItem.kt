/*
 * Group header row. Its action button shows only when actionText is non-empty, and action holds an
 * ACTION code.
 */
package com.fennovo.jizhang.module.reward.bean

class RewardGroupTitleItem(
    type: Int,
    text: String,
    var actionText: String = "",
    var action: Int = ACTION_NONE
) : RewardGroupTextItem(type, text) {

    companion object {
        const val ACTION_NONE = 0
        const val ACTION_TRADE = 1
        const val ACTION_LOTTERY = 2
    }

    fun showAction(): Boolean = actionText.isNotEmpty()

}
