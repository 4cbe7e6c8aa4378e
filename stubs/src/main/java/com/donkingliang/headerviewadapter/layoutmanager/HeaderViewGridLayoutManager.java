// Stand-in for HeaderViewAdapter (com.donkingliang.headerviewadapter, not served): the grid layout manager for a HeaderViewAdapter. A header view takes the whole row, every item one span.
package com.donkingliang.headerviewadapter.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;

public class HeaderViewGridLayoutManager extends GridLayoutManager {
    public HeaderViewGridLayoutManager(Context context, int spanCount, final HeaderViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? getSpanCount() : 1;
            }
        });
    }
}
