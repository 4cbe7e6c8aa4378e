/*
 * Holds a lucky code item's fields.
 */
package com.fennovo.jizhang.module.reward.bean

/**
 * prize_result defaults to null when no result is given; own_codes and period_id have no defaults
 * and must always be passed.
 */
class LuckyCodeDetail constructor(
        var img: String = "",
        var name: String = "",
        var price: Int = 0,
        var join_users: Int = 0,
        var remain_num: Int = 0,
        var total_num: Int = 0,
        var description: String = "",
        var scores: Int = 0,
        var status: Int = 0,
        var prize_result: LuckyCodeDetailItem.Result?=null,
        var own_codes: List<String>,
        var period_id:Int) {
}
