/*
 * Opens the device's fingerprint enrollment screen by picking a Settings activity class from the
 * device brand. It falls back to the general Settings screen when that activity cannot be started.
 */
package com.fennovo.jizhang.module.lock;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳转到设备的指纹采集页面
 */
public class FingerprintSettingsHelper {
    /**
     * The branches are tried from top to bottom and the first brand match wins. Every class is
     * looked up inside the com.android.settings package, and a brand that matches nothing gets the
     * plain Settings activity.
     */
    public static void openFingerprintSettings(Context context) {
        String className;
        if (containsBrand("sony")) {    // 索尼
            className = "com.android.settings.Settings$FingerprintEnrollSuggestionActivity";
        } else if (containsBrand("oppo")) { // oppo
            className = "com.coloros.settings.feature.fingerprint.ColorFingerprintSettings";
        } else if (containsBrand("huawei")
                || containsBrand("honor")) { // 华为
            className = "com.android.settings.fingerprint.FingerprintSettingsActivity";
        } else if (containsBrand("xiaomi")) { // 小米
            className = "com.android.settings.NewFingerprintActivity";
        } else  if (containsBrand("OnePlus")) { // 一加
            className = "com.android.settings.biometrics.fingerprint.FingerprintEnrollIntroduction";
        } else if (containsBrand("samsung")) { // 三星
            className = "com.samsung.android.settings.biometrics.BiometricsDisclaimerActivity";
        } else if (containsBrand("meizu")) { // 魅族
            className = "com.android.settings.Settings$SecurityDashboardActivity";
        } else if (containsBrand("zte")) { // 中兴
            className = "com.android.settings.ChooseLockGeneric";
        } else {
            className = "com.android.settings.Settings";
        }

        // 跳转到标准的指纹设置页面
        try {
            // The explicit component with NEW_TASK lets this start from any Context, not only an
            // Activity. If the chosen class does not exist on this device, startActivity throws
            // and the catch opens ACTION_SETTINGS instead.
            Intent intent = new Intent();
            final ComponentName cn = new ComponentName("com.android.settings", className);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cn);
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private static String getBrand() {
        return Build.BRAND;
    }

    // 判断给定名称中是否包含设备品牌
    private static boolean containsBrand(String brand) {
        // Checks whether the given literal contains Build.BRAND, ignoring case, not the other way
        // round. On brand HONOR, "HONOR".indexOf("HONOR") is 0 and the Huawei branch matches,
        // while a brand such as Redmi matches no literal and gets the default.
        return brand.toUpperCase().indexOf(getBrand().toUpperCase()) >= 0;
    }

}
