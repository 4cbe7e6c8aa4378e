/*
 * Pages through months with DakaMonthAdapter and acts as the MonthDateListener of every page,
 * forwarding picks to a DateChangeListener. Whenever a page becomes current, its stored selection
 * is selected again, which reports onDateChanged and then onDateSelected. setSeverStartTime sets
 * the month of page 0 and should run before pages are built.
 */
package com.fennovo.jizhang.module.dakacalendar.month;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.viewpager.widget.ViewPager;

import com.fennovo.calendar.R;
import com.fennovo.calendar.DateChangeListener;
import com.fennovo.calendar.month.MonthDateListener;

import org.joda.time.DateTime;

public class DakaMonthCalendarView extends ViewPager implements MonthDateListener {
    private DateChangeListener listener;
    private DakaMonthAdapter adapter;
    private long baseTime = 0;

    public DakaMonthCalendarView(Context context) {
        this(context, null);
    }

    public DakaMonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        addOnPageChangeListener(pageChangeListener);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The array is kept by the adapter and read again by each month view it builds.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MonthCalendarView);
        initAdapter(context, attributes);
    }

    private void initAdapter(Context context, TypedArray attributes) {
        adapter = new DakaMonthAdapter(context, attributes, this);
        setAdapter(adapter);
        // Starts on page 0, the month of baseTime.
        setCurrentItem(0, false);
    }


    @Override
    public void onDaySelected(int year, int month, int day) {
        if (listener != null)
            listener.onDateChanged(year, month, day);
    }

    @Override
    public void selectPreviousMonthDay(int year, int month, int day) {
        // Stores the date on the previous page without redraw or callback; the page change that
        // follows lets onPageSelected redraw and report it.
        DakaDayGridView cur = adapter.getMonthViews().get(getCurrentItem() - 1);
        if (cur != null) {
            cur.setSelectDate(year, month, day);
        }
        setCurrentItem(getCurrentItem() - 1, true);
    }

    @Override
    public void selectNextMonthDay(int year, int month, int day) {
        // Redraws and reports immediately, and the page change reports the same date again through
        // onPageSelected.
        DakaDayGridView cur = adapter.getMonthViews().get(getCurrentItem() + 1);
        if (cur != null) {
            cur.setSelectDate(year, month, day);
            cur.invalidate();
        }
        onDaySelected(year, month, day);
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void moveToPreviousMonth() {
        // On the first page this is -1, which ViewPager does not move to and under which no view
        // is stored, so nothing is selected.
        int position = getCurrentItem() - 1;
        setCurrentItem(position);
        DakaDayGridView cur = adapter.getMonthViews().get(position);
        if (cur != null) {
            DateTime dateTime = new DateTime(baseTime).plusMonths(position);
            cur.selectDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        }
    }

    public void moveToNextMonth() {
        int position = getCurrentItem() + 1;
        setCurrentItem(position);
        DakaDayGridView cur = adapter.getMonthViews().get(position);
        if (cur != null) {
            // Uses baseTime's day of month in the target month; Joda clamps it, so a 31 in a
            // 30-day month becomes 30.
            DateTime dateTime = new DateTime(baseTime).plusMonths(position);
            cur.selectDate(dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        }
    }

    public DakaDayGridView getCurrentMonthView() {
        return getMonthViews().get(getCurrentItem());
    }

    public SparseArray<DakaDayGridView> getMonthViews() {
        return adapter.getMonthViews();
    }

    public void setOnCalendarClickListener(DateChangeListener listener) {
        this.listener = listener;
    }


    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Reads the current item rather than the position argument.
            DakaDayGridView cur = adapter.getMonthViews().get(getCurrentItem());
            if (cur != null) {
                cur.selectDate(cur.getSelectYear(), cur.getSelectMonth(), cur.getSelectDay());
                if (listener != null)
                    listener.onDateSelected(cur.getSelectYear(), cur.getSelectMonth(), cur.getSelectDay());
            } else {
                // The page's view may not exist yet; this retries every 50 ms until the adapter
                // has built it.
                postDelayed(new Runnable() {//页面视图尚未创建时稍后重试
                    @Override
                    public void run() {
                        onPageSelected(position);
                    }
                }, 50);

            }
        }
    };

    /**
     * Sets the month counted as page 0 for pages the adapter builds from now on.
     */
    public void setSeverStartTime(long baseTime) {
        this.baseTime = baseTime;
        adapter.setBaseTime(baseTime);
    }
}
