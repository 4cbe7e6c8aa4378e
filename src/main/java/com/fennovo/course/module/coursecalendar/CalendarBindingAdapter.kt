package com.fennovo.course.module.coursecalendar

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemV2Bean

/**
 * Binds the "items" attribute: the calendar days go to the list's adapter.
 */
object CalendarBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<SkCourseCalItemV2Bean>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<SkCourseCalItemV2Bean>)?.setItems(items)
    }
}
