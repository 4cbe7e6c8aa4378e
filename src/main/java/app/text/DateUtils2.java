/*
 * Formats epoch-millisecond times and Date values into several fixed patterns. It also parses
 * "yyyy-MM-dd HH:mm:ss" strings so the normalize methods can reformat them. Parsing uses a
 * per-thread parser kept in a ThreadLocal. Each public format field is a single static
 * SimpleDateFormat built with the default locale when the class loads. A string that fails to
 * parse is replaced by the current time instead of raising an error.
 */
package app.text;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    /**
     * Holds one lazily created parser per thread, filled in by getParser.
     */
    private static ThreadLocal<DateFormat> threadLocal;
    public static SimpleDateFormat dateTimeFormat;
    public static SimpleDateFormat monthDayFormat;
    public static SimpleDateFormat dotDateFormat;
    public static SimpleDateFormat dotDateTimeFormat;
    public static SimpleDateFormat weekDateFormat;

    public static SimpleDateFormat dateFormat;

    static {
        new ThreadLocal<>();
        new ThreadLocal<>();
        threadLocal = new ThreadLocal<>();
        new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
        new SimpleDateFormat("yyyy", Locale.getDefault());
        new SimpleDateFormat("MM", Locale.getDefault());
        new SimpleDateFormat("dd", Locale.getDefault());
        new SimpleDateFormat("HH:mm", Locale.getDefault());
        new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.getDefault());
        new SimpleDateFormat("MM月dd日 EEEE", Locale.getDefault());
        new SimpleDateFormat("MM月dd日", Locale.getDefault());
        // "M" drops the month's leading zero, so the fifth day of the third month formats as
        // "3月05日".
        monthDayFormat = new SimpleDateFormat("M月dd日", Locale.getDefault());
        dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        dotDateTimeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        // "EE" appends the abbreviated weekday name in the default locale after the date.
        weekDateFormat = new SimpleDateFormat("yyyy-MM-dd EE", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static String formatMonthDay(Date date) {
        return monthDayFormat.format(date);
    }

    public static String formatDotDate(long time) {
        return dotDateFormat.format(new Date(time));
    }

    public static String formatDotDateTime(long time) {
        return dotDateTimeFormat.format(new Date(time));
    }

    public static String formatDate(long time) {
        return dateFormat.format(new Date(time));
    }

    public static String formatWeekDate(long time) {
        return weekDateFormat.format(new Date(time));
    }

    /**
     * Returns epoch milliseconds. On ParseException it prints the stack trace and returns the
     * current time, so a date-only string without the time part silently becomes "now".
     */
    public static Long parseDateTime(String date) {
        try {
            return getParser().parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date().getTime();
        }
    }

    /**
     * Creates the parser on a thread's first call and reuses it on every later call from that
     * thread.
     */
    public static DateFormat getParser() {
        DateFormat dateFormat = threadLocal.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            threadLocal.set(dateFormat);
        }
        return dateFormat;
    }

    /**
     * Reformats a full timestamp string to "yyyy-MM-dd", dropping the time. Unparseable input
     * yields today's date. The three methods below follow the same parse-then-format path.
     */
    public static String normalizeDate(String dateTime) {
        return formatDate(parseDateTime(dateTime));
    }

    public static String normalizeDotDateTime(String dateTime) {
        return formatDotDateTime(parseDateTime(dateTime));
    }

    public static String normalizeWeekDate(String dateTime) {
        return formatWeekDate(parseDateTime(dateTime));
    }

    public static String normalizeDotDate(String dateTime) {
        return formatDotDate(parseDateTime(dateTime));
    }
}
