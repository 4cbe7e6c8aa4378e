// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Axis labels with the decimals the label step needs, in the format of DefaultValueFormatter. */
public class DefaultAxisValueFormatter implements IAxisValueFormatter {
    private final DefaultValueFormatter format;

    public DefaultAxisValueFormatter(int digits) {
        format = new DefaultValueFormatter(digits);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.getFormattedValue(value, null, 0, null);
    }

    public int getDecimalDigits() {
        return format.getDecimalDigits();
    }
}
