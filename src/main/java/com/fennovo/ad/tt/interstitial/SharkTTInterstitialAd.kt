/*
 * Loads and shows a TT full-screen video ad as an interstitial each time show is called. show
 * first checks the activity, then loads with the slot from getAdSlot, and the load callbacks store
 * the ad and notify the listener. When a cached callback fires, showAd runs on the UI thread,
 * attaches the interaction listener and displays the ad. mIsLoad and mTTAd carry the loaded ad
 * from the load callback to the no-argument cached callback.
 */
package com.fennovo.ad.tt.interstitial

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.fennovo.ad.AdItem
import com.fennovo.ad.interstitial.SharkInterstitialAd
import com.fennovo.ad.interstitial.SharkInterstitialAdConfig
import com.fennovo.ad.interstitial.SharkInterstitialAdListener
import com.fennovo.ad.tt.TTAdManagerHolder

class SharkTTInterstitialAd(var config: SharkInterstitialAdConfig): SharkInterstitialAd() {

    init {
        debug = config.debug
    }
    /**
     * Cleared at the start of each show and set in onFullScreenVideoAdLoad; the no-argument cached
     * callback shows the ad only when this is true.
     */
    internal var mIsLoad = false //视频是否加载完成
    /**
     * Holds the loaded ad until the no-argument cached callback shows it; that callback and
     * destroy both clear it.
     */
    internal var mTTAd: TTFullScreenVideoAd? = null

    private fun getAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(config.posId)
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .setOrientation(2)
            .build()

    }

    /**
     * The interaction listener is set before display so that show, click and close events reach
     * the caller; with a null ad nothing happens.
     */
    internal fun showAd(activity: Activity, ad: TTFullScreenVideoAd?, listener: SharkInterstitialAdListener?) {

        ad?.fullScreenVideoAdInteractionListener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

            override fun onAdShow() {
                logD("onAdShow")
                listener?.onAdShow()
                // Exposure is reported only on the show event, using the config's type and
                // TYPE_ID.
                tryExposure(AdItem.create(config.type, SharkInterstitialAd.TYPE_ID))
            }

            override fun onAdVideoBarClick() {
                logD("onAdVideoBarClick")
                listener?.onAdClick()
            }

            override fun onAdClose() {
                logD("onAdClose")
                listener?.onAdClose()
            }
            override fun onVideoComplete() {
                logD("onVideoComplete")
            }

            override fun onSkippedVideo() {
                logD("onSkippedVideo")
            }
        }
        ad?.showFullScreenVideoAd(activity)
    }

    override fun destroy() {
        logD("destroy")
        mTTAd = null
    }

    override fun show(activity: Activity?, listener: SharkInterstitialAdListener?) {
        // Reset before loading, so a flag left over from an earlier load cannot let the cached
        // callback show before this load delivers an ad.
        mIsLoad = false
        // A null, finishing or destroyed activity ends the request at once through onNoAd, and
        // nothing is loaded.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onNoAd("Activity 失效")
            return
        }
        // Built from the application context; if createAdNative returns null, nothing is loaded
        // and the listener gets no callback.
        val ttan = TTAdManagerHolder.get().createAdNative(activity.applicationContext)
        ttan?.also {
            it.loadFullScreenVideoAd(getAdSlot(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    logD("onError, $code, $message")
                    listener?.onAdLoadError(code, message)
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    logD("onFullScreenVideoAdLoad ad ${ad == null}")
                    mIsLoad = true
                    mTTAd = ad
                    listener?.onAdLoad()
                }

                override fun onFullScreenVideoCached() {
                    logD("onFullScreenVideoCached")
                    // The activity is checked again because it may have finished while the video
                    // was loading.
                    if (activity.isFinishing || activity.isDestroyed) {
                        listener?.onNoAd("Activity 失效")
                        return
                    }
                    // Depends on onFullScreenVideoAdLoad having run first and stored a non-null
                    // ad; otherwise onNoAd is reported.
                    if (mTTAd == null || !mIsLoad) {
                        //没有广告
                        listener?.onNoAd("加载未完成")
                        return
                    }
                    // Display goes through runOnUiThread, and mTTAd is cleared afterwards so this
                    // path shows the stored ad only once.
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            showAd(activity, mTTAd, listener)
                            mTTAd = null
                        }
                    })
                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    logD("onFullScreenVideoCached ad ${ad == null}")
                    if (activity.isFinishing || activity.isDestroyed) {
                        listener?.onNoAd("Activity 失效")
                        return
                    }
                    // This overload gets the ad as an argument, so it does not use mIsLoad or
                    // mTTAd.
                    if (ad == null) {
                        //没有广告
                        listener?.onNoAd("加载未完成")
                        return
                    }

                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            showAd(activity, ad, listener)
                        }
                    })
                }

            })
        }
    }
}
