/*
 * Holds the state of a custom auto-record cycle (daily, weekly or monthly, an interval and the
 * chosen days) and turns it into bindable text for the screen. Callers first store values through
 * the plain setters, then call prepareSchedule. It clamps the interval, fills default week and
 * month days from the start date and pushes out the first state. Later edits go through
 * selectCycleType, updateInterval and updateDays. Each of these ends in refreshState, which
 * rewrites the unit, interval and tip text and the two mode flags, while cycleTypeLiveData reports
 * the active type.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import timber.log.Timber
import java.util.Calendar
import org.joda.time.DateTime

class AutoTallyCustomCycleViewModel(application: Application) : BaseViewModel(application) {

    // 0表示默认
    // 1表示每日
    // 2表示每周
    // 3表示每月
    private var cycleType = 0
    /**
     * Stays 0 until set; prepareSchedule raises any value below 1 to 1.
     */
    private var interval = 0 // 间隔数
    /**
     * Only read by prepareSchedule, to pick the default weekday and day of month.
     */
    private var startDate: DateTime = DateTime() // 默认的开始日期为当前日期
    /**
     * Week mode holds 1 (Monday) to 7 (Sunday), month mode holds day numbers, and daily mode
     * leaves it empty; updateDays keeps it ascending.
     */
    private var selectedDays = ArrayList<Int>()

    // 记录上次设置的值  当切换 周期下的每周 与 月份下的每月 时
    // 需要显示上次已经设置的值
    private val weekDays = ArrayList<Int>()
    private val monthDays = ArrayList<Int>()


    val unitText = ObservableField<String>()
    val intervalText = ObservableField<String>()
    val tipsText = ObservableField<String>()
    val weekCycle = ObservableBoolean(false)
    val monthCycle = ObservableBoolean(false)
    val cycleTypeLiveData: MutableLiveData<Int> = MutableLiveData()

    private fun updateTips() {
        val amountTxt: String?
        when (cycleType) {
            1 -> {
                // An interval of 1 or less, including the unset 0, shows the plain daily text.
                if (interval > 1) {
                    amountTxt = "数据将每${interval}天自动记录。"
                } else {
                    amountTxt = "数据将每天自动记录。"
                }
            }
            // Example: interval 2 with days [1, 3] gives every 2 weeks on 星期一、星期三, with the last
            // separator cut after the loop; all seven days at interval 1 reads as daily.
            2 -> {
                // 周 模式
                if (selectedDays.size == 7 && interval == 1) {
                    // 全部选择则显示类似于每日的情况
                    amountTxt = "数据将每天自动记录。"
                } else  {
                    // 部分选择
                    val tmp = StringBuilder()
                    for (day in selectedDays) {
                        tmp.append(CycleTextHelper.getWeekdayName(day)).append("、")
                    }
                    if (tmp.endsWith("、")) {
                        tmp.replace(tmp.length - 1, tmp.length, "")
                    }
                    amountTxt = "数据将每${interval}周的${tmp}自动记录。"
                }
            }
            3 -> {
                // 月 模式
                if (selectedDays.size == 31 && interval == 1) {
                    // 全部选择则显示类似于每日的情况
                    amountTxt = "数据将每天自动记录。"
                } else  {
                    // 部分选择
                    val tmp = StringBuilder()
                    for (day in selectedDays) {
                        tmp.append(day).append("日").append("、")
                    }
                    if (tmp.endsWith("、")) {
                        tmp.replace(tmp.length - 1, tmp.length, "")
                    }
                    amountTxt = "数据将每${interval}个月的${tmp}自动记录。"
                }
            }
            else ->
                // 默认显示 日 时的表达式
                amountTxt = "数据将每天自动记录。"
        }
        tipsText.set(amountTxt)
    }

    // 拼接已选日期，用于日志输出
    private fun daysToString(): String {
        val tmp = StringBuilder()
        for (day in selectedDays) {
            tmp.append(day).append(",")
        }
        return tmp.toString()
    }

    private fun refreshState() {
        // Example: cycleType 3 with interval 2 sets unitText 月, intervalText 2个月 and only
        // monthCycle true; type 0 gives empty unit text and both flags false.
        unitText.set(CycleTextHelper.getUnitName(cycleType))
        intervalText.set(interval.toString() + CycleTextHelper.getIntervalUnit(cycleType))
        weekCycle.set(cycleType == 2)
        monthCycle.set(cycleType == 3)
        updateTips()

    }

    // 以 "," 分隔的已选日期，不带末尾的分隔符
    fun joinSelectedDays(): String {
        // [1, 3, 5] becomes 1,3,5 and an empty list becomes an empty string, the format
        // CycleTextHelper.parseDays reads back.
        val tmp = StringBuilder()
        for (day in selectedDays) {
            tmp.append(day).append(",")
        }
        if (tmp.endsWith(",")) {
            tmp.replace(tmp.length - 1, tmp.length, "")
        }
        return tmp.toString()
    }

    fun prepareSchedule() {
        Timber.tag("auto_custom").d("selectedCycleType: $cycleType")
        Timber.tag("auto_custom").d( "selectedInterval: $interval")
        Timber.tag("auto_custom").d( "selectedDays: ${daysToString()}")

        // A zero or negative interval, such as the unset default, becomes 1 before any text is
        // built.
        if (interval <= 0) {
            interval = 1
        }

        val c = Calendar.getInstance()
        c.time = startDate.toDate()
        // After subtracting, Sunday is 0 and Monday to Saturday are 1 to 6, so Sunday is turned
        // into 7 below.
        val weekDay = c.get(Calendar.DAY_OF_WEEK)  - 1// 1(周日) ~ 7(周六)  需要修正到 1~7 的范围
        val monthDay = c.get(Calendar.DAY_OF_MONTH) // 获得当月时间  如 9(号)  31(号) ...
        // With no saved days the cycle falls back to daily. Resetting cycleType to 0 first keeps
        // the same-type check in selectCycleType from returning early when the type is already 1,
        // so it still posts and refreshes. Example: a start date on Sunday the 9th stores weekday
        // 7 and month day 9.
        if (selectedDays.isEmpty()) {
            // 切换到周模式时，需要填补 的默认周几  以及月份
            weekDays.add(if (weekDay == 0) 7 else weekDay)
            monthDays.add(monthDay)

            cycleType = 0
            selectCycleType(1)
        } else {

            // The saved days become the list of their own mode, and the other mode is seeded from
            // the start date; any type other than 2 or 3 is forced to daily.
            when (cycleType) {
                2 -> {
                    // 周
                    weekDays.addAll(selectedDays)
                    // 月份补充默认
                    monthDays.add(monthDay)
                }
                3 -> {
                    monthDays.addAll(selectedDays)
                    weekDays.add(if (weekDay == 0) 7 else weekDay)
                }
                else -> {
                    cycleType = 1
                    weekDays.add(if (weekDay == 0) 7 else weekDay)
                    monthDays.add(monthDay)
                }
            }


            cycleTypeLiveData.postValue(cycleType)
            refreshState()
        }
    }

    fun getCycleType(): Int {
        return cycleType
    }

    /**
     * The plain setters only store the value; nothing is redrawn until prepareSchedule or an
     * update method runs.
     */
    fun setCycleType(cycleType: Int) {
        this.cycleType = cycleType
    }

    fun getInterval(): Int {
        return interval
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }

    fun setStartDate(date: DateTime) {
        this.startDate = date
    }

    fun selectCycleType(cycleType: Int) {

        // Picking the current type again does nothing, so the chosen days are not replaced.
        if (cycleType == this.cycleType) {
            return
        }
        this.cycleType = cycleType

        // Daily mode ends with no days; week and month modes reload the lists that prepareSchedule
        // filled.
        this.selectedDays.clear()
        if (cycleType == 2) {
            selectedDays.addAll(weekDays)
        } else if (cycleType == 3) {
            selectedDays.addAll(monthDays)
        }

        cycleTypeLiveData.postValue(this.cycleType)

        refreshState()
    }

    fun updateInterval(interval: Int) {
        this.interval = interval

        refreshState()
    }

    /**
     * Copies the incoming list and sorts it, so later changes to the caller's list, such as the
     * week view's own list, do not reach it.
     */
    fun updateDays(days: List<Int>) {
        selectedDays.clear()
        selectedDays.addAll(days)
        selectedDays.sort()

        refreshState()
    }

    fun getSelectedDays(): ArrayList<Int> {
        return selectedDays
    }

    fun setSelectedDays(days: ArrayList<Int>) {
        // Keeps the caller's list instance; updateDays and selectCycleType later clear and refill
        // that same instance.
        selectedDays = days
    }


}
