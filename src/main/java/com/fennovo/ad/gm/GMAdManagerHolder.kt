/*
 * Process-wide holder that initialises and starts the ByteDance TTAdSdk from a SharkAdInitConfig.
 * init stores the config and calls TTAdSdk.init at most once; start must follow it and only logs
 * the asynchronous result. The custom controller and the mediation privacy config built for the
 * SDK read the stored config each time the SDK queries them. Because of that, they always see the
 * config passed to the most recent init call, even though the SDK itself is not initialised again.
 */
package com.fennovo.ad.gm

import android.content.Context
import android.util.Log

import androidx.annotation.NonNull

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.fennovo.ad.SharkAdInitConfig

object GMAdManagerHolder {
    private const val TAG = "SharkAd"
    /**
     * Reading this before init throws UninitializedPropertyAccessException; buildConfig runs only
     * from doInit, after init has assigned it.
     */
    private lateinit var sAdInitConfig: SharkAdInitConfig
    /**
     * Set once and never reset, so a repeat init only swaps the config and does not re-initialise
     * the SDK.
     */
    private var sInit = false

    /**
     * Each controller and privacy override reads sAdInitConfig when the SDK calls it, not when
     * this builder runs.
     */
    private fun buildConfig(): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(sAdInitConfig.getAppId())
            .appName(sAdInitConfig.getAppName())
            .debug(sAdInitConfig.isDebug())
            .useMediation(sAdInitConfig.useMediation())
            .allowShowNotify(sAdInitConfig.allowShowNotify())
            .customController(object : TTCustomController() {
                override fun alist(): Boolean = sAdInitConfig.alist()
                override fun isCanUsePhoneState(): Boolean =
                    sAdInitConfig.isCanUsePhoneState()
                override fun isCanUseWifiState(): Boolean =
                    sAdInitConfig.isCanUseWifiState()
                override fun isCanUseLocation(): Boolean =
                    sAdInitConfig.isCanUseLocation()
                override fun isCanUseAndroidId(): Boolean =
                    sAdInitConfig.isCanUseAndroidId()
                override fun isCanUsePermissionRecordAudio(): Boolean =
                    sAdInitConfig.isCanUsePermissionRecordAudio()
                override fun isCanUseWriteExternal(): Boolean =
                    sAdInitConfig.isCanUseWriteExternal()
                override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                    return object : MediationPrivacyConfig() {
                        override fun isLimitPersonalAds(): Boolean {
                            // Logging only happens in debug mode; the returned value is the same
                            // either way.
                            if (sAdInitConfig.isDebug()) {
                                Log.d(
                                    TAG,
                                    "##GM## isLimitPersonalAds: ${sAdInitConfig.isLimitPersonalAds()}"
                                )
                            }
                            return sAdInitConfig.isLimitPersonalAds()
                        }

                        override fun isProgrammaticRecommend(): Boolean {
                            if (sAdInitConfig.isDebug()) {
                                Log.d(
                                    TAG,
                                    "##GM## isProgrammaticRecommend: ${sAdInitConfig.isProgrammaticRecommend()}"
                                )
                            }
                            return sAdInitConfig.isProgrammaticRecommend()
                        }
                    }
                }
            }).build()
    }

    private fun doInit(@NonNull context: Context) {
        if (!sInit) {
            Log.i(TAG, "##GM## init user mediation: ${sAdInitConfig.useMediation()}")
            TTAdSdk.init(context, buildConfig())
            sInit = true
        }
    }

    /**
     * 初始化SDK
     */
    fun init(@NonNull context: Context, @NonNull initConfig: SharkAdInitConfig) {
        // Assigned before doInit so buildConfig reads this config. On repeat calls it still
        // replaces the config that the controller callbacks read.
        this.sAdInitConfig = initConfig
        doInit(context)
    }

    /**
     * 初始化，并直接启动SDK
     */
    fun initAndStart(@NonNull context: Context, @NonNull initConfig: SharkAdInitConfig) {
        // init must run first, because start returns early while sInit is false.
        this.init(context, initConfig)
        this.start()
    }

    /**
     * 启动SDK
     */
    fun start() {
        // Calling start before init only logs an error; TTAdSdk.start is never reached.
        if (!sInit) {
            Log.e(TAG, "##GM## start failed: 还没初始化SDK，请先进行初始化")
            return
        }
        // The outcome arrives asynchronously and is only logged: success logs isSdkReady, and
        // failure logs the code and message.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.i(TAG, "##GM## init success: " + TTAdSdk.isSdkReady())
            }

            override fun fail(i: Int, s: String) {
                Log.i(TAG, "##GM## init fail: " + " code = $i msg = $s")
            }

        })
    }

}
