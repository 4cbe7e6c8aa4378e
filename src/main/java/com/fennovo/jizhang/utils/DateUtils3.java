/*
 * Converts a calendar date to epoch milliseconds at local midnight and formats epoch milliseconds
 * as text; a date that fails to parse yields 0, which the formatter turns into an empty string.
 */
package com.fennovo.jizhang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils3 {
    public static long toTimestamp(int year, int month, int day) {
        long timestamp = 0;
        try{
            String timeString = year + ":" + month + ":" + day;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
            // Parsing is lenient and uses the default time zone, so a month of 13 rolls into
            // January of the next year.
            Date d = sdf.parse(timeString);
            timestamp = d.getTime();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return timestamp;
    }

    public static String formatTimestamp(long timestamp, String format) {
        if (timestamp <= 0) {
            return "";
        }
        if (format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }
}
