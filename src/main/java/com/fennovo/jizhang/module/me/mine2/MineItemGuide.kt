/*
 * Holds the guide area's message count and tip and badge flags. copy gives a separate instance
 * with the same values.
 */
package com.fennovo.jizhang.module.me.mine2

/**
 * 我的页面顶部引导区的数据
 */
class MineItemGuide(
    var msgCount: String = "",
    var showRewardTips: Boolean = false,
    var showInviteTips: Boolean = false,
    var showBadge:Boolean = false
) {

    // 复制一份当前状态
    fun copy(): MineItemGuide {
        return MineItemGuide(msgCount, showRewardTips, showInviteTips, showBadge)
    }
}
