/*
 * Header row that pairs a total string with an optional list of sign-in days.
 */
package com.fennovo.jizhang.module.reward.bean

open class RewardTotalAndMarkItem(
        type: Int,
        var total: String,
        var markItemList: List<RewardMarkItem>? = null
) : RewardItem(type)
