/*
 * Base of every reward list row. The type field holds one of the TYPE codes below and tells row
 * kinds apart.
 */
package com.fennovo.jizhang.module.reward.bean

open class RewardItem(
    var type:Int
){
    companion object{
        const val TYPE_TOTAL_AND_MARK = 0
        const val TYPE_GROUP_TITLE = 1
        const val TYPE_GROUP_TASK_ITEM = 2
        const val TYPE_GROUP_TEXT_ITEM = 3
        const val TYPE_GROUP_DIVIDER = 4
        const val TYPE_GROUP_PRODUCT_ITEM = 5
        const val TYPE_GROUP_LOTTERY_ITEM = 6
    }
}
