/*
 * Adds no behaviour of its own. Each of the three constructors passes straight to the RecyclerView
 * constructor with the same parameters, so it behaves as a plain RecyclerView whether created in
 * XML or in code.
 */
package com.fennovo.jizhang.module.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the selected day's entries below the ScheduleLayout calendar.
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context) {
        super(context);
    }

    public ScheduleRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
