/*
 * A top-slot activity item that adds desc and an isEmpty flag. copyData overwrites the six
 * inherited fields from another item and leaves desc and isEmpty as they were.
 */
package com.fennovo.jizhang.module.reward.bean

class LuckyCodePageTopItem(
    activity_id: Int = 0,
    period_id: Int = 0,
    name: String = "",
    img: String = "",
    progress: Float = 0F,
    num: Int = 0,
    var desc: String = "",
    var isEmpty: Boolean = false
) : LuckyCodePageItem(activity_id, period_id, name, img, progress, num) {

    fun copyData(item: LuckyCodePageItem) {
        this.activity_id = item.activity_id
        this.period_id = item.period_id
        this.name = item.name
        this.img = item.img
        this.progress = item.progress
        this.num = item.num
    }

}
