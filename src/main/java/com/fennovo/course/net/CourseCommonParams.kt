/*
 * A process-wide holder, created lazily, for the AppConfig and the common request params. init
 * stores the config and fills params with client, device, app, channel, language and phone fields.
 * putParam adds or overwrites single keys later. The map is a ConcurrentHashMap, so entries can be
 * written and read from different threads.
 */
package com.fennovo.course.net

import android.content.Context

import com.fennovo.common.AppConfig
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.common.utils.SkDeviceUtil

import java.util.concurrent.ConcurrentHashMap

class CourseCommonParams {
    private lateinit var config: AppConfig
    val params = ConcurrentHashMap<String, String>()

    val agent: String
        get() = config.agent()

    companion object {
        // SYNCHRONIZED mode makes concurrent first accesses share one instance.
        val instance: CourseCommonParams by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CourseCommonParams() }
    }

    /**
     * Calling init again overwrites these keys and keeps any extra keys added through putParam.
     */
    fun init(context: Context, config: AppConfig) {
        this.config = config
        val phoneInfo = config.phoneInfo(context)
        params["client"] = "android"
        params["deviceType"] = config.model()
        params["deviceVersion"] = config.verSdk()
        params["appVersion"] = config.versionName()
        params["appVersionCode"] = config.versionCode()
        params["packageName"] = config.packageName()
        params["appName"] = config.appName()
        params["channel"] = config.channel()
        params["languages"] = config.languages()
        params["skid"] = SkDeviceUtil.getAndroidId(Utils.getApp())
        params["network"] = phoneInfo.network
        params["operator"] = phoneInfo.operator
        params["crack"] = phoneInfo.crack
        params["imei"] = phoneInfo.imei
    }

    fun putParam(key: String, value: String) {
        params[key] = value
    }
}
