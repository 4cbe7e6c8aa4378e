/*
 * Identifies the vendor Android skin by running the getprop shell command for vendor-specific
 * properties, falling back to Build fields. The result goes into static fields on the first check,
 * and every later query is a string comparison against that cached name.
 */
package com.fennovo.jizhang.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {
    private static String sName;
    private static String sVersion;

    public static boolean isEmui() {
        return check("EMUI");
    }

    public static boolean isMiui() {
        return check("MIUI");
    }

    public static boolean isQikuOr360() {
        return check("QIKU") || check("360");
    }

    public static boolean isHonor() {
        return check("HONOR");
    }

    public static boolean isVivo() {
        return check("VIVO");
    }

    public static boolean isOppo() {
        return check("OPPO");
    }

    public static boolean isSamsung() {
        return check("SAMSUNG");
    }

    public static boolean isFlyme() {
        return check("FLYME");
    }

    /**
     * Properties are tried in the order MIUI, EMUI, OPPO, VIVO and SMARTISAN, and the first
     * non-empty one wins and its value becomes sVersion. Otherwise Flyme is recognized from
     * Build.DISPLAY, and failing that the upper-cased manufacturer becomes the name. The
     * comparison is exact, so HONOR, SAMSUNG, QIKU and 360 can only match through the manufacturer
     * fallback, for example "samsung" becomes "SAMSUNG".
     */
    public static boolean check(String rom) {
        if (sName != null) {
            return sName.equals(rom);
        }

        if (!TextUtils.isEmpty(sVersion = getProp("ro.miui.ui.version.name"))) {
            sName = "MIUI";
        } else if (!TextUtils.isEmpty(sVersion = getProp("ro.build.version.emui"))) {
            sName = "EMUI";
        } else if (!TextUtils.isEmpty(sVersion = getProp("ro.build.version.opporom"))) {
            sName = "OPPO";
        } else if (!TextUtils.isEmpty(sVersion = getProp("ro.vivo.os.version"))) {
            sName = "VIVO";
        } else if (!TextUtils.isEmpty(sVersion = getProp("ro.smartisan.version"))){
            sName = "SMARTISAN";
        } else {
            sVersion = Build.DISPLAY;
            if (sVersion.toUpperCase().contains("FLYME")) {
                sName = "FLYME";
            } else {
                sVersion = "unknown";
                sName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName.equals(rom);
    }

    /**
     * Returns the first line printed by getprop, null when there is no output, or null after
     * logging an IOException. TextUtils.isEmpty in check treats null and "" alike.
     */
    public static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("Rom", "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
