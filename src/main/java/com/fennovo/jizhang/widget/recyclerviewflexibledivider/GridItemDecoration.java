package com.fennovo.jizhang.widget.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a grid (GridLayoutManager), none along the outer edges; the
 * list's own padding makes the outer margin. Each cell of a row gets the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    private GridItemDecoration(Builder builder) {
        this.spacing = builder.spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        // Example: 2 columns, 16px gap → left cell 0/8, right cell 8/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        outRect.top = position >= spanCount ? spacing : 0;
    }

    public static class Builder {

        private int spacing;

        public Builder(Context context) {
        }

        /** Gap in px between neighbouring cells, across and down. */
        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setDividerSize(int size) {
            return setSpacing(size);
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
