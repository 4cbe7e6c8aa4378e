package com.fennovo.jizhang.common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.umeng.commonsdk.UMConfigure

/**
 * Starts the third-party services a module needs when it is opened on its own (from a shortcut),
 * before the main screen has done so.
 */
object ThirdPartyInit {

    /**
     * Starts Umeng analytics with the app key from the manifest meta-data "UMENG_APPKEY" and the
     * given channel. A null context does nothing.
     */
    @JvmStatic
    fun initAnalytics(context: Context?, channel: String?) {
        if (context == null) return
        val app = context.applicationContext
        val appKey = app.packageManager
            .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_APPKEY")
        UMConfigure.init(app, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
