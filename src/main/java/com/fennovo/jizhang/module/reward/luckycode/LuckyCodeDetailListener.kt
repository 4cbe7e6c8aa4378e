package com.fennovo.jizhang.module.reward.luckycode

/**
 * Clicks on the rows of the lucky-code detail list.
 */
interface LuckyCodeDetailListener {
    // The result row's records link: opens the history
    fun openHistory()
}
