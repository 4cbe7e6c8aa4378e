/*
 * Builds a date picker in code when the dialog is created, anchored to the bottom of the screen,
 * from public settings that must be set before show. The year, month and day NumberPickers, and an
 * optional 24-hour TimePicker, start at selectedDate or at now. onWheelChanged keeps the day range
 * matched to the chosen month and can rewrite the title. The 确定 button turns the wheels into a
 * Date through pickedDate, the 今天 button sends the current moment, and 取消 calls onCancelClick;
 * none of them closes the dialog. show and dismiss catch IllegalStateException and log it instead
 * of crashing.
 */
package com.fennovo.jizhang.common.widget

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date

/**
 * Bottom sheet for picking a date: year, month and day wheels, optionally a time. hideYear shows
 * year and month only (for picking a month), hideYearAndMonth the year only. Clicks only notify
 * the listener; closing the dialog is left to the listener. Settings are read when the dialog is
 * built, so set them before show.
 */
class DatePickerDialog : DialogFragment() {

    interface OnDateSelectListener {
        fun onDateSelected(date: Date)
        fun onCancelClick()
    }

    var onDateSelectListener: OnDateSelectListener? = null
    /**
     * This is another name for onDateSelectListener and uses the same storage, so setting either
     * one replaces the single listener.
     */
    var listener: OnDateSelectListener?
        get() = onDateSelectListener
        set(value) {
            onDateSelectListener = value
        }
    var title: String? = null
    var selectedDate: Date? = null
    var minDate: Date? = null
    var maxDate: Date? = null
    var hideYear = false
    var hideYearAndMonth = false
    var showTime = false
    var showToday = true
    /** There is no clear action to offer (the listener has none); callers only ever turn it off. */
    var showClear = false
    var showWeek = true
    var soundEnabled = true
    /** With it the title follows the wheels, e.g. "2024年5月3日 周五" (the week day with showWeek). */
    var dateChangeListenerEnabled = false

    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker
    private var timePicker: TimePicker? = null
    private lateinit var titleView: TextView

    /**
     * setTitleText and setDialogTitle both only set title, which is read once in onCreateDialog.
     * Calling them after the dialog is built does not change the title shown.
     */
    fun setTitleText(text: String?) {
        title = text
    }

    fun setDialogTitle(text: String?) {
        title = text
    }

    /**
     * This is read as the wheels' starting value in onCreateDialog. Null starts at the current
     * date and time.
     */
    fun setSelectDate(date: Date?) {
        selectedDate = date
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val cancel = button("取消") { onDateSelectListener?.onCancelClick() }
        titleView = TextView(context).apply { gravity = Gravity.CENTER; text = title }
        val accept = button("确定") { onDateSelectListener?.onDateSelected(pickedDate()) }
        bar.addView(cancel)
        bar.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(accept)
        root.addView(bar)

        val wheels = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        // Only the years of minDate and maxDate bound the year wheel; months and days are not
        // limited by these dates. Without them the wheel runs from 1970 to 30 years after the
        // current year.
        val start = Calendar.getInstance().apply { if (minDate != null) time = minDate!! else set(1970, 0, 1) }
        val end = Calendar.getInstance().apply { if (maxDate != null) time = maxDate!! else add(Calendar.YEAR, 30) }
        val current = Calendar.getInstance().apply { selectedDate?.let { time = it } }
        yearPicker = wheel(start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR))
        monthPicker = wheel(1, 12, current.get(Calendar.MONTH) + 1)
        // The day wheel first covers the starting month: a selected date in February of a leap
        // year gives the range 1 to 29.
        dayPicker = wheel(1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH))
        yearPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        monthPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        dayPicker.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        wheels.addView(yearPicker)
        // hideYearAndMonth leaves only the year wheel, and hideYear drops the day wheel, leaving
        // year and month. The hidden wheels are still built and are still read by onWheelChanged.
        if (!hideYearAndMonth) wheels.addView(monthPicker)
        if (!hideYear && !hideYearAndMonth) wheels.addView(dayPicker)
        root.addView(wheels)
        if (showTime) {
            timePicker = TimePicker(context).apply {
                setIs24HourView(true)
                hour = current.get(Calendar.HOUR_OF_DAY)
                minute = current.get(Calendar.MINUTE)
            }
            root.addView(timePicker)
        }
        // This sends the current moment, time of day included, without reading the wheels.
        if (showToday) {
            root.addView(button("今天") { onDateSelectListener?.onDateSelected(Date()) })
        }
        root.isSoundEffectsEnabled = soundEnabled
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(true)

        // A constructed Dialog has a window, so the !! holds here. Bottom gravity and full width
        // make the dialog a sheet along the bottom of the screen.
        val window = dialog.window!!
        val wl = window.attributes
        wl.gravity = Gravity.BOTTOM
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl
        return dialog
    }

    /**
     * Each button takes the sound setting as it stands when the dialog is built.
     */
    private fun button(label: String, onClick: () -> Unit): TextView {
        return TextView(requireContext()).apply {
            text = label
            setPadding(40, 30, 40, 30)
            isSoundEffectsEnabled = soundEnabled
            setOnClickListener { onClick() }
        }
    }

    /**
     * maxOf keeps the range valid when max is below min, for example when maxDate's year is before
     * minDate's; the wheel then holds min only. The bounds are set before value so that coerceIn
     * uses them: a selected year of 1965 with the default start shows 1970.
     */
    private fun wheel(min: Int, max: Int, value: Int): NumberPicker {
        return NumberPicker(requireContext()).apply {
            minValue = min
            maxValue = maxOf(min, max)
            this.value = value.coerceIn(minValue, maxValue)
            isSoundEffectsEnabled = soundEnabled
        }
    }

    /** Keeps the day inside the picked month and, with dateChangeListenerEnabled, shows the date. */
    private fun onWheelChanged() {
        // clear() and day 1 keep the date from spilling into the next month before the month's
        // length is read: year 2023, month 2 gives 28. Lowering maxValue also pulls a selected day
        // of 31 down to 28.
        val month = Calendar.getInstance().apply { clear(); set(yearPicker.value, monthPicker.value - 1, 1) }
        dayPicker.maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        if (dateChangeListenerEnabled) {
            val picked = Calendar.getInstance().apply { time = pickedDate() }
            var text = "${picked.get(Calendar.YEAR)}年${picked.get(Calendar.MONTH) + 1}月"
            if (!hideYear && !hideYearAndMonth) text += "${picked.get(Calendar.DAY_OF_MONTH)}日"
            if (showWeek && !hideYear && !hideYearAndMonth) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the array starting at 周日.
                text += " " + arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[picked.get(Calendar.DAY_OF_WEEK) - 1]
            }
            titleView.text = text
        }
    }

    /** The wheels' date; hidden wheels count as the first month / day. */
    private fun pickedDate(): Date {
        // clear() zeroes every field, so without a time wheel the result is midnight with no
        // seconds or milliseconds.
        val c = Calendar.getInstance()
        c.clear()
        // With hideYearAndMonth the result is the first of January of the picked year. With
        // hideYear it is day 1 of the picked month.
        val month = if (hideYearAndMonth) 0 else monthPicker.value - 1
        val day = if (hideYear || hideYearAndMonth) 1 else dayPicker.value
        c.set(yearPicker.value, month, day)
        timePicker?.let {
            c.set(Calendar.HOUR_OF_DAY, it.hour)
            c.set(Calendar.MINUTE, it.minute)
        }
        return c.time
    }

    override fun dismiss() {
        // After the host's state was saved the dismiss is dropped instead of crashing.
        try {
            super.dismiss()
        } catch (exp: IllegalStateException) {
            Log.e("DatePickerDialog", exp.message ?: "")
        }
    }

    /**
     * As with dismiss, a show rejected with IllegalStateException is logged and the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (exp: IllegalStateException) {
            Log.e("DatePickerDialog", exp.message ?: "")
        }
    }
}
