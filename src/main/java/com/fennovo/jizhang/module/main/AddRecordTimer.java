/*
 * Stores the current wall-clock time in milliseconds under a fixed key in a private preferences
 * file, replacing any earlier value.
 */
package com.fennovo.jizhang.module.main;

import android.content.Context;
import android.content.SharedPreferences;

public class AddRecordTimer {

    public static void recordAddTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main_after_add_pref", 0);
        long currentTime = System.currentTimeMillis();
        prefs.edit().putLong("main_after_add_time", currentTime).apply();
    }
}
