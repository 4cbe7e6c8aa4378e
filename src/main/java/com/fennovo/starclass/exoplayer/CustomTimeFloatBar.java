/*
 * Positions a single inflated time TextView horizontally inside this group. update derives the
 * child's left and right edges from a pixel offset, and onLayout places the child at those edges
 * along the top.
 */
package com.fennovo.starclass.exoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.starclass.R;

import java.util.Formatter;
import java.util.Locale;

public class CustomTimeFloatBar extends ViewGroup {

    TextView timeText;
    Rect bounds = new Rect();
    StringBuilder formatBuilder = new StringBuilder();
    Formatter   formatter       = new Formatter(formatBuilder, Locale.getDefault());

    public CustomTimeFloatBar(Context context) {
        super(context);
        setupView();
    }

    public CustomTimeFloatBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CustomTimeFloatBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    private void setupView() {
        // The layout's root must be a TextView, or this cast fails.
        timeText = (TextView) View.inflate(getContext(), R.layout.time_float_bar, null);
        LayoutParams lp = new LayoutParams(
            //ViewGroup的LayoutParams
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(timeText, lp);
    }

    /**
     * Centres the text on offset while keeping it inside the measured width. With width 300 and
     * text width 60, offset 10 gives edges 0 and 60, and offset 290 gives 240 and 300. It relies
     * on measured sizes, so its edges are only meaningful after onMeasure has run.
     */
    private void update(int offset, long position, long duration) {
        int mTotalWith = getMeasuredWidth();
        int timeTextLeft = Math.min(mTotalWith - timeText.getMeasuredWidth(), Math.max(
            0,
            offset - timeText.getMeasuredWidth() / 2));
        int timeTextRight = Math.max(timeText.getMeasuredWidth(), Math.min(
            mTotalWith,
            offset + timeText.getMeasuredWidth() / 2));
        bounds.left = timeTextLeft;
        bounds.right = timeTextRight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child spans from the top down to its own measured height, whatever this group's
        // height is.
        timeText.layout(bounds.left, 0, bounds.right,
            timeText.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that timeText's measured width is known; the group takes
        // its own size from the specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOffset(int offset) {
    }

    public void setText(String text) {
        timeText.setText(text);
    }
}
