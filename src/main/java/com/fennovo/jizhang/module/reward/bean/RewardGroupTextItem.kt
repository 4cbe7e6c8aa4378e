/*
 * List row that shows one string of text. It is also the base of title rows.
 */
package com.fennovo.jizhang.module.reward.bean

open class RewardGroupTextItem(
        type: Int,
        var text: String
) : RewardItem(type)
