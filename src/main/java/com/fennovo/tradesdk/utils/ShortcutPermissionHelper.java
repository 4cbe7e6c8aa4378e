package com.fennovo.tradesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Phones whose launcher asks for a "create desktop shortcut" permission, and the page where the
 * user grants it.
 */
public class ShortcutPermissionHelper {

    public static boolean hasPermissionSetting() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.US);
        return maker.contains("xiaomi") || maker.contains("huawei") || maker.contains("honor")
                || maker.contains("oppo") || maker.contains("vivo") || maker.contains("meizu");
    }

    /**
     * The app's system settings page, where the shortcut permission is listed.
     */
    public static void openPermissionSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
