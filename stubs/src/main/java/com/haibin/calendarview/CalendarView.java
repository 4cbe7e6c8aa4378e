// Stand-in for CalendarView 3.7 (com.haibin:calendarview, not served): a month grid, or one week row while its CalendarLayout is folded, drawn by the MonthView/WeekView classes the layout names in app:month_view / app:week_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    final Map<String, Calendar> mSchemes = new HashMap<>();
    Calendar mSelected;
    private final BaseView mMonthView;
    private final BaseView mWeekView;
    private OnCalendarSelectListener mListener;
    private int mMin = 19710101;
    private int mMax = 20551231;
    private boolean mWeekMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String monthView = attribute(attrs, "month_view");
        String weekView = attribute(attrs, "week_view");
        mMonthView = monthView == null ? new DefaultMonthView(context) : create(monthView, context);
        mWeekView = weekView == null ? null : create(weekView, context);
        int itemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        for (BaseView view : new BaseView[]{mMonthView, mWeekView}) {
            if (view == null) continue;
            view.mCalendarView = this;
            view.mItemHeight = itemHeight;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mSelected = day(java.util.Calendar.getInstance());
        update();
    }

    private static String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private static BaseView create(String className, Context context) {
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = minYear * 10000 + minMonth * 100 + minDay;
        mMax = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    /** Marks the days found in the map (keyed by Calendar.toString()) with its schemes. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        mSchemes.putAll(schemes);
        update();
    }

    public void setCalendarItemHeight(int height) {
        mMonthView.mItemHeight = height;
        if (mWeekView != null) mWeekView.mItemHeight = height;
        update();
    }

    /**
     * smoothScroll is ignored here, and so is it in scrollToCurrent: the month is swapped in at
     * once, whereas the library's pager animates to it when the flag is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, 1);
        date.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        select(day(date), false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        select(day(java.util.Calendar.getInstance()), false);
    }

    /** Shows the week row of the selected day (folded) or the whole month. */
    void setWeekMode(boolean weekMode) {
        if (mWeekView == null || mWeekMode == weekMode) return;
        mWeekMode = weekMode;
        update();
    }

    void select(Calendar calendar, boolean isClick) {
        int key = Integer.parseInt(calendar.toString());
        if (key < mMin || key > mMax) {
            if (mListener != null) mListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        update();
        if (mListener != null) mListener.onCalendarSelect(calendar, isClick);
    }

    /** Turns one month (day 1 is selected) or, while folded, one week forward or back. */
    void flip(int step) {
        java.util.Calendar date = date(mSelected);
        if (mWeekMode) {
            date.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            date.set(java.util.Calendar.DAY_OF_MONTH, 1);
            date.add(java.util.Calendar.MONTH, step);
        }
        select(day(date), false);
    }

    private void update() {
        java.util.Calendar date = date(mSelected);
        date.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int days = date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int lead = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        // Lays out only as many rows as the month needs, four to six. For example, a 28-day
        // February starting on a Sunday gives lead 0 and (0 + 28 + 6) / 7 * 7 = 28 cells. The
        // library in its default show mode always lays out six rows.
        fill(mMonthView, date, lead, (lead + days + 6) / 7 * 7);
        if (mWeekView != null) {
            date = date(mSelected);
            fill(mWeekView, date, date.get(java.util.Calendar.DAY_OF_WEEK) - 1, 7);
            mWeekView.setVisibility(mWeekMode ? VISIBLE : GONE);
        }
        mMonthView.setVisibility(mWeekMode ? GONE : VISIBLE);
        requestLayout();
    }

    /** Fills the view with count days, starting lead days before the given date. */
    private void fill(BaseView view, java.util.Calendar date, int lead, int count) {
        String today = day(java.util.Calendar.getInstance()).toString();
        date.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        view.mItems.clear();
        for (int i = 0; i < count; i++) {
            Calendar item = day(date);
            item.currentMonth = item.getYear() == mSelected.getYear() && item.getMonth() == mSelected.getMonth();
            item.currentDay = item.toString().equals(today);
            Calendar scheme = mSchemes.get(item.toString());
            if (scheme != null) {
                item.setScheme(scheme.getScheme());
                item.getSchemes().addAll(scheme.getSchemes());
            }
            view.mItems.add(item);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        view.requestLayout();
        view.invalidate();
    }

    private static Calendar day(java.util.Calendar date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static java.util.Calendar date(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date;
    }

    /** Used when the layout names no month view: plain day numbers, the selected one underlined. */
    private static final class DefaultMonthView extends MonthView {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DefaultMonthView(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawRect(x, y + mItemHeight - 4, x + mItemWidth, y + mItemHeight, mPaint);
            return true;
        }

        /**
         * This empty body means days with schemes look like any other day in this stub, unlike the
         * library's default month view, which draws a mark for them.
         */
        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            mPaint.setAlpha(calendar.isCurrentMonth() ? 255 : 96);
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mItemHeight / 2f, mPaint);
        }
    }
}
