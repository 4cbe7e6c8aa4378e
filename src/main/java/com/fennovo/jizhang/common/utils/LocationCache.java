package com.fennovo.jizhang.common.utils;

import android.location.Location;

/**
 * The last known location, sent with the common request parameters. Null until one is stored.
 */
public class LocationCache {

    private static volatile Location location;

    public static Location getLocation() {
        return location;
    }

    public static void setLocation(Location value) {
        location = value;
    }
}
