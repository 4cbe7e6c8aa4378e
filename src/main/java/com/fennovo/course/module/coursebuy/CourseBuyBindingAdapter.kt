package com.fennovo.course.module.coursebuy

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.course.data.bean.ImageBean

/**
 * Binds the "items" attribute: the landing page pictures go to the list's adapter.
 */
object CourseBuyBindingAdapter {
    @JvmStatic
    @BindingAdapter("items")
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<ImageBean>?) {
        (recyclerView.adapter as? BaseRecycleViewAdapter<ImageBean>)?.setItems(items)
    }
}
