/*
 * Stateless text helpers for the auto-record cycle. They map cycle types 1 (daily), 2 (weekly) and
 * 3 (monthly), and weekdays 1 (Monday) to 7 (Sunday), to Chinese labels, and describe a whole
 * cycle as one phrase. Stored days arrive as comma-separated text, go through parseDays and then
 * describeCycle.
 */
package com.fennovo.jizhang.module.autotally.custom

object CycleTextHelper {
    private val cycleUnitNames = arrayOf(
        "日", "周", "月"
    )
    private val weekdayNames = arrayOf(
        "星期一", "星期二", "星期三", "星期四", "星期五", "星期六","星期日"
    )
    private val DAYS_IN_YEAR = 365

    // 取得单位的文本值
    fun getUnitName(cycleType: Int): String {
        // Type 2 gives 周; 0 or any type outside 1 to 3 gives an empty string.
        return if (cycleType < 1 || cycleType > 3) "" else cycleUnitNames[cycleType - 1]
    }

    // interval + 中文单位
    fun getIntervalUnit(cycleType: Int): String {
        return when(cycleType) {
            1 -> "天"
            2 -> "周"
            3 -> "个月"
            else -> ""
        }
    }

    // 根据周期类型(cycleType)和间隔(interval)日期列表日(days)得出文字描述
    // days的格式以 "," 分隔  示例格式如 "1,3,5,6"
    fun describeCycleFromText(cycleType: Int, interval: Int, days: String?): String {
        val selectedDays = parseDays(days)
        // Weekly or monthly types with no parsable days describe nothing and return an empty
        // string.
        return if (cycleType == 1 || selectedDays.isNotEmpty()) describeCycle(cycleType, interval, selectedDays) else ""

    }

    fun describeCycle(cycleType: Int, interval: Int, days: ArrayList<Int>): String {
        // Example: type 1 with interval 3 gives 每3天, while type 3 with interval 1 and days [5, 20]
        // gives 每1个月的5日、20日. An unknown type gives only 每. Unlike the view model's tips, no
        // trailing sentence is added.
        val tmp = StringBuilder("每")

        when(cycleType) {
            1 -> {
                if (interval > 1) tmp.append(interval)
                tmp.append("天")
            }
            2 -> {
                if (interval == 1 && days.size == 7) {
                    tmp.append("天")
                } else {
                    tmp.append(interval).append("周的")

                    for (day in days) {
                        tmp.append(getWeekdayName(day)).append("、")
                    }
                    if (tmp.endsWith("、")) {
                        tmp.replace(tmp.length - 1, tmp.length, "")
                    }
                }
            }
            3 -> {
                if (interval == 1 && days.size == 31) {
                    tmp.append("天")
                } else {
                    tmp.append(interval).append("个月的")
                    for (day in days) {
                        tmp.append(day).append("日").append("、")
                    }
                    if (tmp.endsWith("、")) {
                        tmp.replace(tmp.length - 1, tmp.length, "")
                    }
                }

            }

        }

        return tmp.toString()

    }

    fun parseDays(daysText: String?): ArrayList<Int> {
        // Example: 5,1,3 gives [1, 3, 5]. A null or empty text, or any part that is not an
        // integer, such as the blank item in 1,,3, gives an empty list rather than a partial one.
        try {
            if (daysText != null && daysText.isNotEmpty()) {
                val array = daysText.split(",")
                if (array.isNotEmpty()) {
                    val resultList = ArrayList<Int>()
                    for (item in array) {
                        resultList.add(item.toInt())
                    }

                    resultList.sort()
                    return resultList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ArrayList()
    }

    fun getCycleUnitNames(): Array<String> {
        return cycleUnitNames
    }

    fun getDaysInYear(): Int {
        return DAYS_IN_YEAR
    }

    fun getWeekdayName(day: Int): String {

        // Day 1 gives 星期一 and 7 gives 星期日; other numbers give an empty string.
        return if (day < 1 || day > 7) "" else weekdayNames[day - 1]
    }

}
