/*
 * Loads a full-screen splash ad through the CSJ SDK with mediation, then either shows it at once
 * in a container or keeps it for a later show() call. fetchAndShow and fetchOnly store the
 * listener and container and reset state. loadSplashAd then builds an AdSlot sized from the screen
 * and container and asks TTAdNative to load it. A successful render stores the CSJSplashAd and
 * attaches the display listener. mLoaded is set by every load, render and display callback, and
 * show() refuses until it is true and an ad is stored.
 */
package com.fennovo.ad.gm.splash

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.fennovo.ad.AdConfig
import com.fennovo.ad.AdItem
import com.fennovo.ad.SharkAdConfig
import com.fennovo.ad.SharkAdError
import com.fennovo.ad.UIUtils
import com.fennovo.ad.splash.SharkSplashAdListener
import com.fennovo.ad.splash.SharkSplashAdapter

/**
 * Adapter for one configured ad unit: adItem supplies the pid and receives the winning network
 * name, and adConfig supplies the timeout.
 */
class SharkGMSplashAd(var adItem: AdItem, var adConfig: AdConfig) : SharkSplashAdapter() {

    companion object {
        //请求广告全屏闪屏超时时间
        private const val AD_TIME_OUT = 5000
    }

    /**
     * Set anew by every fetch call, so callbacks from an earlier load report to the latest
     * listener.
     */
    private var mListener: SharkSplashAdListener? = null
    private var mAdContainer: ViewGroup? = null
    private var mSplashAd: CSJSplashAd? = null
    /**
     * Goes true on any SDK callback, success or failure, and back to false on each fetch and on
     * destroy.
     */
    private var mLoaded = false

    // 兜底的 pangle 开屏请求信息
    private val pangleSplashBottom = object : MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {}

    /**
     * Attached only once rendering succeeds, and reports what happens to the ad while it is on
     * screen.
     */
    private val mSplashAdListener = object : CSJSplashAd.SplashAdListener {

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            mLoaded = true
            // The network that won mediation is read again at show and click time, overwriting the
            // value stored at render.
            val ecpm = ad?.mediationManager?.showEcpm
            adItem.adnName = ecpm?.sdkName
            mListener?.onADPresent(adItem)
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            mLoaded = true
            val ecpm = ad?.mediationManager?.showEcpm
            adItem.adnName = ecpm?.sdkName
            mListener?.onADClicked(adItem)
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            mLoaded = true
            mListener?.onADDismissed()
        }
    }

    /**
     * Returns null if the builder throws, which loadSplashAd turns into onNoAD with code -1.
     */
    private fun getAdSlot(context: Context): AdSlot? {
        val adWidth: Int = UIUtils.getScreenWidthInPx(context)

        // 容器比计算高度更高时使用容器高度
        val requestHeight: Int = UIUtils.getScreenHeight(context) - UIUtils.dp2px(context, 101f)
        // Example: screen height 2400 px, 101 dp at density 3 is 303 px, giving 2097; a 2200 px
        // tall container wins, so 2200 is requested.
        var adHeight: Int = requestHeight
        if (mAdContainer != null) {
            if (requestHeight < mAdContainer!!.height) {
                adHeight = mAdContainer!!.height
            }
        }

        SharkAdConfig.logD("GM 请求的计算高度：$requestHeight, 实际高度$adHeight")
        SharkAdConfig.logD("GM pid: ${adItem.pid}")
        var adSlot: AdSlot? = null
        try {
            adSlot = AdSlot.Builder()
                    .setCodeId(adItem.pid)
                    .setImageAcceptedSize(adWidth, adHeight) //期望图片的宽高，单位px
                    .setMediationAdSlot(
                            MediationAdSlot.Builder()
                                    .setMuted(true) //是否静音
                                    .setBidNotify(true)
                                    .setMediationSplashRequestInfo(pangleSplashBottom)
                                    .setExtraObject("time_out", getTimeout())
                                    .build()
                    )
                    .build()
        } catch (e: Exception) {
        }
        return adSlot
    }

    /**
     * Values from 2000 to 30000 ms are used as given, and anything else falls back to 5000, e.g.
     * 1500 gives 5000 and 8000 gives 8000; the same value goes to the slot extras and to the load
     * call.
     */
    private fun getTimeout(): Int{
        return if (adConfig.timeout in 2000..30000) adConfig.timeout else AD_TIME_OUT
    }

    private fun loadSplashAd(activity: Activity, loadOnly: Boolean) {
        val adNativeLoader: TTAdNative =
                TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot: AdSlot? = getAdSlot(activity)
        if (adSlot == null) {
            mLoaded = true
            mListener?.onNoAD(SharkAdError(-1, "广告 ad slot 空指针"))
            return
        }
        //加载开屏广告
        adNativeLoader.loadSplashAd(
                adSlot,
                object : TTAdNative.CSJSplashAdListener {
                    // Only marks the state; the ad object is taken in onSplashRenderSuccess. In
                    // between, show() passes the mLoaded check but stops at the null ad.
                    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                        mLoaded = true
                    }

                    override fun onSplashLoadFail(error: CSJAdError) {
                        mLoaded = true
                        // 23 为超时错误码
                        if (error.code == 23){
                            mListener?.onTimeout()
                        }else{
                            mListener?.onNoAD(SharkAdError(error.code, error.msg))
                        }
                    }

                    override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                        mLoaded = true
                        if (splashAd == null) {
                            mListener?.onNoAD(SharkAdError(-1, "广告对象为空"))
                            return
                        }
                        mSplashAd = splashAd
                        mSplashAd?.setSplashAdListener(mSplashAdListener)
                        val ecpm = splashAd.mediationManager?.showEcpm
                        adItem.adnName = ecpm?.sdkName
                        mListener?.onADLoad(adItem)
                        // In fetch-only mode the ad is kept for show(); otherwise it replaces
                        // whatever the container holds.
                        if (!loadOnly){
                            mAdContainer?.removeAllViews()
                            mSplashAd?.showSplashView(mAdContainer)
                        }
                    }

                    override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError) {
                        mLoaded = true
                        if (error.code == 23){
                            mListener?.onTimeout()
                        }else{
                            mListener?.onNoAD(SharkAdError(error.code, error.msg))
                        }
                    }

                },
                getTimeout()
        )
    }

    /**
     * Drops only the ad and the flag; the listener and container stay referenced.
     */
    override fun destroy() {
        mSplashAd = null
        mLoaded = false
    }

    override fun fetchAndShow(activity: Activity, adContainer: ViewGroup, listener: SharkSplashAdListener) {
        this.mListener = listener
        mAdContainer = adContainer
        mLoaded = false
        loadSplashAd(activity, false)
        mListener?.onStartLoad(adItem)
    }

    /**
     * Clearing mSplashAd here keeps show() from displaying an ad left over from an earlier load.
     */
    override fun fetchOnly(activity: Activity, adContainer: ViewGroup, listener: SharkSplashAdListener) {
        this.mListener = listener
        mAdContainer = adContainer
        mLoaded = false
        mSplashAd = null
        loadSplashAd(activity, true)
        mListener?.onStartLoad(adItem)
    }

    /**
     * Checks run in order: missing container, load still pending (code -100), then missing ad,
     * each ending with a single onNoAD call.
     */
    override fun show() {
        if (mAdContainer == null) {
            mListener?.onNoAD(SharkAdError(-1, "广告容器为空"))
            return
        }
        if (!mLoaded) {
            mListener?.onNoAD(SharkAdError(-100, "广告正在加载，还没有回调"))
            return
        }
        if (mSplashAd == null) {
            mListener?.onNoAD(SharkAdError(-1, "广告对象为空"))
            return
        }
        mAdContainer?.removeAllViews()
        mSplashAd?.showSplashView(mAdContainer)
    }
}
