// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): global settings. No
// ad is loaded, so they are accepted and not kept.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setExtraUserData(Map<String, String> data) {
    }
}
