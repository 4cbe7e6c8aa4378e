// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Entries (sorted by x) with their colors and value-label settings. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    protected List<Integer> mColors = new ArrayList<>();
    protected List<Integer> mValueColors = new ArrayList<>();
    private final String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    /**
     * This stub has no setters for these two flags, so highlighting stays on and the set stays
     * visible, unlike MPAndroidChart's setHighlightEnabled and setVisible.
     */
    protected boolean mHighlightEnabled = true;
    protected IValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected float mValueTextSize = Utils.convertDpToPixel(17f);
    protected boolean mDrawValues = true;
    protected boolean mVisible = true;

    public DataSet(List<T> values, String label) {
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        mLabel = label;
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) continue;
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        if (index < 0 || index >= mValues.size()) {
            return null;
        }
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(float xValue) {
        // Scans every entry and keeps the first one with the smallest x distance; MPAndroidChart
        // binary-searches entries it expects sorted by x, and also takes a y and a rounding mode.
        int best = -1;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mValues.size(); i++) {
            float d = Math.abs(mValues.get(i).getX() - xValue);
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    /** Colors repeat when there are fewer colors than entries. */
    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // Gives null until a formatter is set; in MPAndroidChart an unset formatter yields the
        // library's default formatter instead.
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueColors = colors;
    }

    public List<Integer> getValueTextColors() {
        return mValueColors;
    }

    public int getValueTextColor() {
        return mValueColors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }
}
