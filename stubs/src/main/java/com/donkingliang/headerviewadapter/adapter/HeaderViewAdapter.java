// Stand-in for HeaderViewAdapter (com.donkingliang.headerviewadapter, not served): wraps a RecyclerView adapter, shows the header views added before its items and passes its change notices on.
package com.donkingliang.headerviewadapter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub takes header views only and cannot remove them; the library's HeaderViewAdapter also
 * has removeHeaderView and takes footer views shown after the items.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** A header's view type: this plus its index, below any type the wrapped adapter uses. */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();

    public HeaderViewAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    /** Adds a view shown above the items, after the headers added before it. */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    /** Whether the position is a header's. */
    public boolean isHeader(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER + position;
        }
        return mAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < TYPE_HEADER + mHeaderViews.size()) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - TYPE_HEADER)) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) {
            mAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
        }
    }
}
