/*
 * Detail list view that can also show which days of a month are marked, given as day-of-month
 * integers.
 */
package com.fennovo.jizhang.module.calendar;

import com.fennovo.jizhang.module.detail.DetailListView;

import java.util.List;

public interface CalendarMarkView extends DetailListView {
    void showMarkedDays(List<Integer> markedDays);
}
