package com.fennovo.jizhang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for use inside a scrolling parent: it measures to the full height of all its rows
 * instead of scrolling itself.
 */
public class ATMostGridView extends GridView {

    public ATMostGridView(Context context) {
        super(context);
    }

    public ATMostGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ATMostGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
