/*
 * Wraps a GDT RewardVideoAD behind ISharkRewardVideoAd. showRewardViewAd gets a cached SDK ad
 * object, attaches server-side verification data and starts a load. When the load finishes, the
 * SDK callback object shows the ad, and every other SDK event is passed on to the caller's
 * listener. The ad object is built on first use and rebuilt only after setAdParams flags changed
 * params, so new params take effect on the next show call.
 */
package com.fennovo.ad.gdt.reward

import android.app.Activity

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.fennovo.ad.reward.ISharkRewardVideoAd
import com.fennovo.ad.reward.ISharkRewardVideoAdListener

class SharkGdtRewardAd(
    activity: Activity,
    listener: ISharkRewardVideoAdListener?
) : ISharkRewardVideoAd {
    private var mParams: SharkGdtRewardAdParams? = null
    private var mParamsHasUpdate = false
    private var mRewardAd: RewardVideoAD? = null
    private var activity: Activity = activity
    private var listener: ISharkRewardVideoAdListener? = listener

    /**
     * Uses the params' posID unless no params are set or that id is empty; in those cases it falls
     * back to the companion default.
     */
    private val posID: String
        private get() = if (mParams != null && mParams!!.posID.isNotEmpty()) {
            mParams!!.posID
        } else SharkGdtRewardAdParams.SHARK_ACCOUNT_POS_ID

    /**
     * Reuses the cached ad unless none exists yet or params changed. Volume defaults to on when no
     * params are set. Verification options are set again on every call with non-null extra, so the
     * cached object carries the latest user id and custom data.
     */
    private fun getRewardAd(extra: String?, userId: String = ""): RewardVideoAD? {
        if (mRewardAd == null || mParamsHasUpdate) {
            mRewardAd = RewardVideoAD(
                activity, posID, mRewardAdListener,
                mParams?.volumeOn ?: true
            )
            // Clearing the flag makes later calls reuse this object until setAdParams reports
            // another change.
            mParamsHasUpdate = false
        }
        extra?.let {
            mRewardAd?.setServerSideVerificationOptions(ServerSideVerificationOptions.Builder()
                .setUserId(userId)
                .setCustomData(extra)
                .build())
        }
        return mRewardAd
    }

    override fun showRewardViewAd(amount: Int, userId: String, extra: String) {
        // This only starts loading; the ad is shown from onADLoad once the SDK reports it loaded.
        getRewardAd(extra, userId)?.loadAD()
    }

    fun setAdParams(params: SharkGdtRewardAdParams): SharkGdtRewardAd {
        // Flags a rebuild only when earlier params exist and differ by equals; passing the same
        // values again leaves any pending rebuild in place.
        mParamsHasUpdate = mParamsHasUpdate || (mParams != null && !mParams!!.equals(params))
        mParams = params
        return this
    }

    override fun destroy() {

    }

    override fun getAdType(): Int {
        return 1
    }

    private val mRewardAdListener: RewardVideoADListener = object : RewardVideoADListener {
        override fun onADLoad() {
            // Show the ad as soon as it is loaded and still valid
            if (mRewardAd != null && mRewardAd?.isValid == true) {
                mRewardAd?.showAD()
            } else {
                // A load callback for an ad that is missing or no longer valid is reported to the
                // listener as a load error with code 1000.
                listener?.onLoadError(1000, "视频加载失败")
            }
        }

        override fun onError(error: AdError?) {
            listener?.onLoadError(error?.errorCode, error?.errorMsg)
        }

        override fun onReward(reward: Map<String, Any>?) {
            listener?.onReward(reward)
        }

        override fun onADShow() {
            listener?.onAdShow()
        }

        override fun onADExpose() {
            listener?.onAdExpose()
        }

        override fun onADClick() {
            listener?.onAdVideoClick()
        }

        override fun onVideoComplete() {
            listener?.onVideoComplete()
        }

        override fun onADClose() {
            listener?.onAdClose()
        }

        override fun onVideoCached() {
            listener?.onVideoCached()
        }
    }
}
