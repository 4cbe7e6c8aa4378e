// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

/** Range, label positions and look of an axis. */
public abstract class AxisBase extends ComponentBase {
    /**
     * Holds an axis's range, label values and styling, and turns label values into text through
     * the current value formatter.
     */
    protected IAxisValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;

    /** Label values, filled by the axis renderer. */
    public float[] mEntries = new float[]{};
    /** Label positions when labels are centered between entries. */
    public float[] mCenteredEntries = new float[]{};
    public int mEntryCount;
    public int mDecimals;

    private int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    private DashPathEffect mAxisLineDashPathEffect = null;
    /** Smallest step between unforced labels; 0 means none. */
    protected float mGranularity = 0f;

    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    public AxisBase() {
        mTextSize = Utils.convertDpToPixel(10f);
        mXOffset = Utils.convertDpToPixel(5f);
        mYOffset = Utils.convertDpToPixel(5f);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels && mEntryCount > 0;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /**
     * Always null here, since nothing sets it; the library lets callers switch the axis line to a
     * dashed one.
     */
    public DashPathEffect getAxisLineDashPathEffect() {
        return mAxisLineDashPathEffect;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Kept between 2 and 25; with force the labels are spread evenly over the whole range. */
    public void setLabelCount(int count, boolean force) {
        if (count > 25) count = 25;
        if (count < 2) count = 2;
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** The longest formatted label, for sizing. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < mEntryCount; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** Null puts back the default number formatter. */
    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null
                || (mAxisValueFormatter instanceof DefaultAxisValueFormatter
                && ((DefaultAxisValueFormatter) mAxisValueFormatter).getDecimalDigits() != mDecimals)) {
            mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        }
        return mAxisValueFormatter;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    /** Sets the axis range from the data range, keeping custom limits. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
