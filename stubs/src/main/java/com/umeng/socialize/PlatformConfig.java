// Stand-in for the Umeng share SDK (not served): platform keys. No platform client is present to
// use them, so they are accepted and not kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
