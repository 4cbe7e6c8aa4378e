package com.fennovo.course.module.bought

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.course.data.bean.CourseBean

/**
 * Binds the "items" attribute: the bought courses go to the list's adapter.
 */
object BoughtBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<CourseBean>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<CourseBean>)?.setItems(items)
    }
}
