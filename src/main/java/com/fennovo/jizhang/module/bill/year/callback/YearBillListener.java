/*
 * Callback with two notifications: a chosen year passed as an int, and a new title passed as a
 * string.
 */
package com.fennovo.jizhang.module.bill.year.callback;

public interface YearBillListener {

    void onYearSelected(int year);


    void onYearTitleChanged(String yearMonth);
}
