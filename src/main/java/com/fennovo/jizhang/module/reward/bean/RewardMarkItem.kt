/*
 * Holds one day of the sign-in strip. The server flags are 0/1 ints, where only 1 counts as true,
 * and the layout flags are nullable Booleans.
 */
package com.fennovo.jizhang.module.reward.bean

import com.fennovo.jizhang.utils.CommonUtils
import java.util.Calendar

class RewardMarkItem(
    var date: String = "",
    var is_sign_in: Int = 0,
    var score: Int = 0,
    var is_today: Int = 0,
    var task_id: String = "0",
    var rule_id: Int = 0,
    var lastIsSigned: Boolean? = false,
    var isFirst: Boolean? = false,
    var isLast: Boolean? = false,
    var isTomorrow: Boolean? = false
) {

    fun isToday(): Boolean {
        return is_today == 1
    }

    fun isTomorrow(): Boolean {
        return isTomorrow ?: false
    }

    fun isSignIn(): Boolean {
        return is_sign_in == 1
    }

    /**
     * The today flag is checked before tomorrow. Otherwise date is parsed with
     * CommonUtils.DATE_FORMAT and shown as month.day. Calendar months start at zero, hence the +1,
     * and only the day is zero-padded, so March 5 gives 3.05.
     */
    fun formatDate(): String {
        return when {
            isToday() -> "今日"
            isTomorrow() -> "明日"
            else -> {
                val calendar = Calendar.getInstance()
                    .apply {
                        timeInMillis = CommonUtils.DATE_FORMAT.parse(date).time
                    }
                "${calendar.get(Calendar.MONTH) + 1}.${if (calendar.get(Calendar.DATE) < 10) "0" else ""}${calendar.get(
                    Calendar.DATE)}"
            }
        }
    }
}
