/*
 * Line chart view that uses GradientLineRenderer for drawing; touch events pass unchanged to the
 * base chart.
 */
package com.fennovo.jizhang.common.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void init() {
        super.init();
        // Must follow super.init(), which creates the animator and viewport handler passed here
        // and the default renderer this one replaces.
        mRenderer = new GradientLineRenderer(this, mAnimator, mViewPortHandler);
    }

}
