/*
 * Loads and shows a GDT unified interstitial ad for a SharkInterstitialAdConfig, relaying SDK
 * callbacks to a SharkInterstitialAdListener passed to each show call. Every show call validates
 * the activity, destroys any previous ad, builds a new one with config.posId, applies the video
 * options and starts loading. The ad appears only after onRenderSuccess confirms it is valid, and
 * exposures are reported through the inherited tryExposure. destroy releases the current instance.
 */
package com.fennovo.ad.gdt.interstitial

import android.app.Activity
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.fennovo.ad.AdItem
import com.fennovo.ad.interstitial.SharkInterstitialAd
import com.fennovo.ad.interstitial.SharkInterstitialAdConfig
import com.fennovo.ad.interstitial.SharkInterstitialAdListener

/**
 * 插屏广告
 */
class SharkGdtInterstitialAd1(
    var config: SharkInterstitialAdConfig
) : SharkInterstitialAd() {
    private var mInterstitialAd: UnifiedInterstitialAD? = null

    init {
        // config.debug is read only here, at construction, into the inherited debug field.
        debug = config.debug
    }

    private fun setVideoOption() {
        // The mute setting applies to both autoplay and the detail page. This must run after
        // mInterstitialAd is assigned, or the null-safe call does nothing.
        mInterstitialAd?.setVideoOption(
            VideoOption.Builder().setAutoPlayMuted(config.mute)//自动播放时是否静音
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)// 不论什么网络环境下都自动播放
                .setDetailPageMuted(config.mute).build()
        )
    }

    override fun destroy() {
        logD("destroy")
        mInterstitialAd?.destroy()
        mInterstitialAd = null
    }

    override fun show(activity: Activity?, adListener: SharkInterstitialAdListener?) {
        // A null, finishing or destroyed activity is reported as onNoAd and no ad is created.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            adListener?.onNoAd("Activity 失效")
            return
        }
        // Only one ad is held at a time, so the previous instance is released before it is
        // replaced.
        mInterstitialAd?.destroy()
        mInterstitialAd =
            UnifiedInterstitialAD(
                activity,
                config.posId,
                object : UnifiedInterstitialADListener {

                    override fun onADReceive() {
                        logD("onADReceive")
                        adListener?.onAdLoad()
                    }

                    override fun onNoAD(error: AdError?) {
                        logD("onNoAD, ${error?.errorCode}, ${error?.errorMsg}")
                        adListener?.onAdLoadError(error?.errorCode, error?.errorMsg)
                    }

                    override fun onADOpened() {
                        // onAdShow is tied to the ad opening rather than to rendering or exposure.
                        adListener?.onAdShow()
                        logD("onADOpened")
                    }

                    override fun onADExposure() {
                        logD("onADExposure")
                        // The exposure is reported with config.type and typeId "4".
                        tryExposure(AdItem.create(config.type, "4"))
                    }

                    override fun onADClicked() {
                        logD("onADClicked")
                        adListener?.onAdClick()
                    }

                    override fun onADLeftApplication() {
                        logD("onADLeftApplication")
                    }

                    override fun onADClosed() {
                        logD("onADClosed")
                        adListener?.onAdClose()
                    }

                    override fun onRenderSuccess() {
                        logD("onRenderSuccess")
                        // The field is read when the callback runs, so a later show or destroy
                        // that replaced or cleared the ad stops this one from being shown.
                        if (mInterstitialAd == null || mInterstitialAd?.isValid != true) {
                            adListener?.onNoAd("视频失效")
                            return
                        }
                        mInterstitialAd?.show()
                    }

                    override fun onVideoCached() {
                        logD("onVideoCached")
                    }

                    override fun onRenderFail() {
                        logD("onRenderFail")
                        adListener?.onNoAd("视频渲染失败")
                    }
                })
        // The video options are applied before loadAD so that they take effect for this load.
        setVideoOption()
        mInterstitialAd?.loadAD()
    }

}
