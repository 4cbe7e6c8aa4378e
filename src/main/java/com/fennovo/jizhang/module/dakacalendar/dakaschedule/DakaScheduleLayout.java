package com.fennovo.jizhang.module.dakacalendar.dakaschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fennovo.calendar.DateChangeListener;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.module.dakacalendar.month.DakaDayGridView;
import com.fennovo.jizhang.module.dakacalendar.month.DakaMonthCalendarView;
import com.fennovo.jizhang.utils.DateUtils3;

import java.util.Calendar;

/**
 * The check-in calendar: the month pager (mcvCalendar, a child in the layout) over the body.
 * showPeriod and markLastCheckIn draw the check-in period and the last check-in day on the month
 * grids, also on grids the pager creates later.
 */
public class DakaScheduleLayout extends LinearLayout {

    /**
     * The stage of the period shown (set by showPeriod), read by DakaDayGridView when it draws:
     * 1 (in progress) rings the reference day, 2 (failed) draws the period in grey.
     */
    public static int periodStage;

    private DakaMonthCalendarView monthCalendarView;
    private long rangeStart, rangeEnd;
    private long referenceTime, lastCheckInDay;
    private boolean lastCheckInMarked;
    private int checkedDays, totalDays, bonusDays;

    public DakaScheduleLayout(Context context) {
        this(context, null);
    }

    public DakaScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        monthCalendarView = findViewById(R.id.mcvCalendar);
        monthCalendarView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                applyToGrids();
            }
        });
    }

    public void setOnCalendarClickListener(DateChangeListener listener) {
        monthCalendarView.setOnCalendarClickListener(listener);
    }

    public void scrollToPrevMonth() {
        monthCalendarView.moveToPreviousMonth();
    }

    public void scrollToNextMonth() {
        monthCalendarView.moveToNextMonth();
    }

    /** The month of this time is the first page. */
    public void setSeverStartTime(long time) {
        monthCalendarView.setSeverStartTime(time);
    }

    public void setCheckInDays(int checkedDays, int totalDays, int bonusDays) {
        this.checkedDays = checkedDays;
        this.totalDays = totalDays;
        this.bonusDays = bonusDays;
    }

    /** Highlights the days between the two times (in either order) and keeps the stage. */
    public void showPeriod(long time1, long time2, int stage) {
        periodStage = stage;
        rangeStart = dayStart(Math.min(time1, time2));
        rangeEnd = dayStart(Math.max(time1, time2));
        applyToGrids();
    }

    /** Rings the day of lastCheckInTime; referenceTime is the date the grids take as theirs. */
    public void markLastCheckIn(long referenceTime, long lastCheckInTime) {
        this.referenceTime = referenceTime;
        lastCheckInDay = dayStart(lastCheckInTime);
        lastCheckInMarked = true;
        applyToGrids();
    }

    /** The page shown, 0 for the first month. */
    public int getCurSelectedPage() {
        return monthCalendarView.getCurrentItem();
    }

    private void applyToGrids() {
        SparseArray<DakaDayGridView> grids = monthCalendarView.getMonthViews();
        for (int i = 0; i < grids.size(); i++) {
            DakaDayGridView grid = grids.valueAt(i);
            grid.setRange(rangeStart, rangeEnd);
            if (lastCheckInMarked) {
                grid.setSelectedTime(lastCheckInDay, referenceTime);
            }
            grid.invalidate();
        }
    }

    /** Midnight of the day, in the form DakaDayGridView compares its days with. */
    private static long dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return DateUtils3.toTimestamp(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
