package com.fennovo.common.utils;

import android.content.Context;

public class PackageUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }

    /** Whether the package is installed with an activity that can be started (opened). */
    public static boolean isActivityInTask(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }
}
