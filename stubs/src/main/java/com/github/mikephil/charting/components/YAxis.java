// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/**
 * Y axis whose calculate pads the data range by the top and bottom space percents unless a custom
 * limit is set.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    /**
     * Always false here, as nothing can change it; the library lets callers invert the axis with
     * setInverted.
     */
    private final boolean mInverted = false;
    /** Percent of the range added above the data maximum. */
    protected float mSpacePercentTop = 10f;
    /** Percent of the range added below the data minimum. */
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    /** Width the labels need beside the content. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        return Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = 2f;
        }
        float bottomSpace = range / 100f * getSpaceBottom();
        float topSpace = range / 100f * getSpaceTop();
        mAxisMinimum = mCustomAxisMin ? mAxisMinimum : min - bottomSpace;
        mAxisMaximum = mCustomAxisMax ? mAxisMaximum : max + topSpace;
        mAxisRange = Math.abs(mAxisMinimum - mAxisMaximum);
    }
}
