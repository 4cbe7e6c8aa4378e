/*
 * Holds the year, month and day strings returned by the first-date or last-date query. It can turn
 * them into epoch milliseconds through DateUtils2 or report that any part is missing.
 * FIRST_DATE_MAPPER builds instances with the three-argument constructor.
 */
package com.fennovo.jizhang.db.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.utils.DateUtils2;

import java.util.Date;

public class FirstOrLastDate implements AccountDetailModel.FirstDateModel, AccountDetailModel.LastDateModel {

    /**
     * Leaves all three parts null, so isEmpty() returns true.
     */
    public FirstOrLastDate() {
    }

    public FirstOrLastDate(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static final AccountDetailModel.FirstDateCreator<FirstOrLastDate> FIRST_DATE_CREATOR = FirstOrLastDate::new;

    public static final AccountDetailModel.FirstDateMapper<FirstOrLastDate> FIRST_DATE_MAPPER = new AccountDetailModel.FirstDateMapper<>(FIRST_DATE_CREATOR);

    /**
     * 空是判断数据库中是否存在 account_detil 数据的
     */
    private String year;

    private String month;

    private String day;

    @Override
    @Nullable
    public String year() {
        return year;
    }

    @Override
    @Nullable
    public String month() {
        return month;
    }

    @Override
    @Nullable
    public String day() {
        return day;
    }

    /**
     * Parses the three parts into a Date and returns its time in epoch milliseconds.
     */
    public Long getDate() {
        Date parseDate = DateUtils2.parseDateParts(year, month, day);
        return parseDate.getTime();
    }

    /**
     * Returns true if any one of the three parts is null or empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(year) || TextUtils.isEmpty(month) || TextUtils.isEmpty(day);
    }
}
