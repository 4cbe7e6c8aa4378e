/*
 * Open holder for one wheel prize: name, picture, sort order and id.
 */
package com.fennovo.jizhang.module.reward.bean

open class WheelDataItem(var prize_name: String = "", var prize_pic:String = "", var sort: Int = 0, var id: Int = 0)
