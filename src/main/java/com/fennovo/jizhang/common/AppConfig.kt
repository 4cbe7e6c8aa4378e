/*
 * Supplies the app's name, version, device, channel and endpoint values to the shared modules,
 * with most getters delegating to AppInfo and the application coming from AccountApp. The object
 * keeps no fields, so each call delegates again.
 */
package com.fennovo.jizhang.common

import android.app.Application
import android.content.Context
import com.fennovo.common.ApiHosts
import com.fennovo.common.PhoneInfo
import com.fennovo.jizhang.AccountApp

/**
 * The app's own AppConfig, handed to the modules through AppInfoWrapper.init. The values come from
 * AppInfo; the base URL goes through the API host setting.
 */
object AppConfig : com.fennovo.common.AppConfig {

    override fun getAppName(): String = "Tally"

    override fun getAppVersion(): String = AppInfo.getVersionName()

    override fun getAppVersionCode(): String = AppInfo.getAppVersionCode()

    override fun getDeviceVersion(): String = AppInfo.getSdkVersion()

    override fun getDeviceType(): String = AppInfo.getModel()

    override fun getLanguages(): String = AppInfo.getLanguage()

    override fun getChannel(): String = AppInfo.getChannel()

    override fun getApplication(): Application = AccountApp.getApp()

    override fun getBaseUrl(): String = ApiHosts.resolve("https://api.bookkeeping.example/")

    /**
     * A null context falls back to the application, so callers without a Context still get device
     * info.
     */
    override fun getPhoneInfo(context: Context?): PhoneInfo = AppInfo.getDeviceInfo(context ?: getApplication())

    override fun packageName(): String = AppInfo.getAppPackage(getApplication())

    /**
     * getModel and getVerSdk are aliases that return the same values as getDeviceType and
     * getDeviceVersion.
     */
    fun getModel(): String = getDeviceType()

    fun getVerSdk(): String = getDeviceVersion()
}
