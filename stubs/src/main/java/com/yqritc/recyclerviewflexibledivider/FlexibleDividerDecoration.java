// Stand-in for recyclerview-flexibledivider 1.4.0 (not served): draws a divider for each item of a
// RecyclerView, except the last one (unless asked) and those a VisibilityProvider hides.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Paint mPaint = new Paint();
    protected final int mSize;
    protected final VisibilityProvider mVisibilityProvider;
    protected final boolean mShowLastDivider;

    protected FlexibleDividerDecoration(int color, int size, VisibilityProvider visibilityProvider, boolean showLastDivider) {
        mPaint.setColor(color);
        mSize = size;
        mVisibilityProvider = visibilityProvider;
        mShowLastDivider = showLastDivider;
    }

    protected abstract Rect getDividerBound(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    private boolean hasDivider(int position, RecyclerView parent) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only the very last item loses its divider, while with a GridLayoutManager the library
        // hides the dividers of the whole last row.
        return position != RecyclerView.NO_POSITION && (mShowLastDivider || position < count - 1)
                && (mVisibilityProvider == null || !mVisibilityProvider.shouldHideDivider(position, parent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) {
                c.drawRect(getDividerBound(position, parent, child), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
