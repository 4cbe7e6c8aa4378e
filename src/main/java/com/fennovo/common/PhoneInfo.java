/*
 * Plain mutable holder for device identifiers and network details; every field defaults to an
 * empty string except crack, which starts as "0", and CommonParams reads each field.
 */
package com.fennovo.common;

public class PhoneInfo {

    /**
     * 设备的 Android ID
     */
    public String androidId = "";

    /**
     * 破解检测标记，默认为0
     */
    public String crack = "0";

    /**
     * 设备 IMEI
     */
    public String imei = "";

    /**
     * 移动终端的网络类型
     */
    public String network = "";

    /**
     * 运营商
     */
    public String operator = "";

    @Override
    public String toString() {
        // The labels differ from the field names; for example, network prints as NET_TYPE.
        return "PhoneInfo{" +
                "ANDROID_ID='" + androidId + '\'' +
                ", CRACK='" + crack + '\'' +
                ", IMEI='" + imei + '\'' +
                ", NET_TYPE='" + network + '\'' +
                ", OPERATOR='" + operator + '\'' +
                '}';
    }
}
