package com.fennovo.jizhang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar helpers of the family settings page.
 */
public class SKCalendarUtils {

    /**
     * Formats a millisecond time stamp with the given pattern, e.g. "yyyy.MM" gives "2024.05".
     */
    public static String timeStamp2Date(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }
}
