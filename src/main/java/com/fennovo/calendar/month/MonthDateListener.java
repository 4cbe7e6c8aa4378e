package com.fennovo.calendar.month;

/**
 * What a month grid reports: a day picked in the month shown, or a day of the month before /
 * after, which the host shows by turning the page. month is 0-based as in Calendar.
 */
public interface MonthDateListener {
    void onDaySelected(int year, int month, int day);

    void selectPreviousMonthDay(int year, int month, int day);

    void selectNextMonthDay(int year, int month, int day);
}
