/*
 * Builds a fresh map of client, app and device fields from an AppConfig, one entry per field, to
 * be sent with requests. CommonParamsInterceptor's constructor takes a map of this shape and adds
 * its entries to each request.
 */
package com.fennovo.common.crypto;

import java.util.HashMap;
import java.util.Map;

import com.fennovo.common.AppConfig;

/**
 * 公共参数
 */
public class CommonParams {

    /**
     * Static and mutable, so it is shared by every caller in the process.
     */
    public static Map<String, String> headers = new HashMap<>();

    public static Map<String, String> getCommonParams(AppConfig appInfoWrapper){

        Map<String,String>commonParams = new HashMap<>();

        commonParams.put("client","android"); //客户端类型

        // Values are stored exactly as the config returns them, including null.
        commonParams.put("deviceType", appInfoWrapper.getDeviceType()); //设备型号
        commonParams.put("deviceVersion", appInfoWrapper.getDeviceVersion()); //系统版本
        commonParams.put("appVersion", appInfoWrapper.getAppVersion()); //终端版本
        commonParams.put("appVersionCode", appInfoWrapper.getAppVersionCode());
        commonParams.put("packageName", appInfoWrapper.packageName());
        commonParams.put("channel", appInfoWrapper.getChannel());

        commonParams.put("languages", appInfoWrapper.getLanguages()); //系统语言

        // getPhoneInfo is called once per field, so each of these five values comes from its own
        // call, with the Application as the context.
        commonParams.put("androidId", appInfoWrapper.getPhoneInfo(appInfoWrapper.getApplication()).androidId);
        commonParams.put("network", appInfoWrapper.getPhoneInfo(appInfoWrapper.getApplication()).network);
        commonParams.put("operator", appInfoWrapper.getPhoneInfo(appInfoWrapper.getApplication()).operator);
        commonParams.put("crack", appInfoWrapper.getPhoneInfo(appInfoWrapper.getApplication()).crack);
        commonParams.put("imei", appInfoWrapper.getPhoneInfo(appInfoWrapper.getApplication()).imei);

        commonParams.put("appName", appInfoWrapper.getAppName());

        return commonParams;
    }

}
