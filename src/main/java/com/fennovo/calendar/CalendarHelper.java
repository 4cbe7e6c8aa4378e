/*
 * Date arithmetic for a Monday-first month grid, plus a process-wide cache of per-month data.
 * Weekday indexes run from Monday 1 to Sunday 7, and months are zero-based as in
 * java.util.Calendar. getInstance creates the single instance and loads holiday.json from assets
 * once. The instance methods then read that singleton's maps, so getInstance must be called before
 * any of them.
 */
package com.fennovo.calendar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarHelper {

    /**
     * Per-month arrays parsed from holiday.json, keyed by year followed directly by month (2024
     * and 0 give 20240). Gson may leave this null.
     */
    private Map<String, int[]> dayMap = new HashMap<>();
    /**
     * Per-month lists keyed by formatKey, such as 2024:0.
     */
    private Map<String, List<Integer>> listMap = new HashMap<>();

    /**
     * 创建周历，周一为第一天
     */
    @NonNull
    public static Calendar createWeekCalendar() {
        // Setting DAY_OF_WEEK moves the date to this week's Monday. A minimum of 7 days makes week
        // 1 the first full Monday-to-Sunday week. A later set(year, month, day) by the caller
        // overrides the date.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        return calendar;
    }

    /**
     * Converts Calendar's Sunday-first constants into Monday 1 through Sunday 7.
     */
    public static int getWeekdayIndex(Calendar calendar) {
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return 7;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return 1;
        }
    }

    public static int getFirstWeekdayOfMonth(int year, int month) {
        final Calendar calendar = createWeekCalendar();
        calendar.set(year, month, 1);
        return getWeekdayIndex(calendar);
    }


    /**
     * Returns an empty string when nothing matches. Fixed dates with zero-based months are checked
     * first (month 3 is April), so the computed Qingming branch is reached only for April 4 to 6.
     */
    public static String getHolidayName(int year, int month, int day) {
        String holidayName = "";
        if (month == 0 && day == 1) {
            holidayName = "元旦";
        } else if (month == 1 && day == 14) {
            holidayName = "情人节";
        } else if (month == 2 && day == 8) {
            holidayName = "妇女节";
        } else if (month == 2 && day == 12) {
            holidayName = "植树节";
        } else if (month == 3 && day == 1) {
            holidayName = "愚人节";
        } else if (month == 4 && day == 1) {
            holidayName = "劳动节";
        } else if (month == 4 && day == 4) {
            holidayName = "青年节";
        } else if (month == 4 && day == 12) {
            holidayName = "护士节";
        } else if (month == 5 && day == 1) {
            holidayName = "儿童节";
        } else if (month == 6 && day == 1) {
            holidayName = "建党节";
        } else if (month == 7 && day == 1) {
            holidayName = "建军节";
        } else if (month == 8 && day == 10) {
            holidayName = "教师节";
        } else if (month == 9 && day == 1) {
            holidayName = "国庆节";
        } else if (month == 10 && day == 11) {
            holidayName = "光棍节";
        } else if (month == 11 && day == 25) {
            holidayName = "圣诞节";
        } else if (month == 3 && day >= 4 && day <= 6) {
            // Computes one day with a constant set chosen by year and names it only when it equals
            // the given day. Example: for 2024 the value is (int)(24 × 0.2422 + 4.81 − 6) =
            // (int)4.62 = 4, so April 4 gets the name.
            if (year <= 1999) {
                int a = (int) ((year - 1900) * 0.2422 + 5.59 - (int) ((year - 1900) / 4));
                if (a == day) {
                    holidayName = "清明节";
                }
            } else {
                int a = (int) ((year - 2000) * 0.2422 + 4.81 - (int) ((year - 2000) / 4));
                if (a == day) {
                    holidayName = "清明节";
                }
            }
        }

        return holidayName;
    }


    private static CalendarHelper sInstance;

    /**
     * Synchronized lazy creation. The context is used only on the first call, to load the asset;
     * later calls ignore it.
     */
    public static synchronized CalendarHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CalendarHelper();
            sInstance.loadHolidays(context);
        }
        return sInstance;
    }


    /**
     * Returns -1 for a month outside 0 to 11. February follows the Gregorian leap rule: it has 29
     * days in 2000 and 28 in 1900.
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;
        }
    }

    /**
     * Leading blanks plus the month's days, rounded up to whole weeks. Example: a 31-day month
     * starting on Sunday gives 7 + 31 − 1 = 37, which is 6 rows.
     */
    public static int getWeekCountOfMonth(int year, int month) {
        int first = getFirstWeekdayOfMonth(year, month);
        int total = getDaysInMonth(year, month);
        int all = first + total - 1;
        int remainder = all % 7;
        int weekCount = all / 7;
        return remainder != 0 ? (weekCount + 1) : weekCount;
    }

    /**
     * Signed month count. Example: from 2023 month 11 to 2024 month 1 gives 12 − 10 = 2.
     */
    public static int getMonthDiff(int year1, int month1, int year2, int month2) {
        return (year2 - year1) * 12 + (month2 - month1);
    }


    /**
     * Zero-based grid row. Example: in a month starting on Wednesday (index 3), day 4 gives (4 +
     * 2) / 7 = 0 and day 5 gives 1.
     */
    public static int getWeekOfDate(int year, int month, int dayOfMonth){
        int firstWeekOfMonth = getFirstWeekdayOfMonth(year, month);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month,dayOfMonth);
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            dayOfMonth--;
        }
        int week = (dayOfMonth+firstWeekOfMonth-1)/7;
        return week;
    }




    /**
     * Counts Monday-to-Sunday weeks between two dates. The result is 0 for the same week, 1 for
     * the next week and negative when the end date is earlier.
     */
    public static int getWeekDiff(int sy, int sm, int sd, int ey, int em, int ed) {
        Calendar start = Calendar.getInstance();
        start.setFirstDayOfWeek(Calendar.MONDAY);
        start.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        start.setMinimalDaysInFirstWeek(7);
        start.set(sy, sm, sd);

        Calendar end = Calendar.getInstance();
        end.setFirstDayOfWeek(Calendar.MONDAY);
        end.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        end.setMinimalDaysInFirstWeek(7);
        end.set(ey, em, ed);

        // 起始日期所在周之前的星期天
        start.add(Calendar.DATE, -getWeekdayIndex(start));
        // 结束日期所在周的星期天
        end.add(Calendar.DATE, 7 - getWeekdayIndex(end));

        // Both calendars keep the current time of day, so the span is close to a whole number of
        // weeks. Math.round absorbs a daylight-saving hour. Example: two dates in the same week
        // span 7 days, giving 1 − 1 = 0.
        float middle = (end.getTimeInMillis() - start.getTimeInMillis()) / (7f * 24f * 60f * 60f * 1000f);
        return Math.round(middle - 1f);
    }



    private static String formatKey(int year, int month) {
        return String.format("%s:%s", year, month);
    }

    /**
     * Reads the asset one byte at a time and decodes it with the platform default charset. The
     * file must hold a JSON object of integer arrays. On an IOException the stack trace is printed
     * and dayMap stays empty.
     */
    private void loadHolidays(Context context) {
        try (InputStream inputStream = context.getAssets().open("holiday.json")) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = -1;
            while ((i = inputStream.read()) != -1) {
                byteArrayOutputStream.write(i);
            }

            Type type = new TypeToken<Map<String, int[]>>() {
            }.getType();
            dayMap = new Gson().fromJson(byteArrayOutputStream.toString(), type);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the stored list, not the argument. An existing list is refilled in place, so lists
     * handed out earlier by getMonthList see the new contents.
     */
    public List<Integer> putMonthList(int year, int month, List<Integer> monthList) {
        String key = formatKey(year, month);
        List<Integer> existsList = sInstance.listMap.get(key);
        if (existsList == null) {
            existsList = new ArrayList<>();
            existsList.removeAll(monthList);
            existsList.addAll(monthList);
            sInstance.listMap.put(key, existsList);
        } else {
            existsList.clear();
            existsList.addAll(monthList);
        }
        return existsList;
    }


    /**
     * Returns the cached array itself, so changes by the caller alter the cache. A missing month
     * or a null map gives 42 zeros, which is six rows of seven.
     */
    public int[] getMonthHolidays(int year, int month) {
        int[] holidays = new int[42];
        if (sInstance.dayMap != null) {
            int[] days = sInstance.dayMap.get(year + "" + month);
            if (days == null) {
                days = new int[42];
            }
            holidays = days;
        }
        return holidays;
    }

    /**
     * Never returns null. A missing month gets an empty list that is stored, so anything the
     * caller adds stays in the cache.
     */
    public List<Integer> getMonthList(int year, int month) {
        String key = formatKey(year, month);
        List<Integer> monthList = sInstance.listMap.get(key);
        if (monthList == null) {
            monthList = new ArrayList<>();
            sInstance.listMap.put(key, monthList);
        }
        return monthList;
    }


}
