/*
 * Row for one exchangeable prop, with text, an image and an optional jump target. isLeft defaults
 * to true and marks which side the item sits on.
 */
package com.fennovo.jizhang.module.reward.bean

import com.fennovo.jizhang.net.resp.JumpInfo

class RewardTradeProductItem(
    type: Int,
    var prop_id: Int = 0,
    var prop_desc: String = "",
    var prop_title: String = "",
    var prop_score_desc: String = "",
    var prop_type: Int = 1,
    var prop_status: Int = 0,
    var prop_img: String = "",
    var jump_info: JumpInfo? = null,
    var isLeft: Boolean = true
) : RewardItem(type)
