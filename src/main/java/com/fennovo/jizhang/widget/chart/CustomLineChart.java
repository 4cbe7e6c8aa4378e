/*
 * Line chart that installs its own renderers when the library runs init: GradientLineRenderer for
 * the data, and XAxisArrowRenderer and YAxisArrowRenderer for the x axis and left y axis. The
 * library constructors call init, so every constructor path gets these renderers.
 */
package com.fennovo.jizhang.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class CustomLineChart extends LineChart {

    public CustomLineChart(Context context) {
        super(context);
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void init() {
        // super.init must run first because it creates the animator, viewport handler, axes and
        // left-axis transformer that the renderers below are built from.
        super.init();
        setRenderer(new com.fennovo.jizhang.common.widget.chart.GradientLineRenderer(this, mAnimator, mViewPortHandler));
        setXAxisRenderer(new XAxisArrowRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer));
        setRendererLeftYAxis(new YAxisArrowRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer));
    }
}
