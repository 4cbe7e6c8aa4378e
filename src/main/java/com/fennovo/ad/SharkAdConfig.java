package com.fennovo.ad;

import android.util.Log;

import com.fennovo.common.ApiHosts;

/**
 * Debug switches of the ad module: with isDebug the ad server calls go to HOST and logD writes
 * to the log (tag "SharkAd").
 */
public class SharkAdConfig {
    public static boolean isDebug;

    public static final String HOST = ApiHosts.resolve("https://api.example/");

    public static void logD(String msg) {
        if (isDebug) {
            Log.d("SharkAd", msg);
        }
    }
}
