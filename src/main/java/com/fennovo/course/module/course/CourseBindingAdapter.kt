package com.fennovo.course.module.course

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.course.data.bean.ChapterInfoBean

/**
 * Binds the "items" attribute: the chapters go to the expandable chapter list.
 */
object CourseBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(recyclerView: RecyclerView, items: List<ChapterInfoBean>?) {
        (recyclerView.adapter as? ExpandableAdapter)?.setChapters(ArrayList(items ?: emptyList()))
    }
}
