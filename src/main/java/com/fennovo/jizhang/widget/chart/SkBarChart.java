/*
 * Bar chart that, during the library's init, replaces the data renderer with
 * RoundedBarChartRenderer and the x-axis renderer with AvoidClippingXAxisRenderer. It assigns the
 * fields directly after super.init has built the viewport handler, animator, x axis and left
 * transformer those renderers need.
 */
package com.fennovo.jizhang.widget.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * BarChart that uses RoundedBarChartRenderer and AvoidClippingXAxisRenderer.
 */
public class SkBarChart extends BarChart {

    public SkBarChart(Context context) {
        super(context);
    }

    public SkBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new RoundedBarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }
}
