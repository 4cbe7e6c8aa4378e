package com.fennovo.tradesdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as yyyy-MM-dd, used in keys of counters that start over each day.
 */
public class TradeDateUtils {

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
