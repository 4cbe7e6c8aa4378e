/*
 * Builds the week bar and 42 day cells once in the constructor, then repaints them in refresh from
 * four pieces of state: year, month, day and markedDays. A tap, a fling or a call to jumpToDate
 * first updates that state, then calls refresh, and only then notifies the listener, so listeners
 * see the redrawn grid. Touch events reach a GestureDetector both when the layout intercepts them
 * and when it handles them itself, so a fling that starts over a day cell still turns the month.
 */
package com.fennovo.jizhang.module.calendar.schedule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.calendar.CalendarHelper;
import com.fennovo.calendar.DateChangeListener;
import com.fennovo.calendar.WeekBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar of the calendar screens: a week bar (Monday first) over a grid of six weeks.
 * month is 0-based as in Calendar. Tapping a day reports onDateSelected; a horizontal swipe
 * moves to the previous or next month and, like jumpToDate, selectDate and backToToday, reports
 * onDateChanged. Days given to setMarkedDays get a dot under their number.
 */
public class ScheduleLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#4588E3");

    /**
     * Six rows of seven cells; a cell's index is row * 7 + col, and refresh maps it to day index -
     * offset + 1.
     */
    private final TextView[] dayViews = new TextView[42];
    /**
     * Holds day numbers of the shown month only; jumpToDate clears it whenever the month changes.
     */
    private final List<Integer> markedDays = new ArrayList<>();
    private DateChangeListener listener;
    /**
     * month runs 0 to 11 as in Calendar; day runs from 1 to the length of the month.
     */
    private int year, month, day;
    private final GestureDetector gestureDetector;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(new WeekBarView(context), new LayoutParams(LayoutParams.MATCH_PARENT, dp(30)));
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(15);
                // A final copy, so each click lambda captures its own cell's index.
                final int index = row * 7 + col;
                cell.setOnClickListener(v -> onCellClick(index));
                dayViews[index] = cell;
                week.addView(cell, new LayoutParams(0, dp(44), 1));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings more horizontal than vertical turn the month; a null first event is
                // ignored.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                Calendar calendar = Calendar.getInstance();
                // Starting from day 1, add gives the neighbouring month across a year boundary;
                // for example, month 11 of 2023 plus one becomes month 0 of 2024.
                calendar.set(year, month, 1);
                // A leftward fling (negative velocityX) moves forward one month, and a rightward
                // one moves back.
                calendar.add(Calendar.MONTH, velocityX < 0 ? 1 : -1);
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                // The selected day is clamped to the new month's length; for example, day 31
                // moving into a 30-day month becomes 30.
                jumpToDate(y, m, Math.min(day, CalendarHelper.getDaysInMonth(y, m)));
                return true;
            }
        });
        // The layout starts on today before its first refresh.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        day = today.get(Calendar.DAY_OF_MONTH);
        refresh();
    }

    public void setOnCalendarClickListener(DateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The days of the shown month that hold entries; null clears the marks.
     */
    public void setMarkedDays(List<Integer> days) {
        // The days are copied into this layout's own list, so later changes to the caller's list
        // show only after another call.
        markedDays.clear();
        if (days != null) {
            markedDays.addAll(days);
        }
        refresh();
    }

    public void jumpToDate(int year, int month, int day) {
        // Marks belong to one month, so only a change of month or year drops them; a new day
        // within the same month keeps them.
        boolean monthChanged = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        this.day = day;
        if (monthChanged) {
            markedDays.clear();
        }
        refresh();
        // onDateChanged fires on every call, even when the date is unchanged.
        if (listener != null) {
            listener.onDateChanged(year, month, day);
        }
    }

    public void selectDate(int year, int month, int day) {
        // This also reports onDateChanged, not onDateSelected.
        jumpToDate(year, month, day);
    }

    public void backToToday() {
        Calendar today = Calendar.getInstance();
        jumpToDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Redraws the grid for the shown month, the selected day and the marks.
     */
    public void refresh() {
        // offset is the number of blank cells before day 1, taken as getFirstWeekdayOfMonth minus
        // one; for example, a value of 3 leaves cells 0 to 2 blank and puts day 1 in cell 3.
        int offset = CalendarHelper.getFirstWeekdayOfMonth(year, month) - 1;
        int days = CalendarHelper.getDaysInMonth(year, month);
        for (int i = 0; i < dayViews.length; i++) {
            TextView cell = dayViews[i];
            int d = i - offset + 1;
            // Cells outside the month lose their text, background and dot and are disabled.
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setEnabled(false);
                cell.setBackground(null);
                cell.setCompoundDrawables(null, null, null, null);
                continue;
            }
            cell.setEnabled(true);
            cell.setText(String.valueOf(d));
            // The stored day is highlighted in whichever month is shown.
            boolean selected = d == day;
            cell.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
            cell.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(SELECTED_COLOR);
                cell.setBackground(circle);
            } else {
                cell.setBackground(null);
            }
            // A marked day gets a 4dp dot below its number, white on the selected circle and blue
            // elsewhere.
            if (markedDays.contains(d)) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(selected ? Color.WHITE : SELECTED_COLOR);
                dot.setBounds(0, 0, dp(4), dp(4));
                cell.setCompoundDrawables(null, null, null, dot);
            } else {
                cell.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel at the display density; for example, 44 at density 2.75
        // gives 121.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void onCellClick(int index) {
        // Uses the same index-to-day mapping as refresh; blank cells return before any state
        // changes.
        int d = index - (CalendarHelper.getFirstWeekdayOfMonth(year, month) - 1) + 1;
        if (d < 1 || d > CalendarHelper.getDaysInMonth(year, month)) {
            return;
        }
        // Selecting a day keeps the month, so the marks stay; the listener gets onDateSelected,
        // not onDateChanged.
        day = d;
        refresh();
        if (listener != null) {
            listener.onDateSelected(year, month, day);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event passing through, but this returns true only when the
        // detector handles the event, such as a qualifying fling, which takes the gesture away
        // from the day cells.
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events that no child consumes reach the detector here, and super handles the rest.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
