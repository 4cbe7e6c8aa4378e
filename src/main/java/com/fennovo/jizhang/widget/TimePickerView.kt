package com.fennovo.jizhang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import org.joda.time.DateTime

/**
 * Year, month and day wheels for a date between a minimum and a maximum day. Set the range and the
 * selected day, then call initPicker; getTime returns the picked day at midnight.
 */
class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var minDate = DateTime().withTime(0, 0, 0, 0)
    private var maxDate = minDate.plusYears(1)
    private var selectedDate = minDate
    private val yearPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val dayPicker = NumberPicker(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(yearPicker)
        addView(monthPicker)
        addView(dayPicker)
        yearPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        monthPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        dayPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
    }

    fun setMinDate(date: DateTime) {
        minDate = date.withTime(0, 0, 0, 0)
    }

    fun setMaxDate(date: DateTime) {
        maxDate = date.withTime(0, 0, 0, 0)
    }

    /**
     * Takes effect on the wheels at once when they are already set up by initPicker.
     */
    fun setSelectedDate(date: DateTime) {
        selectedDate = date.withTime(0, 0, 0, 0)
        if (yearPicker.maxValue > 0) {
            showDate(selectedDate)
        }
    }

    /**
     * Sets the wheels to the range and shows the selected day, moved into the range.
     */
    fun initPicker() {
        yearPicker.minValue = minDate.year
        yearPicker.maxValue = maxOf(minDate.year, maxDate.year)
        showDate(selectedDate)
    }

    fun getTime(): DateTime = DateTime(yearPicker.value, monthPicker.value, dayPicker.value, 0, 0)

    private fun showDate(date: DateTime) {
        val day = if (date.isBefore(minDate)) minDate else if (date.isAfter(maxDate)) maxDate else date
        yearPicker.value = day.year
        updateMonthRange()
        monthPicker.value = day.monthOfYear
        updateDayRange()
        dayPicker.value = day.dayOfMonth
    }

    /** Keeps month and day inside the range after a wheel moved. */
    private fun onWheelChanged() {
        updateMonthRange()
        updateDayRange()
    }

    private fun updateMonthRange() {
        val year = yearPicker.value
        monthPicker.minValue = if (year == minDate.year) minDate.monthOfYear else 1
        monthPicker.maxValue = if (year == maxDate.year) maxDate.monthOfYear else 12
    }

    private fun updateDayRange() {
        val year = yearPicker.value
        val month = monthPicker.value
        val lastDay = DateTime(year, month, 1, 0, 0).dayOfMonth().maximumValue
        dayPicker.minValue = if (year == minDate.year && month == minDate.monthOfYear) minDate.dayOfMonth else 1
        dayPicker.maxValue = if (year == maxDate.year && month == maxDate.monthOfYear) maxDate.dayOfMonth else lastDay
    }
}
