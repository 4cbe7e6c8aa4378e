package com.fennovo.common.utils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date format for "last updated" texts: the time, written shorter the nearer it is ("HH:mm"
 * today, "M月d日 HH:mm" this year, "yyyy年M月d日" before), put into the pattern, e.g.
 * "更新于 %s" gives "更新于 14:05".
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            time = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            time = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        } else {
            time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return toAppendTo.append(String.format(pattern, time));
    }
}
