/*
 * Binding adapter for the setItems attribute that passes an image list to the RecyclerView's
 * adapter.
 */
package com.fennovo.jizhang.module.starclass

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.course.data.bean.StarClassImageBean

object StarClassBindingAdapter {

    @BindingAdapter("setItems")
    @JvmStatic
    fun bindItems(
        recyclerView: RecyclerView,
        items: List<StarClassImageBean>
    ) {
        // The adapter must already be a LandingPageAdapter, or the cast throws.
        val adapter = recyclerView.adapter as StarClassLandingPageActivity.LandingPageAdapter
        adapter.setItems(items)
    }

}
