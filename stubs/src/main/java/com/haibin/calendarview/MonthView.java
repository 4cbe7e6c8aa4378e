// Stand-in for CalendarView 3.7 (com.haibin:calendarview, not served): the month grid; subclasses draw each day cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /** Draws the selection of a cell; returning true lets onDrawScheme draw its marks as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drawScheme = isSelected ? onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme : hasScheme;
        if (drawScheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
