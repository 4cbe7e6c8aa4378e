/*
 * Converts an epoch-millisecond timestamp into a Chinese relative-time label. Future times and
 * times a day or more old fall back to a date, which omits the year when it matches the current
 * year. Each call reads the clock and creates a new formatter.
 */
package com.fennovo.jizhang.module.sns

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeFormatter {

    fun formatRelativeTime(timeMillis: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timeMillis

        // A timestamp later than now gives a negative diff, so it is shown as a date rather than
        // as a negative count.
        if (diff < 0) return formatDate(timeMillis, now)

        return when {
            // Integer division truncates: 1_500 gives 刚刚, 59_999 gives 59秒前, 90_000 gives 1分钟前 and
            // 7_200_000 gives 2小时前.
            diff < 2000 -> "刚刚"
            diff < 60_000 -> String.format(Locale.getDefault(), "%d秒前", diff / 1000)
            diff < 3_600_000 -> String.format(Locale.getDefault(), "%d分钟前", diff / 60_000)
            diff < 86_400_000 -> String.format(Locale.getDefault(), "%d小时前", diff / 3_600_000)
            else -> formatDate(timeMillis, now)
        }
    }

    private fun formatDate(timeMillis: Long, now: Long): String {
        val cal = Calendar.getInstance().apply { setTimeInMillis(timeMillis) }
        val calNow = Calendar.getInstance().apply { setTimeInMillis(now) }
        // Both years are read in the default time zone, so a date from last year keeps its yyyy
        // prefix.
        val sdf = if (cal.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
            SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        }
        return sdf.format(cal.time)
    }
}
