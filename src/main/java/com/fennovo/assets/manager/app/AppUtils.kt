package com.fennovo.assets.manager.app

import android.content.Context
import com.fennovo.jizhang.common.utils.SkDeviceUtil

/**
 * What the asset requests send about the app, the device and the user, read from the host's
 * AppConfig (AppConfigStore.initConfig must have run).
 */
object AppUtils {

    /**
     * The host application, as the context the caches are kept in.
     */
    class AppHandle(val context: Context)

    fun application(): AppHandle = AppHandle(AppConfigStore.appConfig.application())

    fun uid(): String = AppConfigStore.ensureUserId(AppConfigStore.appConfig.application())

    fun appVersion(): String = AppConfigStore.appConfig.versionName()

    fun channel(): String = AppConfigStore.appConfig.channel()

    fun model(): String = AppConfigStore.appConfig.model()

    fun deviceId(): String = SkDeviceUtil.getAndroidId(AppConfigStore.appConfig.application())
}
