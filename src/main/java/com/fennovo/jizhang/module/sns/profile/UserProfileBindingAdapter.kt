/*
 * Two data binding attributes push a list of profile items into a RecyclerView whose adapter is
 * already a SnsUserProfileListAdapter; the profile variant drops three view types first.
 */
package com.fennovo.jizhang.module.sns.profile

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object UserProfileBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["setUserProfileHomeList"])
    fun bindHomeList(recyclerView: RecyclerView, items: List<SnsUserProfileItem>) {
        // The cast throws if the adapter is absent or of another class, so the adapter has to be
        // attached before binding runs.
        val adapter: SnsUserProfileListAdapter = recyclerView.adapter as SnsUserProfileListAdapter
        adapter.setItems(items)
    }

    /**
     * Filtering keeps the remaining items in order: types 1, 5, 2, 6, 3 reach the adapter as 1, 2.
     */
    @JvmStatic
    @BindingAdapter(value = ["setUserProfileList"])
    fun bindProfileList(recyclerView: RecyclerView, items: List<SnsUserProfileItem>) {
        // leave out achievement (5), stock record (6) and topic count (3) items
        val newData = items
                .filter { metadata -> metadata.viewType != SnsUserProfileItem.VIEW_TYPE_USER_ACHIEVEMENT }
                .filter { metadata -> metadata.viewType != SnsUserProfileItem.VIEW_TYPE_STOCK_RECORD }
                .filter { metadata -> metadata.viewType != SnsUserProfileItem.VIEW_TYPE_TOPIC_COUNT }

        val adapter: SnsUserProfileListAdapter = recyclerView.adapter as SnsUserProfileListAdapter
        adapter.setItems(newData)
    }
}
