/*
 * Callbacks that report a type, a year and a month when a date is selected or changed.
 */
package com.fennovo.calendar;

public interface DateChangeListener {

    void onDateSelected(int type,int year,int month);

    void onDateChanged(int type,int year,int month);

}
