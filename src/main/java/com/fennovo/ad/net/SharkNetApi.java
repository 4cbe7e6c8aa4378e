/*
 * Builds the ad-info and exposure-count endpoint URLs by appending fixed paths to a host. The host
 * is SharkAdConfig.HOST in debug mode and the fixed production host otherwise.
 */
package com.fennovo.ad.net;

import androidx.annotation.NonNull;

import com.fennovo.ad.SharkAdConfig;

public class SharkNetApi {

    @Deprecated
    public static String getInfos() {
        return getHost() + "at/infos/kp/v2/";
    }

    public static String getInfosFeed(){
        return getHost() + "at/infos/pf/?type_id=3";
    }

    public static String getInfosSplash() {
        return getHost() + "at/infos/kp/?type_id=1";
    }

    @Deprecated
    public static String getTryExposure() {
        return getHost() + "at/count/add/";
    }

    /**
     * Feed and splash exposure use the same path as the deprecated getTryExposure, so only the
     * method name differs.
     */
    public static String getTryExposureFeed() {
        return getHost() + "at/count/add/";
    }

    public static String getTryExposureSplash() {
        return getHost() + "at/count/add/";
    }

    @NonNull
    static String getHost() {
        if (SharkAdConfig.isDebug) {
            return SharkAdConfig.HOST;
        }
        return "https://api.example/";
    }
}
