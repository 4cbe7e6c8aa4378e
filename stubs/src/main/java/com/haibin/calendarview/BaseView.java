// Stand-in for CalendarView 3.7 (com.haibin:calendarview, not served): the common part of MonthView and WeekView, a grid of day cells seven wide.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    CalendarView mCalendarView;
    final List<Calendar> mItems = new ArrayList<>();
    private final GestureDetector mGesture;

    BaseView(Context context) {
        super(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mItemWidth <= 0 || mItemHeight <= 0) return false;
                int index = (int) (e.getY() / mItemHeight) * 7 + Math.min((int) (e.getX() / mItemWidth), 6);
                if (index >= 0 && index < mItems.size()) mCalendarView.select(mItems.get(index), true);
                return true;
            }

            // A sideways fling turns to the next or previous month (one week in the week row).
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // The library pages months in a ViewPager that follows the finger; here only a
                // fling counts, and the month or week changes at once.
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                mCalendarView.flip(vx < 0 ? 1 : -1);
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * ((mItems.size() + 6) / 7));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            boolean hasScheme = mCalendarView.mSchemes.containsKey(calendar.toString());
            boolean isSelected = calendar.toString().equals(mCalendarView.mSelected.toString());
            drawCell(canvas, calendar, i % 7 * mItemWidth, i / 7 * mItemHeight, hasScheme, isSelected);
        }
    }

    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
