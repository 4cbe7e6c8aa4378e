/*
 * Static holder of app and device facts: fixed version values, the install channel and a lazily
 * built PhoneInfo. initChannel must run before getChannel can return the real channel; until then
 * getChannel returns its fixed fallback. getDeviceInfo fills the shared deviceInfo on its first
 * call and returns that same object on later calls.
 */
package com.fennovo.jizhang.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.fennovo.common.PhoneInfo;
import com.fennovo.common.utils.DeviceUtils;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import java.util.Locale;

import logging.core.Logger;

/**
 * 应用与设备信息
 */
public class AppInfo {

    public static PhoneInfo deviceInfo;

    public static String channel = "";

    public static String getDeviceTag(Context context) {

        return SkDeviceUtil.getOaidPlaceholder(context);
    }

    public static String getAppVersionCode() {
        return "463";
    }

    public static String getVersionName() {
        return "5.33.0";
    }

    public static String getChannel() {
        // A null or empty channel, as before initChannel or when initChannel stored an empty
        // value, yields the fallback name.
        return TextUtils.isEmpty(channel) ? "guanwang" : channel;
    }

    public static String initChannel(Context context, String defaultValue) {
        channel = WalleChannelReader.getChannel(context, defaultValue);
        return channel;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getAppPackage(Context context) {
        return context.getPackageName();
    }

    public static PhoneInfo getDeviceInfo(Context context) {
        if(deviceInfo != null) {
            return deviceInfo;
        }

        deviceInfo = new PhoneInfo();
        // Each reading sits in its own try block, so a failed IMEI read leaves imei unset but the
        // operator, root flag and network are still filled.
        try {
            deviceInfo.imei = DeviceUtils.getImei(context);
            Logger.log("IMEI:" + deviceInfo.imei);
        } catch (Exception e) {
            Logger.log("通讯录权限没有分配 imei is guid");
        }

        // androidId is set to the empty string here, and the log below reports that value.
        deviceInfo.androidId = "";

        try {
            deviceInfo.operator = DeviceUtils.getSimOperator(context);
        } catch (Exception e) {
            Logger.log("通讯录权限没有分配 OPERATOR is null");
        }

        //root判断
        deviceInfo.crack = DeviceUtils.getRootFlag();

        deviceInfo.network = NetworkUtils.getNetwork(context);

        Logger.log("ANDROID_ID:" + deviceInfo.androidId);

        return deviceInfo;
    }

    public static String getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT + "";
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
