/*
 * Presenter contract for the calendar. On top of detail editing it adds two queries keyed by a
 * millisecond timestamp: one for a day's entries and one for the month's marked days.
 */
package com.fennovo.jizhang.module.calendar;

import com.fennovo.jizhang.module.detail.DetailEditContract;

public interface CalendarContract extends DetailEditContract {

    void loadDayDetails(long time);

    void loadMonthMarks(long time);
}
