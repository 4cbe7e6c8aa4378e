/*
 * Reads and caches device identifiers in SharedPreferences: a client UUID and the Android ID share
 * the "clientPrep" file, while the IMEI uses its own "imei" file. Each getter returns the stored
 * value when present; otherwise it reads the platform value, falls back to a generated one and
 * stores it, so later calls return the same id. Also reports a root flag, a SIM operator code and
 * light status bar support.
 */
package com.fennovo.common.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.SharedPreferencesCompat;

import java.util.Random;

public class DeviceUtils {

    /**
     * 获取ClientUUID, 持久化id到本地首选项.
     */
    public static String getClientUuid(Context ctx) {
        String uuid = null;
        SharedPreferences prefs = ctx.getSharedPreferences("clientPrep", Context.MODE_PRIVATE);
        // An empty stored value counts as absent, so a new UUID is generated and saved in that
        // case.
        uuid = prefs.getString("clientUUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateClientUuid();
            prefs.edit().putString("clientUUID", uuid).apply();
        }
        return uuid;
    }

    /**
     * Builds a 15-character fallback code: the last 5 digits of the current millis, 6 characters
     * of the model name and 4 hex digits from a Random seeded with the same millis.
     */
    private static String generateDeviceCode() {
        StringBuffer buf = new StringBuffer();
        /** UNIX TIME Code 5(5) **/
        long current = System.currentTimeMillis();
        String unix_time = Long.toString(current);
        buf.append(unix_time.substring(unix_time.length() - 5));
        /** Model Code 6 **/
        String model = Build.MODEL;
        StringBuffer modelSbuf = new StringBuffer();
        modelSbuf.append(model.replaceAll(" ", ""));
        // Model "Mi 9" becomes "Mi9" and is padded to "Mi9000"; longer names are cut to 6
        // characters.
        while (modelSbuf.length() < 6) {
            modelSbuf.append('0');
        }
        buf.append(modelSbuf.substring(0, 6));
        /** Random Code 4 **/
        Random rand = new Random(current);
        long rand_hex = 0;
        // Negative or small values repeat the draw, so the hex string has at least 4 digits and
        // substring(0, 4) cannot fail.
        while (rand_hex < 0x1000) {
            rand_hex = rand.nextLong();
        }
        String rand_code = Long.toHexString(rand_hex);
        buf.append(rand_code.substring(0, 4));
        /** Total 15 Code **/
        return buf.toString();
    }

    /**
     * 生成新的ClientUUID
     */
    private static String generateClientUuid() {
        return UuidGenerator.generate();
    }

    /**
     * 获取Android Id, 如果为空, 则使用ClientUUID代替
     */
    public static String getAndroidId(Context ctx) {
        Log.i("device_util", "g_a_i");
        String androidId = null;
        SharedPreferences prefs = ctx.getSharedPreferences("clientPrep", Context.MODE_PRIVATE);
        androidId = prefs.getString("device_android_id", "");
        if (TextUtils.isEmpty(androidId)) {
            Log.i("device_util", "a_i is empty...");
            androidId = readAndroidId(ctx);
            // The raw id is cached and encoded on every return; when Settings gives an empty
            // value, the client UUID is stored instead.
            prefs.edit().putString("device_android_id", androidId).apply();
        }
        return IdCodec.encode(androidId);
    }

    private static String readAndroidId(Context ctx) {
        ContentResolver mContentResolver = ctx.getContentResolver();
        String androidId = mContentResolver == null ? null : Settings.Secure.getString(mContentResolver, "android_id");
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceUtils.getClientUuid(ctx);
        }
        return androidId;
    }

    /** A light (dark-icon) status bar can be asked for from Android M on. */
    public static boolean isLightStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static String getRootFlag() {
        if (StateChecker.isRooted()) {
            return "1";
        }
        return "0";
    }

    /**
     * 获取IMEI
     */
    public static String getImei(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("imei", Context.MODE_PRIVATE);
        String result = prefs.getString("imei", null);
        if (result != null && result.length() != 0)
            return result.trim();
        // Without the phone-state permission an empty string is returned and nothing is cached, so
        // a later call made with the permission reads the id.
        if (ContextCompat.checkSelfPermission(ctx,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);
        result = tm.getDeviceId();
        if (result == null || result.length() == 0) {
            result = DeviceUtils.generateDeviceCode();
        }
        result = result.replaceAll(" ", "");
        result = result.trim();
        // Short ids are left-padded with zeros to 15 characters, e.g. "12345" becomes
        // "000000000012345".
        while (result.length() < 15) {
            result = "0" + result;
        }
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("imei", result);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
        return result.trim();
    }


    /**
     * 获取sim卡运营商
     */
    public static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String iMSI;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // No permission gives "UNKNOWN"; a missing telephony service or subscriber id
                // gives "NONE".
                return "UNKNOWN";

            } else {
                iMSI = telephonyManager.getSubscriberId();
                if (iMSI == null) {
                    return "NONE";
                }
            }
            // Maps the subscriber id's leading digits to codes "1" to "3"; any other prefix gives
            // "UNKNOWN".
            if (iMSI.startsWith("46000") || iMSI.startsWith("46002")) {
                //中国移动
                return "1";
            } else if (iMSI.startsWith("46001")) {
                //中国联通
                return "2";
            } else if (iMSI.startsWith("46003")) {
                //中国电信
                return "3";
            } else {
                return "UNKNOWN";
            }
        } else {
            return "NONE";
        }
    }
}
