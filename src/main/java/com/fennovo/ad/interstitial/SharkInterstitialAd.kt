/*
 * Base for interstitial ads. Subclasses load and display an ad when show is called and release it
 * in destroy. The base supplies logging gated by debug and forwards exposure reports for a
 * non-null item to the shared network client.
 */
package com.fennovo.ad.interstitial

import android.app.Activity
import android.util.Log
import com.fennovo.ad.AdItem
import com.fennovo.ad.SharkAdConstants
import com.fennovo.ad.SharkAdReport
import com.fennovo.ad.net.SharkNetClient

/**
 * 插屏广告需要手动调用 show 展示
 */
abstract class SharkInterstitialAd: SharkAdReport, SharkAdConstants {
    companion object {
        /**
         * The TT subclass passes this as the second argument of AdItem.create when it reports
         * exposure.
         */
        const val TYPE_ID = "4"

        /**
         * Maps "1", "2" and "3" to the matching integers; any other string yields -1.
         */
        fun getType(type: String): Int {
            when (type) {
                "1" -> return 1
                "2" -> return 2
                "3" -> return 3
            }
            return -1
        }
    }

    var debug: Boolean = false

    fun logD(msg: String) {
        if (debug) {
            Log.d("SharkAd", "${this::class.java.simpleName}: $msg")
        }
    }

    abstract fun show(activity: Activity?, listener: SharkInterstitialAdListener?)

    abstract fun destroy()

    override fun tryExposure(adItem: AdItem?) {
        adItem?.also {
            SharkNetClient.getInstance().tryExposure(adItem)
        }
    }

}
