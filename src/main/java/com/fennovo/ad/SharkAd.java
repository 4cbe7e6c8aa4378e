package com.fennovo.ad;

import com.fennovo.ad.interstitial.InterstitialAdItem;
import com.fennovo.ad.suspended.SuspendedAdItem;

/**
 * Process-wide ad state: whether the user is VIP (no ads then), the app identity sent with every
 * ad request, and the interstitial and suspended places. Empty or null until the app sets them.
 */
public class SharkAd {

    public static boolean isVip;

    public static String adKey = "";

    public static String appVersion = "";

    public static String channel = "";

    /** Unset values are 0, and callers then use their own defaults. */
    public static Config adConfig = new Config();

    public static InterstitialAdItem interstitialAdItem;

    public static SuspendedAdItem suspendedAdItem;

    public static boolean getIsVip() {
        return isVip;
    }

    public static String getAdKey() {
        return adKey;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getChannel() {
        return channel;
    }

    /** Ad settings the server sends with the config. */
    public static class Config {
        /** Milliseconds; 0 means not set. */
        public int splashAdTimeout;

        public int getSplashAdTimeout() {
            return splashAdTimeout;
        }
    }
}
