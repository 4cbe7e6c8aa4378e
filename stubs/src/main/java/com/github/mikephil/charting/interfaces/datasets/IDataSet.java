// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    void calcMinMax();

    T getEntryForIndex(int index);

    /** Index of the entry whose x is closest to the given x, or -1 when empty. */
    int getEntryIndex(float xValue);

    int getEntryIndex(T e);

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter f);

    int getValueTextColor(int index);

    Typeface getValueTypeface();

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    boolean isVisible();
}
