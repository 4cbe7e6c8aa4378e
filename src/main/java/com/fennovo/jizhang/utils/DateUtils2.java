package com.fennovo.jizhang.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    /**
     * These three patterns feed only the thread-local getters further down; the static formatters
     * below spell their patterns inline, so editing a constant leaves them unchanged.
     */
    private static final String PATTERN_ISO_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_YEAR_MONTH_DAY = "yyyy/MM/dd";
    /**
     * Each public formatter here is one instance shared by every caller and thread, and because
     * these fields are public and not final, code outside this class can reassign them for
     * everyone.
     */
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    /**
     * Each ThreadLocal starts empty on every thread and is filled by the first call to its
     * matching getter, so each thread parses and formats with its own SimpleDateFormat.
     */
    private static ThreadLocal<DateFormat> isoDateLocal = new ThreadLocal<>();
    private static ThreadLocal<DateFormat> chineseDateLocal = new ThreadLocal<>();
    private static ThreadLocal<DateFormat> dateTimeLocal = new ThreadLocal<>();
    private static ThreadLocal<DateFormat> slashDateLocal = new ThreadLocal<>();
    private static ThreadLocal<DateFormat> weekdayLocal = new ThreadLocal<>();
    public static SimpleDateFormat shortYearFormat = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
    private static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat isoDateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat chineseFullFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static SimpleDateFormat chineseWeekdayFormat = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.getDefault());
    public static SimpleDateFormat chineseMonthDayWeekdayFormat = new SimpleDateFormat("MM月dd日 EEEE", Locale.getDefault());
    public static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static SimpleDateFormat chineseShortMonthDayFormat = new SimpleDateFormat("M月dd日", Locale.getDefault());
    public static SimpleDateFormat chineseShortDayFormat = new SimpleDateFormat("M月d日", Locale.getDefault());
    private static SimpleDateFormat shortDayFormat = new SimpleDateFormat("dd", Locale.getDefault());
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static SimpleDateFormat dateTimeSecondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * The Long argument is unboxed for setTimeInMillis, so null throws NullPointerException; every
     * helper here that takes a Long unboxes it the same way.
     */
    public static int getDayOfMonth(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.MONTH counts from 0, so a March instant gives 2 here and 3 from getMonth below.
     */
    public static int getMonthIndex(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        return calendar.get(Calendar.MONTH);
    }

    public static int getMonth(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        return calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * The result uses Calendar's fixed numbering, Sunday 1 through Saturday 7, which
     * setFirstDayOfWeek does not change; a Monday gives 2.
     */
    public static int getDayOfWeek(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTimeInMillis(timeInMills);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static int getYear(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Formats through the shared yearFormat and parses the text back, so "2024" becomes 2024;
     * getMonthNumber does the same, turning "03" into 3.
     */
    public static int getYearNumber(Date date) {
        return Integer.parseInt(yearFormat.format(date));
    }

    public static int getMonthNumber(Date date) {
        return Integer.parseInt(monthFormat.format(date));
    }

    /**
     * The year and day-of-year of the first date are read before the calendar is reused for the
     * second; checking day-of-year alone would match 1 January of two different years.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date1);
        int dateYear = dateCalendar.get(Calendar.YEAR);
        int dateDayOfYear = dateCalendar.get(Calendar.DAY_OF_YEAR);

        dateCalendar.setTime(date2);
        int todayYear = dateCalendar.get(Calendar.YEAR);
        int todayOfYear = dateCalendar.get(Calendar.DAY_OF_YEAR);

        return dateYear == todayYear && dateDayOfYear == todayOfYear;
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date1);
        int dateYear = dateCalendar.get(Calendar.YEAR);
        int dateDayOfYear = dateCalendar.get(Calendar.MONTH);

        dateCalendar.setTime(date2);
        int todayYear = dateCalendar.get(Calendar.YEAR);
        int todayOfYear = dateCalendar.get(Calendar.MONTH);

        return dateYear == todayYear && dateDayOfYear == todayOfYear;
    }

    public static boolean isSameMonth(String dateString1, String dateString2) {
        // Two empty strings count as the same month, while one empty string gives false, and text
        // that fails to parse also falls through to false.
        if (TextUtils.isEmpty(dateString1) && TextUtils.isEmpty(dateString2)) {
            return true;
        }
        if (!TextUtils.isEmpty(dateString1) && !TextUtils.isEmpty(dateString2)) {
            try {
                // DateFormat.parse(String) stops once the pattern is matched, so "2024-03-05
                // 10:00" still reads as 5 March; only the year and month are compared.
                Date dateTime1 = isoDateFormat().parse(dateString1);
                Date dateTime2 = isoDateFormat().parse(dateString2);
                return isSameMonth(dateTime1, dateTime2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 解析日期，格式：yyyy-MM-dd HH:mm:ss
     */
    public static long parseDateTimeMillis(String dateTime) {
        // Empty or null text returns the current time, while text that does not parse returns 0,
        // the epoch; the two parsers below follow the same rules with their own patterns.
        if (TextUtils.isEmpty(dateTime)) {
            return System.currentTimeMillis();
        }
        long time = 0;
        try {
            time = dateTimeSecondFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 解析日期分钟，格式：yyyy-MM-dd HH:mm
     */
    public static long parseDateMinuteMillis(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return System.currentTimeMillis();
        }
        long time = 0;
        try {
            time = dateMinuteFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 解析日期，格式：yyyy-MM-dd
     */
    public static long parseIsoDateMillis(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return System.currentTimeMillis();
        }
        long time = 0;
        try {
            // The result is midnight at the start of that day in the default time zone, so
            // "2024-03-05" gives 00:00 on 5 March local time.
            time = isoDateOnlyFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 是否是同一年
     */
    public static boolean isSameYear(Date date1, Date date2) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date1);
        int dateYear = dateCalendar.get(Calendar.YEAR);

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(date2);
        int todayYear = todayCalendar.get(Calendar.YEAR);

        return dateYear == todayYear;
    }

    /**
     * 是否是本月
     */
    public static boolean isSameMonthAsNow(Date date) {
        // The year is compared as well as the month, so March 2023 does not match a current date
        // in March 2024.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(System.currentTimeMillis());

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        return todayCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                && todayCalendar.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH);
    }

    /**
     * 是否是本年
     */
    public static boolean isSameYearAsNow(Date date) {
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTimeInMillis(System.currentTimeMillis());

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        return todayCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR);
    }

    /**
     * 是否是本周
     */
    public static boolean isSameWeekAsNow(Date date) {
        // Both calendars use Monday-first weeks in which week 1 needs all seven days in the new
        // year, so January days before the first Monday fall into the previous year's week 52 or
        // 53.
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        todayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        todayCalendar.setMinimalDaysInFirstWeek(7);
        todayCalendar.setTimeInMillis(System.currentTimeMillis());

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        dateCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        dateCalendar.setMinimalDaysInFirstWeek(7);
        dateCalendar.setTime(date);

        int todayWeek = todayCalendar.get(Calendar.WEEK_OF_YEAR);
        int dateWeek = dateCalendar.get(Calendar.WEEK_OF_YEAR);

        // Matching week numbers alone would pair week 10 of two different years, so the week-based
        // year from weekYear is compared too.
        return todayWeek == dateWeek && weekYear(todayCalendar) == weekYear(dateCalendar);
    }

    /**
     * Returns the year a week belongs to: a week numbered 52 or higher that is read in January
     * belongs to the previous year. With the setup above, Sunday 1 January 2023 falls in week 52,
     * so this returns 2022; a December day never lands in week 1, because week 1 must lie wholly
     * in the new year.
     */
    private static int weekYear(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        return calendar.get(Calendar.WEEK_OF_YEAR) >= 52
                && calendar.get(Calendar.MONTH) == Calendar.JANUARY ? year - 1 : year;
    }

    /**
     * 格式化成 MM月dd日
     */
    public static String formatMonthDay(Date date) {
        return chineseMonthDayFormat.format(date);
    }

    /**
     * 格式化成 yyyy-MM-dd HH:mm
     */
    public static String formatDateMinute(long milliseconds) {
        // Shares dateMinuteFormat with parseDateMinuteMillis and formatDateTime(String); an
        // instant at 14:30:59 on 5 March 2024 prints as "2024-03-05 14:30".
        return dateMinuteFormat.format(new Date(milliseconds));
    }

    /**
     * 格式化成 yyyy年MM月dd日 EEEE
     */
    public static String formatChineseWeekdayDate(Date date) {
        // EEEE prints the full weekday name in the default locale, so the text after the date
        // varies with the device language.
        return chineseWeekdayFormat.format(date);
    }

    /**
     * 格式化成 M月d日
     */
    public static String formatShortDate(Date date) {
        // M and d print without padding, so 5 March gives "3月5日", while formatShortDatePadded
        // below gives "3月05日".
        return chineseShortDayFormat.format(date);
    }

    /**
     * 格式化成 M月dd日
     */
    public static String formatShortDatePadded(Date date) {
        return chineseShortMonthDayFormat.format(date);
    }

    /**
     * 格式化成 yy/MM/dd
     */
    public static String formatShortYearDate(Date date) {
        return shortYearFormat.format(date);
    }

    public static Date parseDateTimeOrNull(String time) {
        // A null string or any exception, not only ParseException, gives null, unlike
        // parseDateTimeMillis, which returns the current time or 0.
        Date ret = null;
        try {
            if (time != null)
                 ret = dateTimeSecondFormat.parse(time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public static Date parseIsoDate(String date) {
        Date ret = null;
        try {
            // Only ParseException is caught, and in that case the result is null.
            ret = isoDateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Long parseDateToMillis(String date) {
        try {
            // Text that does not parse gives the current time instead of null or 0.
            return isoDateFormat().parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date().getTime();
        }
    }

    public static Long parseDateTimeToMillis(String date) {
        try {
            // Same fallback as parseDateToMillis, using the yyyy-MM-dd HH:mm:ss pattern from the
            // per-thread formatter.
            return dateTimeFormat().parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date().getTime();
        }
    }

    public static String formatChineseDate(Long timeInMillis) {
        Date date = new Date(timeInMillis);
        // Output follows the yyyy年MM月dd日 pattern, so 5 March 2024 gives "2024年03月05日".
        return chineseDateFormat().format(date);
    }

    public static String formatIsoDate(Long timeInMillis) {
        Date date = new Date(timeInMillis);
        return isoDateFormat().format(date);
    }

    public static String formatIsoDate(Date date) {
        return isoDateFormat().format(date);
    }

    public static String formatDateTime(Long timeInMillis) {
        Date date = new Date(timeInMillis);
        return dateTimeFormat().format(date);
    }

    public static String formatSlashDate(Date date) {
        // Uses the per-thread yyyy/MM/dd formatter, so 5 March 2024 gives "2024/03/05".
        return slashDateFormat().format(date);
    }

    public static String formatDotDate(Date date) {
        // Any exception from formatting yields an empty string instead of propagating.
        try {
            return dotDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatChineseFull(long timeInMillis) {
        return chineseFullFormat.format(new Date(timeInMillis));
    }

    public static String formatChineseFull(Date date) {
        return chineseFullFormat.format(date);
    }

    public static String formatWeekdayDateParts(String year, String mouth, String day) {
        // The three parts are joined into yyyy-MM-dd text, so "2024", "3", "5" parse as 5 March
        // 2024 and print as "03月05日" followed by the weekday name; parts that do not parse fall
        // back to today.
        Date date = parseDateParts(year, mouth, day);
        if (date == null) {
            date = new Date();
        }
        return chineseMonthDayWeekdayFormat.format(date);
    }

    public static long getLastDayOfMonthMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day changes and the time of day is kept, so 10 February 2024 at 15:00 gives 29
        // February 2024 at 15:00.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    public static String formatMonthFromString(String date) {
        Date chineseDate = null;
        try {
            // Parses the yyyy年MM月dd日 pattern and uses the current date when that fails;
            // "2024年03月05日" gives "03".
            chineseDate = chineseDateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (chineseDate == null) {
            chineseDate = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chineseDate.getTime());
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    /**
     * Same parse and fallback as formatMonthFromString, but returns the year without padding, e.g.
     * "2024".
     */
    public static String formatYearFromChinese(String date) {
        Date chineseDate = null;
        try {
            chineseDate = chineseDateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (chineseDate == null) {
            chineseDate = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chineseDate.getTime());
        int month = calendar.get(Calendar.YEAR);
        return month + "";
    }

    /**
     * Same parse and fallback again, returning the day of the month padded to two digits, e.g.
     * "05".
     */
    public static String formatDayFromString(String date) {
        Date chineseDate = null;
        try {
            chineseDate = chineseDateFormat().parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (chineseDate == null) {
            chineseDate = new Date();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chineseDate.getTime());
        int month = calendar.get(Calendar.DAY_OF_MONTH);
        if (month < 10) {
            return "0" + month;
        } else {
            return "" + month;
        }
    }

    /**
     * 获取对应月份的最后一天
     */
    public static int getMaxDayOfMonth(long timeInMillis) {
        // getActualMaximum follows leap years: any instant in February 2024 gives 29, and any in
        // February 2023 gives 28.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getMaxDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getMaxDayOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        // Goes through parseIsoDateMillis, so empty text measures the current month, and
        // unparsable text measures the month holding epoch 0, which is 31 days long in every time
        // zone.
        calendar.setTimeInMillis(parseIsoDateMillis(date));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String formatChinesePartsDate(String year, String mouth, String day) {
        // Falls back to today when the parts do not parse, then prints yyyy年MM月dd日.
        Date date = parseDateParts(year, mouth, day);
        if (date == null) {
            date = new Date();
        }
        return chineseFullFormat.format(date);
    }

    /**
     * 获取年份字符串
     */
    public static String formatYear(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        int year = calendar.get(Calendar.YEAR);

        return year + "";
    }

    public static String formatMonth(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    /**
     * MONTH counts from 0 and is padded, so March gives "02" and December "11", whereas
     * formatMonth gives "03" for March.
     */
    public static String formatMonthIndex(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        int month = calendar.get(Calendar.MONTH);
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    public static String formatDay(Long timeInMills) {
        // Uses the shared dd formatter, which always pads, so the 5th gives "05".
        return dayFormat.format(new Date(timeInMills));
    }

    public static String previousYearString(Long timeInMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMills);
        int year = calendar.get(Calendar.YEAR);

        // Only the year number is reduced, so an instant in 2024 gives "2023".
        return (year - 1) + "";
    }

    public static String formatYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);

        return year + "";
    }

    public static String formatYearMonthKey(long milliseconds) {
        // Builds year times 100 plus the 1-based month as text, so March 2024 gives "202403"; the
        // calendar uses Locale.CHINA but still the default time zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(milliseconds);
        int value = calendar.get(Calendar.YEAR);
        value *= 100;
        value += (calendar.get(Calendar.MONTH) + 1);
        return "" + value;
    }

    /**
     * Unlike formatYearMonthKey, the month here is 0-based, so March 2024 gives 202402 and
     * December 2024 gives 202411; because months stay below 100, the keys still sort by date.
     */
    public static int yearMonthKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int value = calendar.get(Calendar.YEAR);
        value *= 100;
        value += calendar.get(Calendar.MONTH);
        return value;
    }

    /**
     * Reads the calendar as passed, in its own time zone, without resetting its time.
     */
    public static String formatYear(Calendar calendar) {

        int year = calendar.get(Calendar.YEAR);

        return year + "";
    }

    public static String formatMonth(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    public static String formatDay(Calendar calendar) {
        int month = calendar.get(Calendar.DAY_OF_MONTH);
        // Pads single-digit days to two characters: 7 gives "07", and 23 stays "23".
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    public static String formatDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.DAY_OF_MONTH);
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    public static String formatMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            return "0" + month;
        } else {
            return month + "";
        }
    }

    public static String formatWeekOfYear(Long millis) {
        // Uses the same Monday-first setup as isSameWeekAsNow, in which week 1 needs all seven
        // days.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTimeInMillis(millis);

        // The week number is reduced by one before printing, and if the result is 51 to 53 the
        // year is read from one month earlier. Sunday 1 January 2023 is week 52, so it becomes 51,
        // the calendar moves to December 2022 and the label is "2022-51周"; Monday 9 January 2023
        // is week 2 and gives "2023-01周".
        int week = calendar.get(Calendar.WEEK_OF_YEAR) - 1;
        int year = calendar.get(Calendar.YEAR);

        if (week == 51 || week == 52 || week == 53) {
            calendar.add(Calendar.MONTH, -1);
            year = calendar.get(Calendar.YEAR);
        }
        return year + "-" + (week < 10 ? ("0" + week) : "" + week) + "周";
    }

    public static String formatWeekOfYearCn(Long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTimeInMillis(milliseconds);

        // Unlike formatWeekOfYear, the week is printed as the calendar reports it, and the
        // one-month step applies to weeks 52 to 54, so Sunday 1 January 2023 gives "2022-52周".
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        if (week == 52 || week == 53 || week == 54) {
            calendar.add(Calendar.MONTH, -1);
            year = calendar.get(Calendar.YEAR);
        }
        return year + "-" + (week < 10 ? ("0" + week) : "" + week) + "周";
    }

    /**
     * Returns this thread's own yyyy-MM-dd formatter, creating and storing it on the thread's
     * first call; the four getters below follow the same scheme with their own patterns.
     */
    public static DateFormat isoDateFormat() {
        DateFormat format = isoDateLocal.get();
        if (format == null) {
            format = new SimpleDateFormat(PATTERN_ISO_DATE, Locale.getDefault());
            isoDateLocal.set(format);
        }
        return format;
    }

    public static DateFormat chineseDateFormat() {
        DateFormat format = chineseDateLocal.get();
        if (format == null) {
            format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            chineseDateLocal.set(format);
        }
        return format;
    }

    public static DateFormat dateTimeFormat() {
        DateFormat format = dateTimeLocal.get();
        if (format == null) {
            format = new SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault());
            dateTimeLocal.set(format);
        }
        return format;
    }

    public static DateFormat slashDateFormat() {
        DateFormat format = slashDateLocal.get();
        if (format == null) {
            format = new SimpleDateFormat(PATTERN_YEAR_MONTH_DAY, Locale.getDefault());
            slashDateLocal.set(format);
        }
        return format;
    }

    public static DateFormat weekdayFormat() {
        DateFormat format = weekdayLocal.get();
        if (format == null) {
            format = new SimpleDateFormat("EEEE", Locale.getDefault());
            weekdayLocal.set(format);
        }
        return format;
    }

    public static Date firstDayOfNextMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is set to the month's first day before one month is added, and the time of day
        // is kept, so 31 January 2024 at 10:00 gives 1 February 2024 at 10:00.
        int date1 = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, date1);
        calendar.add(Calendar.MONTH, +1);
        return calendar.getTime();
    }

    /**
     * Joins the parts with dashes and parses them as yyyy-MM-dd; SimpleDateFormat is lenient by
     * default, so "2024", "02", "30" roll over to 1 March 2024, and text that fails to parse
     * returns null.
     */
    @Nullable
    public static Date parseDateParts(String year, String months, String day) {
        String dateString = year + "-" + months + "-" + day;

        Date date = null;
        try {
            date = isoDateFormat().parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same join and parse as parseDateParts, but a parse failure gives the current time instead of
     * null.
     */
    public static long parseDateMillis(String year, String months, String day) {
        String dateString = year + "-" + months + "-" + day;

        Date date = null;
        try {
            date = isoDateFormat().parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * The same date as parseDateParts, for callers that treat the result as not null.
     */
    public static Date getDate(String year, String months, String day) {
        return parseDateParts(year, months, day);
    }

    /**
     * 格式化 yyyy-MM-dd HH:mm:ss 为 yyyy-MM-dd HH:mm. Text that doesn't parse throws.
     */
    public static String formatDateTime(String dateTime) {
        // Parsing stops after the seconds, and formatting drops them without rounding, so
        // "2024-03-05 14:30:59" becomes "2024-03-05 14:30".
        return dateMinuteFormat.format(dateTimeSecondFormat.parse(dateTime, new ParsePosition(0)));
    }

    /**
     * 选品时间 as shown: yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd HH:mm; empty text stays empty.
     */
    public static String getOrderConfirmTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return app.text.DateUtils2.normalizeDotDateTime(time);
    }

    /**
     * replaceFirst removes the first "0" it finds, which for text starting with "0" is the leading
     * one: "05" gives "5", and "0" gives an empty string.
     */
    public static String removeFirstZero(String value) {
        if (value.startsWith("0")) {
            return value.replaceFirst("0", "");
        }
        return value;
    }

    /**
     * Removes at most one leading zero and leaves a lone "0" as it is: "07" gives "7", "007" gives
     * "07", and "0" stays "0".
     */
    public static String trimLeadingZero(String value) {
        if (value.startsWith("0") && value.length() > 1) {
            return value.substring(1);
        }
        return value;
    }

    public static int daysBetween(String date1, String date2) {
        // If either string is empty the result is 0, as it is after a parse failure, the same
        // value that two equal dates produce.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return 0;
        }

        try {
            Date dateTime1 = isoDateFormat().parse(date1);
            Date dateTime2 = isoDateFormat().parse(date2);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(dateTime1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(dateTime2);
            // Both parsed dates are local midnights, so a day lengthened or shortened by a
            // daylight-saving shift gives a fractional count, which the rounding below turns back
            // into whole days.
            long time1 = calendar1.getTimeInMillis();
            long time2 = calendar2.getTimeInMillis();
            // This divides by 86,400,000 ms per day and rounds to the nearest day. Argument order doesn't matter
            // because the difference is absolute. Example: "2024-03-01" and "2024-03-04" give 3.
            long between_days = Math.round(Math.abs(time1 - time2) / (1000.0 * 3600 * 24));
            return (int) between_days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
