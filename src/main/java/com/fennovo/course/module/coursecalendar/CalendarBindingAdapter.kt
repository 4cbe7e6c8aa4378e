package com.fennovo.course.module.coursecalendar

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean

/**
 * Binds the "items" attribute: the calendar days go to the list's adapter.
 */
object CalendarBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(recyclerView: RecyclerView, items: List<SkCourseCalItemV2Bean>?) {
        // The calendar list's adapter is a CalendarExpandableAdapter (grouped), not a
        // BaseRecycleViewAdapter, so the days are handed to it through setCalendarData.
        (recyclerView.adapter as? CalendarExpandableAdapter)?.setCalendarData(items?.let { ArrayList(it) })
    }
}
