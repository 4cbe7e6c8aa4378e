/*
 * Binding adapters for the auto-tally screen: one hands a bound list to the RecyclerView's
 * adapter, and the other fades a loading indicator in or out as a Boolean changes.
 */
package com.fennovo.jizhang.module.autotally

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.wang.avi.AVLoadingIndicatorView
import kotlin.jvm.JvmStatic

object AutoTallyBindingAdapters {

    @BindingAdapter("autoTallyItems")
    @JvmStatic
    fun bindAutoTallyItems(recyclerView: RecyclerView, items: List<AutoTallyListItem>) {
        // The RecyclerView must already have an AutoTallyListAdapter set before this binding runs,
        // or the cast throws.
        val adapter = recyclerView.adapter as AutoTallyListAdapter
        adapter.setItems(items)
    }

    @BindingAdapter("setAutoTallyLoading")
    @JvmStatic
    fun bindAutoTallyLoading(avLoading: AVLoadingIndicatorView, isLoading: Boolean) {
        if (isLoading) {
            avLoading.smoothToShow()
        } else {
            avLoading.smoothToHide()
        }
    }

}
