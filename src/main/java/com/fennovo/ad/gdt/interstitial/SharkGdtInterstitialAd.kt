/*
 * Shows a GDT unified interstitial ad through the ISharkRewardVideoAd interface and relays the
 * SDK's callbacks to an ISharkRewardVideoAdListener. showRewardViewAd obtains an ad instance from
 * getRewardAd, which reuses the cached instance unless setAdParams has changed the parameters, and
 * then starts loading it. The ad is shown only from onRenderSuccess, which also reports an
 * exposure through SharkNetClient.
 */
package com.fennovo.ad.gdt.interstitial

import android.app.Activity
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.fennovo.ad.AdItem
import com.fennovo.ad.gdt.reward.SharkGdtRewardAdParams
import com.fennovo.ad.net.SharkNetClient
import com.fennovo.ad.reward.ISharkRewardVideoAd
import com.fennovo.ad.reward.ISharkRewardVideoAdListener

class SharkGdtInterstitialAd(
    private var activity: Activity,
    private var listener: ISharkRewardVideoAdListener?
) : ISharkRewardVideoAd {


    private var mInterstitialAd: UnifiedInterstitialAD? = null

    private var mParams: SharkGdtRewardAdParams? = null

    private var mParamsHasUpdate = false


    /**
     * Translates SDK callbacks into listener events; both onADLeftApplication and onADClosed map
     * to onAdClose, so one display can report a close twice.
     */
    private val mInterstitialAdListener = object : UnifiedInterstitialADListener {
        override fun onADReceive() {
            listener?.onVideoCached()
        }

        override fun onNoAD(error: AdError?) {
            listener?.onLoadError(error?.errorCode ?: 1000, error?.errorMsg ?: "视频加载失败")
        }

        override fun onADOpened() {
        }

        override fun onADExposure() {
        }

        override fun onADClicked() {
            listener?.onAdVideoClick()
        }

        override fun onADLeftApplication() {
            listener?.onAdClose()
        }

        override fun onADClosed() {
            listener?.onAdClose()
        }

        override fun onRenderSuccess() {
            // A successful render is not enough on its own; if the cached ad is missing or no
            // longer valid, error 1000 is reported instead of showing.
            if (mInterstitialAd == null || mInterstitialAd?.isValid != true) {
                listener?.onLoadError(1000, "视频加载失败")
                return
            }
            mInterstitialAd?.show()
            listener?.onAdShow()
            tryExposure()
        }

        override fun onVideoCached() {
            listener?.onVideoCached()
        }

        override fun onRenderFail() {
            listener?.onLoadError(1000, "视频加载失败")
        }
    }


    /**
     * A null or empty posID falls back to the placeholder string.
     */
    private fun getPosID(): String? {
        if (mParams?.posID.isNullOrEmpty()) {
            return "YOUR_GDT_POS_ID"
        }
        return mParams?.posID
    }

    private fun getRewardAd(
        extra: String?,
        userId: String = ""
    ): UnifiedInterstitialAD? {
        // Builds a new ad on first use or after a parameter change, then clears the flag so the
        // next call reuses that instance.
        if (mInterstitialAd == null || mParamsHasUpdate) {
            mInterstitialAd =
                UnifiedInterstitialAD(activity, getPosID(), mInterstitialAdListener)
            mParamsHasUpdate = false
        }
        // Server-side verification is attached only when extra is non-null, and it uses the given
        // userId, which is empty by default.
        extra?.let {
            mInterstitialAd?.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder()
                    .setUserId(userId)
                    .setCustomData(it).build()
            )
        }
        return mInterstitialAd
    }

    fun setAdParams(params: SharkGdtRewardAdParams): SharkGdtInterstitialAd {
        // The first call, made while mParams is null, never sets the flag. Example: set A, then a
        // different B: the flag becomes true. Setting B again keeps it true until getRewardAd
        // rebuilds.
        mParamsHasUpdate = mParamsHasUpdate || (mParams != null && mParams != params)
        mParams = params
        return this
    }

    override fun getAdType(): Int {
        return 1
    }

    override fun destroy() {
        TODO("Not yet implemented")
    }

    override fun showRewardViewAd(amount: Int, userId: String, extra: String) {
        getRewardAd(extra, userId)?.loadAD()
    }


    /**
     * Reports the exposure with type "1", taken from getAdType, and typeId "4".
     */
    fun tryExposure() {
        val posId = AdItem()
        posId.type = "" + getAdType()
        posId.typeId = "4"
        SharkNetClient.getInstance().tryExposure(posId)
    }
}
