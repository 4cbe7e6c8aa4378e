// Stand-in for NumberPickerView 1.2 (cn.carbswang.android:NumberPickerView, not served): a number wheel whose labels can come from a listener, here on top of the framework NumberPicker.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    /** Gives the label of the item at index (value - minValue). */
    public interface OnGetDisplayValueListener {
        String getDisplayValue(int index);
    }

    private OnGetDisplayValueListener mDisplayValueListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetDisplayValueListener(OnGetDisplayValueListener listener) {
        mDisplayValueListener = listener;
        updateLabels();
    }

    @Override
    public void setMinValue(int minValue) {
        setDisplayedValues(null);
        super.setMinValue(minValue);
        updateLabels();
    }

    @Override
    public void setMaxValue(int maxValue) {
        setDisplayedValues(null);
        super.setMaxValue(maxValue);
        updateLabels();
    }

    private void updateLabels() {
        if (mDisplayValueListener == null || getMaxValue() < getMinValue()) return;
        String[] labels = new String[getMaxValue() - getMinValue() + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = mDisplayValueListener.getDisplayValue(i);
        setDisplayedValues(labels);
    }
}
