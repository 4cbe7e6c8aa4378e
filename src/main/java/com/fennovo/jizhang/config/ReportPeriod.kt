/*
 * Reads and saves each user's month start day in MessagePreferences and turns it into cycle-range
 * text. Signed-out users always get day 1.
 */
package com.fennovo.jizhang.config

import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil

/**
 * 当前用户的月统计起始日，以及按该起始日生成的周期文本。
 */
object ReportPeriod {

    fun getStartDay(): Int = when {
        UserManager.isSignedIn() -> MessagePreferences.instance.getMonthRoundStartDay(UserManager.userId())
        else -> 1
    }

    fun setStartDay(day: Int) {
        MessagePreferences.instance.setMonthRoundStartDay(UserManager.userId(), day)
    }

    fun buildPeriodText(startYear: String, startMonth: String): String {
        val day = getStartDay()
        // A start day of 1 is a plain calendar month, so no range text is produced.
        if (day <= 1 || !UserManager.isSignedIn() || startYear.isEmpty() || startMonth.isEmpty()) {
            return ""
        }
        // Anchors the cycle on the 1st of the given month. Year or month parts that cannot be
        // parsed give an empty string.
        val anchor = DateUtils2.parseDateParts(startYear, startMonth, "01") ?: return ""
        return MonthCycleUtil.formatCycleRange(anchor, day)
    }
}
