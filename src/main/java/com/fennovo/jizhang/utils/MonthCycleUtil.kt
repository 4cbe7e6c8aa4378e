/*
 * Works with cycles that begin on day cycleDay of one month and end the day before it in the next,
 * producing keys, labels, day counts and membership checks. Most functions find the start month
 * with one shared rule: if the day of month is below cycleDay, the date moves to day 1 of the
 * previous month; otherwise the date stays. That date only marks the month: its day is the input
 * day or 1, and the time of day is kept. Formatting, counting and isInCycle then clamp cycleDay to
 * real month lengths.
 */
package com.fennovo.jizhang.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

import org.joda.time.DateTime

object MonthCycleUtil {
    // 获取当前周期起始日期（基于周期起始日）
    fun getCurrentCycleStart(cycleDay: Int): Date {
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.DAY_OF_MONTH] < cycleDay) {
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.MONTH, -1)
        }
        return calendar.time
    }


    /**
     * 获取所属周期的开始日期
     */
    fun getCycleStartDate(timeMillis: Long, cycleDay: Int): Date {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        if (calendar[Calendar.DAY_OF_MONTH] < cycleDay) {
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.MONTH, -1)
        }

        return calendar.time
    }

    /**
     * Blank parts, or any parse or number error, return the current date. The day string is
     * compared as a number, so "05" with cycleDay 10 moves back a month.
     */
    fun parseCycleDate(year: String?, month: String?, day: String?, cycleDay: Int): Date {
        if (year.isNullOrEmpty() || month.isNullOrEmpty() || day.isNullOrEmpty()) {
            return Date()
        }
        return try {
            val dateTime = DateTime.parse("$year-$month-$day")
            val calendar = dateTime.toCalendar(Locale.getDefault())
            val dayInt = day.toInt()
            if (dayInt < cycleDay) {
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar.add(Calendar.MONTH, -1)
            }
            calendar.time
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
    }


    fun getCycleRangeText(timeMillis: Long, cycleDay: Int): String {
        val cycleStart = getCycleStartDate(timeMillis, cycleDay)
        return formatCycleRange(cycleStart, cycleDay)
    }

    // 格式化周期范围显示（如 "1.15-2.14"）
    fun formatCycleRange(roundStartDate: Date, cycleDay: Int): String {
        val builder = StringBuilder()
        val startCalendar = Calendar.getInstance().apply { time = roundStartDate }
        val maxDayOfMonth = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val startYear = startCalendar[Calendar.YEAR]
        var startMonth = startCalendar[Calendar.MONTH]

        // A cycleDay past the start month's length shows the start as day 1 of the following
        // month.
        val endStart = if (cycleDay > maxDayOfMonth) {
            startMonth++
            val startDay = 1
            startDay
        } else cycleDay

        val endCalendar = shiftMonth(roundStartDate, 1)
        val maxOfEndDay = endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // With cycleDay 1 this sets day 0, which the lenient Calendar turns into the start month's
        // last day, giving e.g. "3.1-3.31"; year and month are read only after this set.
        endCalendar[Calendar.DAY_OF_MONTH] = min(cycleDay - 1, maxOfEndDay)
        val endYear = endCalendar[Calendar.YEAR]
        val endMonth = endCalendar[Calendar.MONTH]
        val endEnd = endCalendar[Calendar.DAY_OF_MONTH]

        if (startYear != endYear) {
            builder.append(startYear).append(".")
        }
        builder.append(startMonth + 1).append(".").append(endStart)

        builder.append("-")

        if (startYear != endYear) {
            builder.append(endYear).append(".")
        }
        builder.append(endMonth + 1).append(".").append(endEnd)


        return builder.toString()
    }


    // 获取当前周期标识（如 "202310"）
    fun getCurrentCycleKey(cycleDay: Int): String {
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.DAY_OF_MONTH] < cycleDay) {
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.MONTH, -1)
        }
        return "" + calendar[Calendar.YEAR] + (calendar[Calendar.MONTH] + 1)
    }

    /**
     * A null time means now; e.g. a cycle starting in October 2023 gives "2023年10月".
     */
    fun formatYearMonth(timeMills: Long?, cycleDay: Int): String {
        val calendar = Calendar.getInstance()
        if (timeMills != null) {
            calendar.timeInMillis = timeMills
        }
        if (calendar[Calendar.DAY_OF_MONTH] < cycleDay) {
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.MONTH, -1)
        }
        val month: Int = calendar[Calendar.MONTH] + 1
        return "" + calendar[Calendar.YEAR] + "年" + month + "月"
    }



    fun getNextMonth(date: Date): Date {
        return shiftMonth(date, 1).time
    }

    fun getPreviousMonth(date: Date): Date {
        return shiftMonth(date, -1).time
    }

    private fun shiftMonth(date: Date, offset: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MONTH, offset)
        return calendar
    }

    fun log(msg: String) {
    }

    // 计算周期内天数
    fun getMonthDays(timeMills: Long, cycleDay: Int): Int {
        val startCal = getCycleCalendar(timeMills, cycleDay)
        log("getMonthDays: start cal $startCal")
        val startEnd = startCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val startStart = cycleDay
        var days1 = startEnd - startStart + 1
        days1 = max(0, days1)
        log("getMonthDays: days1 = $days1")
        startCal.add(Calendar.MONTH, 1)
        log("getMonthDays: end cal $startCal")
        val endStart = 1
        val endMax = min(cycleDay - 1, startCal.getActualMaximum(Calendar.DAY_OF_MONTH))
        val days2 = endMax - endStart + 1
        log("getMonthDays: days2 = ${days1 + days2}")
        return days1 + days2
    }

    // 计算周期内已过时间
    fun getElapsedDays(timeMills: Long, cycleDay: Int): Int {
        val cycleCal = getCycleCalendar(timeMills, cycleDay)
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMills
        val year1 = cycleCal[Calendar.YEAR]
        val month1 = cycleCal[Calendar.MONTH]
        val year2 = cal[Calendar.YEAR]
        val month2 = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        // A match here means the day is at least cycleDay, because getCycleCalendar would
        // otherwise have moved back a month.
        if (year1 == year2 && month1 == month2) {
            return max(0, day - cycleDay)
        }
        val cycleMaxDay = cycleCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val days1 = max(0, cycleMaxDay - cycleDay + 1)
        return days1 + day - 1
    }

    fun getCycleMonthText(cycleDay: Int, timeMills: Long?): String {
        val time = timeMills ?: System.currentTimeMillis()
        return if (cycleDay == 1) {
            DateUtils2.formatMonth(time)
        } else {
            DateUtils2.formatMonth(getCycleStartDate(time, cycleDay))
        }
    }

    /**
     * Returns start year, start month, end year, end month and cycleDay padded to two digits (5
     * gives "05"). For cycleDay 1 or less, all four date parts come from the given time or now;
     * otherwise the end parts come from DateUtils2.firstDayOfNextMonth of the cycle start.
     */
    fun getCycleDisplayParts(cycleDay: Int, timeMills: Long? = null): Array<String> {
        val result = arrayOf("", "", "", "", "")

        val time = timeMills ?: System.currentTimeMillis()
        val year = DateUtils2.formatYear(time)
        val month = DateUtils2.formatMonth(time)
        result[0] = year
        result[1] = month
        result[2] = year
        result[3] = month
        result[4] = if (cycleDay < 10) "0$cycleDay" else cycleDay.toString()

        if (cycleDay > 1) {
            val startDate = getCycleStartDate(time, cycleDay)
            result[0] = DateUtils2.formatYear(startDate)
            result[1] = DateUtils2.formatMonth(startDate)

            val endDate = DateUtils2.firstDayOfNextMonth(startDate)
            result[2] = DateUtils2.formatYear(endDate)
            result[3] = DateUtils2.formatMonth(endDate)
        }

        return result
    }

    /**
     * Returns a new Calendar in the cycle's start month with the input's time of day; getMonthDays
     * advances it in place.
     */
    fun getCycleCalendar(timeMills: Long, cycleDay: Int): Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeMills
        if (cal.get(Calendar.DAY_OF_MONTH) < cycleDay) {
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.add(Calendar.MONTH, -1)
        }
        return cal
    }

    /**
     * Tests the current time against the cycle's start and end days, both inclusive. Example: a
     * February 2023 date with cycleDay 30 starts on 1 March, since February has 28 days, and ends
     * on min(29, 31) = 29 March.
     */
    fun isInCycle(roundStartDate: Date, cycleDay: Int): Boolean {
        val start = Calendar.getInstance()
        start.time = roundStartDate
        val maxOfStartDay = start.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (cycleDay > maxOfStartDay) {
            start.add(Calendar.MONTH, 1)
            start.set(Calendar.DAY_OF_MONTH, 1)
        } else {
            start.set(Calendar.DAY_OF_MONTH, cycleDay)
        }

        val end = shiftMonth(roundStartDate, 1)
        val endDay = cycleDay - 1
        val maxOfEndDay = end.getActualMaximum(Calendar.DAY_OF_MONTH)
        // With cycleDay 1 the day is 0, which the lenient Calendar rolls back to the start month's
        // last day. The start bound is the first moment of its day and the end bound the last.
        end.set(Calendar.DAY_OF_MONTH, min(endDay, maxOfEndDay))
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        end.set(Calendar.MILLISECOND, 999)
        val now = System.currentTimeMillis()
        return !(now < start.timeInMillis || now > end.timeInMillis)
    }
}
