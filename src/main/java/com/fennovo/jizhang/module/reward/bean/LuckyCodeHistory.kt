/*
 * Holds one batch of past draw results together with the has_more and offset paging values.
 */
package com.fennovo.jizhang.module.reward.bean

class LuckyCodeHistory(
    var has_more: Int = 0,
    var offset: Int = 0,
    var results: MutableList<LuckyCodeDetailItem.Result>
)
