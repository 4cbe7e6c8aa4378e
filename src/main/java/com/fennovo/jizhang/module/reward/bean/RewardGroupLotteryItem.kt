/*
 * List row that carries lottery entries under the given RewardItem type code.
 */
package com.fennovo.jizhang.module.reward.bean

class RewardGroupLotteryItem(
        type: Int,
        var lotteryList: List<RewardLotteryItem>
) : RewardItem(type)
