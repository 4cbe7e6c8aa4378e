package com.fennovo.jizhang.module.reward.luckycode

/**
 * Callbacks of the buy dialog and the buy-success dialog.
 */
interface LuckyCodeActionListener {
    // The buy dialog confirmed a purchase of num codes
    fun onExchangeConfirmed(num: Int)

    // The success dialog asks to buy again
    fun onRepeatBuyClick()
}
