package com.fennovo.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The week row of a calendar layout, a pager of weeks; the check-in calendar keeps it hidden and
 * only its binding names it.
 */
public class WeekCalendarView extends ViewPager {

    public WeekCalendarView(Context context) {
        super(context);
    }

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
