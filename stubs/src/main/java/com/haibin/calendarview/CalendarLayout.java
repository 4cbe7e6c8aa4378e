// Stand-in for CalendarView 3.7 (com.haibin:calendarview, not served): a vertical layout holding a CalendarView and content below it; a vertical drag folds the calendar to its week row or unfolds it, while the content is scrolled to its top.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private final int mTouchSlop;
    private float mDownY;
    private boolean mFolding;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the content below the calendar shows its top, so a drag may fold or unfold the calendar. */
    protected boolean isScrollTop() {
        View content = getChildAt(getChildCount() - 1);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mFolding = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mFolding) {
            float dy = ev.getY() - mDownY;
            CalendarView calendar = find(this);
            if (calendar != null && Math.abs(dy) > mTouchSlop && isScrollTop()) {
                mFolding = true;
                calendar.setWeekMode(dy < 0);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
