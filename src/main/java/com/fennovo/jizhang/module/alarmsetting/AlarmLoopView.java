package com.fennovo.jizhang.module.alarmsetting;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A looping wheel of text items for picking the reminder time. The listener gets the index of the
 * item the wheel stops on.
 */
public class AlarmLoopView extends NumberPicker {

    public AlarmLoopView(Context context) {
        super(context);
    }

    public AlarmLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataList(List<String> dataList) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, dataList.size() - 1));
        setDisplayedValues(dataList.isEmpty() ? null : dataList.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    public void setLoopListener(IntCallback callback) {
        setOnValueChangedListener((picker, oldValue, newValue) -> callback.onResult(newValue));
    }
}
