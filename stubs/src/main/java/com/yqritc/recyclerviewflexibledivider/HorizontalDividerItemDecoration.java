// Stand-in for recyclerview-flexibledivider 1.4.0 (not served): a line below each item of a vertical
// list, with left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mLeftMargin;
    private final int mRightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder.mColor, builder.mSize, builder.mVisibilityProvider, builder.mShowLastDivider);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + mLeftMargin + (int) child.getTranslationX(), top,
                parent.getWidth() - parent.getPaddingRight() - mRightMargin + (int) child.getTranslationX(), top + mSize);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // The space always goes below the item, while the library puts it above when the layout
        // manager is reversed.
        outRect.set(0, 0, 0, mSize);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Fixed light grey, while with no colour, paint or drawable set the library draws the
         * theme's listDivider drawable instead.
         */
        private int mColor = 0xFFE5E5E5;
        private int mSize;
        private int mLeftMargin;
        private int mRightMargin;
        private VisibilityProvider mVisibilityProvider;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
            mSize = Math.max(1, (int) mContext.getResources().getDisplayMetrics().density);
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder sizeResId(int sizeId) {
            return size(mContext.getResources().getDimensionPixelSize(sizeId));
        }

        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public Builder visibilityProvider(VisibilityProvider provider) {
            mVisibilityProvider = provider;
            return this;
        }

        public Builder showLastDivider() {
            mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
