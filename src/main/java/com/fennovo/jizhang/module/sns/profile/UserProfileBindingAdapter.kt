package com.fennovo.jizhang.module.sns.profile

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object UserProfileBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["setUserProfileHomeList"])
    fun bindHomeList(recyclerView: RecyclerView, items: List<SnsUserProfileItem>) {
        val adapter: SnsUserProfileListAdapter = recyclerView.adapter as SnsUserProfileListAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @BindingAdapter(value = ["setUserProfileList"])
    fun bindProfileList(recyclerView: RecyclerView, items: List<SnsUserProfileItem>) {
        // leave out achievement (5), stock record (6) and topic count (3) items
        val newData = items
                .filter { metadata -> metadata.viewType != 5 }
                .filter { metadata -> metadata.viewType != 6 }
                .filter { metadata -> metadata.viewType != 3 }

        val adapter: SnsUserProfileListAdapter = recyclerView.adapter as SnsUserProfileListAdapter
        adapter.setItems(newData)
    }
}
