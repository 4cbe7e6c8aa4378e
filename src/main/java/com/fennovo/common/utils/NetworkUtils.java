/*
 * Answers network questions from the connection that ConnectivityManager reports as active, and
 * builds the app's User-Agent text. Both connection checks go through activeNetwork, so a missing
 * manager and no active network both read as not connected.
 */
package com.fennovo.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtils {

    /**
     * The User-Agent the app's HTTP clients send: the caller's agent ("package/version/") followed
     * by the system and device, e.g. "com.a.b/1.0/ (Linux; Android 13; Pixel 7)".
     */
    public static String buildUserAgent(Context context, String agent) {
        return agent + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String buildUserAgent(String appName, String versionName) {
        // The other overload never reads its context, so the null passed here has no effect;
        // appName "app" and versionName "2.3" give the agent "app/2.3/".
        return buildUserAgent((Context) null, appName + "/" + versionName + "/");
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives a null network, which the callers treat as no connection instead of
        // failing.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /** "wifi", "mobile", another transport's name in lower case, or "none". */
    public static String getNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked before the type, so a network that exists but is not connected reports "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return info.getTypeName().toLowerCase();
    }
}
