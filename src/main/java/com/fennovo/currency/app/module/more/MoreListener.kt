package com.fennovo.currency.app.module.more

/**
 * Told which row of the "more" list was tapped.
 */
interface MoreListener {
    fun onMoreItemClicked(item: MoreItem)
}
