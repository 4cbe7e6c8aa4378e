/*
 * Supplies ad SDK initialization settings through open getters that a subclass overrides to pass
 * app identity, debug and privacy switches. Without an override, each getter returns its fixed
 * default: an empty string for the string getters, true for isProgrammaticRecommend, and false for
 * every other switch.
 */
package com.fennovo.ad

/**
 * ad sdk 初始化参数
 */
open class SharkAdInitConfig {

    // 广点通初始化参数
    open fun getAppId(): String = ""

    open fun getAppName(): String = ""

    open fun isDebug(): Boolean = false

    open fun useMediation(): Boolean = false

    // 穿山甲初始化参数
    open fun isLimitPersonalAds(): Boolean = false

    // 穿山甲默认 true
    open fun isProgrammaticRecommend(): Boolean = true


    /**
     * 以下是穿山甲隐私信息开关
     */
    open fun isCanUseLocation(): Boolean = false

    open fun isCanUsePhoneState(): Boolean = false

    open fun isCanUseWriteExternal(): Boolean = false

    open fun getAndroidId(): String = ""

    open fun isCanUseWifiState(): Boolean = false

    open fun isCanUseAndroidId(): Boolean = false

    open fun isCanReadDeviceID(): Boolean = false

    open fun isCanUsePermissionRecordAudio(): Boolean = false

    open fun allowShowNotify(): Boolean = false

    open fun alist(): Boolean = false
}
