package com.fennovo.jizhang.module.reward.luckycode

import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem

/**
 * Clicks on the rows of the lucky-code page, the header row included.
 */
interface LuckyCodeActionListener2 {
    fun onItemClick(page: LuckyCodePageItem?)
}
