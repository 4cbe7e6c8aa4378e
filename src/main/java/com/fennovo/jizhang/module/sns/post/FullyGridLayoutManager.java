/*
 * Grid layout manager whose onMeasure sizes the RecyclerView from its items. It measures every
 * adapter item through the recycler and stacks row heights for vertical grids or column widths for
 * horizontal ones. It uses the spec size only when the mode is EXACTLY. onMeasure sets layoutState
 * before measureChild reads it.
 */
package com.fennovo.jizhang.module.sns.post;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {


    /**
     * Holds the last measured width and height, including margins. When an item is skipped, it
     * keeps the previous item's values.
     */
    private int[] childSizes = new int[2];
    RecyclerView.State layoutState;

    /**
     * Fetches, measures and recycles a single view and writes its margin-inclusive size into size.
     * Positions at or past the state's item count are skipped. Any exception is printed and
     * swallowed, which leaves size unchanged.
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] size) {
        if (position < layoutState.getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), params.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), params.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    size[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    size[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                    // Returning the view to the recycler leaves it available for reuse.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int modeWidth = View.MeasureSpec.getMode(widthSpec);
        int modeHeight = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        layoutState = state;
        int childCount = getItemCount();
        int spanCount = getSpanCount();
        for (int i = 0; i < childCount; i++) {
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            measureChild(recycler, i, childWidthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);
            if (getOrientation() == VERTICAL) {
                // Only the first item of each row adds height: with a span of 3 and five items,
                // rows start at items 0 and 3, so height is h0 + h3.
                if (i % spanCount == 0) {
                    height += childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            } else {
                if (i % spanCount == 0) {
                    width += childSizes[0];
                }
                if (i == 0) {
                    height = childSizes[1];
                }
            }
        }
        // In AT_MOST or UNSPECIFIED mode, the summed size is used even if it exceeds the spec
        // size.
        setMeasuredDimension(modeWidth == View.MeasureSpec.EXACTLY ? widthSize : width, modeHeight == View.MeasureSpec.EXACTLY ? heightSize : height);
    }

    protected FullyGridLayoutManager() {
        super(null, 0);
    }
}
