/*
 * A titled list of lucky-code activities, each one a LuckyCodePageItem.
 */
package com.fennovo.jizhang.module.reward.bean

class LuckyCodePage(
    var title: String = "",
    var activities: List<LuckyCodePageItem>
) {
}
