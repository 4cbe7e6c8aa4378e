// Stand-in for CalendarView 3.7 (com.haibin:calendarview, not served): one day of the calendar with its scheme marks.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();
    boolean currentMonth;
    boolean currentDay;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public List<Scheme> getSchemes() { return schemes; }
    public void addScheme(Scheme scheme) { schemes.add(scheme); }
    /** Whether the day lies in the month the calendar shows. */
    public boolean isCurrentMonth() { return currentMonth; }
    /** Whether the day is today. */
    public boolean isCurrentDay() { return currentDay; }

    /** The key setSchemeDate looks days up by, e.g. "20240305". */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    public static final class Scheme {
        private final int type;
        private final int shemeColor;
        private final String scheme;

        public Scheme(int type, int shemeColor, String scheme) {
            this.type = type;
            this.shemeColor = shemeColor;
            this.scheme = scheme;
        }

        public int getType() { return type; }
        public int getShemeColor() { return shemeColor; }
        public String getScheme() { return scheme; }
    }
}
