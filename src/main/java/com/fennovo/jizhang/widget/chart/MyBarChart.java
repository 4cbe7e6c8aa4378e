/*
 * Bar chart that draws through a MonthPieData renderer and lets layout XML pass a radius to it.
 * The library constructor calls init, which installs the renderer. The three-argument constructor
 * then reads the dimension at index 0 of the MyBarChart styleable and forwards it only when it is
 * above zero. The other constructors both lead into the three-argument one.
 */
package com.fennovo.jizhang.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.fennovo.jizhang.R;

public class MyBarChart extends BarChart {

    public MyBarChart(Context context) {
        this(context, null);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyBarChart);
            if (typedArray != null) {
                // Defaults to 0 when the attribute is absent, and 0 leaves the renderer's own
                // setting alone.
                radius = typedArray.getDimension(0, 0);
                typedArray.recycle();
            }
        }
        DataRenderer renderer = mRenderer;
        if (radius > 0 && renderer != null && renderer instanceof MonthPieData) {
            ((MonthPieData) renderer).setRadius(radius);
        }
    }

    /**
     * Set only in the constructor, and stays 0 when no attributes are given.
     */
    private float radius;

    @Override
    protected void init() {
        super.init();
        mRenderer = new MonthPieData(this, mAnimator, mViewPortHandler);
    }
}
