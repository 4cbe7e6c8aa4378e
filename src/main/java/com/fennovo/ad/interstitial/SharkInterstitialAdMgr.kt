package com.fennovo.ad.interstitial

import android.app.Activity
import com.fennovo.ad.gdt.interstitial.SharkGdtInterstitialAd1
import com.fennovo.ad.tt.interstitial.SharkTTInterstitialAd

/**
 * Shows the interstitial of the config's network: "1" GDT, "2" Pangle; any other type has no
 * interstitial here and is reported through onNoAd.
 */
class SharkInterstitialAdMgr(var config: SharkInterstitialAdConfig) {

    private var ad: SharkInterstitialAd? = null

    fun show(activity: Activity?, listener: SharkInterstitialAdListener?) {
        destroy()
        ad = when (SharkInterstitialAd.getType(config.type)) {
            1 -> SharkGdtInterstitialAd1(config)
            2 -> SharkTTInterstitialAd(config)
            else -> null
        }
        ad?.show(activity, listener) ?: listener?.onNoAd("不支持的插屏类型 ${config.type}")
    }

    fun destroy() {
        ad?.destroy()
        ad = null
    }
}
