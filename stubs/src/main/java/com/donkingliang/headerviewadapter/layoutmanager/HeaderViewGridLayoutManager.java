// Stand-in for HeaderViewAdapter (com.donkingliang.headerviewadapter, not served): the grid layout manager for a HeaderViewAdapter. With no header or footer views added, every item takes one span.
package com.donkingliang.headerviewadapter.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;

public class HeaderViewGridLayoutManager extends GridLayoutManager {
    public HeaderViewGridLayoutManager(Context context, int spanCount, HeaderViewAdapter adapter) {
        super(context, spanCount);
    }
}
