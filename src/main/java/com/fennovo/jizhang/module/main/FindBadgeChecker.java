/*
 * Decides from a remote day interval and a saved timestamp whether the find-tab badge should
 * appear. A missing, non-numeric or -1 interval disables the badge, and having no saved time
 * enables it. Otherwise both times are cut to local midnight and compared in whole days.
 */
package com.fennovo.jizhang.module.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovo.configparams.ConfigParams;

import java.util.Calendar;

public class FindBadgeChecker {

    public static boolean shouldShowFindBadge(Context context) {
        String config = ConfigParams.getConfig(context, "find_badge_interval");
        int days = -1;
        try {
            days = Integer.parseInt(config);
        } catch (Exception e) {
            // a missing or malformed value keeps the badge disabled
        }
        if (days == -1) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("find_badge_pref", Context.MODE_PRIVATE);
        long storedTime = prefs.getLong("find_badge_time", -1);
        if (storedTime == -1) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();

        calendar.setTimeInMillis(storedTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long storedDayStart = calendar.getTimeInMillis();

        // Example: with an interval of 2 and a saved day three midnights ago, 3 × 86400000 > 2 ×
        // 86400000 is true; exactly two days ago gives false. The L suffix makes the
        // multiplication use long.
        return todayStart - storedDayStart > days * 86400000L;
    }
}
