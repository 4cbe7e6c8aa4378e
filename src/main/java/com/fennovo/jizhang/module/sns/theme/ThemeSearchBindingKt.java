/*
 * Data-binding adapter for the setSearchItems attribute. It pushes a list of theme items into the
 * search adapter already attached to the RecyclerView.
 */
package com.fennovo.jizhang.module.sns.theme;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.JvmStatic;

public final class ThemeSearchBindingKt {
    @JvmStatic
    @BindingAdapter({"setSearchItems"})
    public static final void bindSearchItems(RecyclerView recyclerView, List<ThemeItem> items) {
        // The cast expects a SnsTopicThemeSearchListAdapter. A null view, or a view with no
        // adapter yet, means the items are silently dropped.
        SnsTopicThemeSearchListAdapter adapter = recyclerView != null ? (SnsTopicThemeSearchListAdapter) recyclerView.getAdapter() : null;
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
}
