package com.fennovo.ad.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fennovo.ad.AdItem;

/**
 * The splash place as the server last sent it, kept for the next start.
 */
public class SharkSplashCache {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("shark_splash_cache", Context.MODE_PRIVATE);
    }

    public static void put(String data, Context context) {
        prefs(context).edit().putString("splash_item", data).apply();
    }

    /** Null when nothing is cached. */
    public static AdItem getCacheAdItem(Context context) {
        String json = prefs(context).getString("splash_item", "");
        return TextUtils.isEmpty(json) ? null : new AdItem().parse(json);
    }
}
