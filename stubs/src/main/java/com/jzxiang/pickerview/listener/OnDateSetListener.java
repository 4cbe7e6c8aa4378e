// Stand-in for TimePickerDialog 1.0 (com.jzxiang.pickerview, not served): called with the picked time when the sure button is pressed.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
