/*
 * Turns a millisecond timestamp into a short Chinese relative label measured against the current
 * clock. Future times and anything a day or more old fall back to an absolute date string, which
 * leaves out the year when the date is in the current year.
 */
package app.text

import android.text.format.DateUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object RelativeTimeFormatter {

    // 自定义时间格式化方法
    private fun formatDate(timestamp: Long, nowTimestamp: Long): String {
        // Both calendars use the default time zone, and only the year is compared. So a moment on
        // December 31 seen on January 1 gets the full yyyy-MM-dd HH:mm form.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = nowTimestamp

        // 检查是否是今年
        return if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // 如果是今年，显示月日和时间
            val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
            simpleDateFormat.format(calendar.time)
        } else {
            // 如果不是今年，显示年月日和时间
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            simpleDateFormat.format(calendar.time)
        }
    }

    // 相对时间格式化方法
    fun formatRelativeTime(timestamp: Long): String {
        val currentTime = System.currentTimeMillis()
        val deltaMillis = currentTime - timestamp

        // A future timestamp gives a negative delta and is shown as an absolute date rather than a
        // relative label.
        if (deltaMillis < 0) return formatDate(timestamp, currentTime)

        return when {
            deltaMillis < 2000 -> "刚刚" // 小于 2s 时，显示刚刚
            // Integer division truncates. A delta of 59,999 ms gives 59秒前, while 90,000 ms falls
            // to the next branch and gives 1分钟前.
            deltaMillis < DateUtils.MINUTE_IN_MILLIS -> String.format(Locale.getDefault(), "%d秒前", deltaMillis / 1000)
            deltaMillis < DateUtils.HOUR_IN_MILLIS -> String.format(Locale.getDefault(), "%d分钟前", deltaMillis / DateUtils.MINUTE_IN_MILLIS)
            // Whole hours are counted, so 23 h 59 min gives 23小时前. From exactly one day on, the
            // absolute date is used.
            deltaMillis < DateUtils.DAY_IN_MILLIS -> String.format(Locale.getDefault(), "%d小时前", deltaMillis / DateUtils.HOUR_IN_MILLIS)
            else -> formatDate(timestamp, currentTime)
        }
    }
}
