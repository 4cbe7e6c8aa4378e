/*
 * Loads a native ad for a list screen and splices ad rows into the list data. loadNativeAd asks
 * the shared loader for an ad item. AdLoadCallback records whether the item is shown and what type
 * it is. It then either loads an express view or wraps a feed ad in an AdHolder before calling
 * afterLoad. insertAds reads that state to place ad rows, and updateAdIndexList records where they
 * landed so loadAdForPosition can fetch a feed ad reference as scrolling nears one.
 */
package com.fennovo.jizhang.ad

import android.content.Context

import com.fennovo.ad.AdItem
import com.fennovo.ad.SharkAdError
import com.fennovo.ad.nativ.SharkNativeAdListener
import com.fennovo.ad.nativ.SharkNativeAdRef
import com.fennovo.ad.nativ.SharkNativeAdType
import com.fennovo.ad.nativ.express.SharkNativeExpressADView
import com.fennovo.ad.nativ.express.SharkNativeExpressAd
import com.fennovo.ad.nativ.express.SharkNativeExpressAdSimpleListener
import com.fennovo.ad.nativ.feed.SharkNativeFeedAd
import com.fennovo.ad.nativ.feed.SharkNativeFeedAdListener
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

import timber.log.Timber

class NativeAdManager {

    companion object {

        /**
         * Shared by every instance through the companion. When false, loadNativeAd and
         * loadAdForPosition do nothing, but insertAds checks only adVisible and the loaded ad.
         */
        private var adEnabled = true
        fun setAdEnabled(boolean: Boolean) {
            adEnabled = boolean
        }
    }

    var expressAd: SharkNativeExpressAd? = null
    var feedAd: SharkNativeFeedAd? = null
    var adType: SharkNativeAdType? = null
    var expressView: SharkNativeExpressADView<*>? = null
    var adItem: AdItem? = null
    var adHolder: AdHolder? = null
    /**
     * Set from the ad item's isShow() when an ad item arrives; insertAds returns the list
     * unchanged while it is false.
     */
    var adVisible = false
    /**
     * Blocks a second feed load until one of the listener callbacks clears it.
     */
    private var loading = false
    /**
     * Last position that triggered a feed load, so repeated calls for that position are ignored.
     */
    private var lastPosition = 0

    fun getAdTag() = logTag

    private val logTag = "shark_ad"

    private val nativeAd = NativeAdHolder.instance

    private fun loadAdRef(context: Context) {

        // Needs a feed ad from the feed path of AdLoadCallback; the express path never sets one,
        // so this returns at once there.
        if (loading || feedAd == null) {
            return
        }
        loading = true
        Timber.tag(logTag).e("loadAdRef")
        feedAd?.load(context, object : SharkNativeFeedAdListener {
            override fun onADError(e: SharkAdError?) {
                loading = false
                Timber.tag(logTag).e("onADError msg=%s code=%s ", e?.errMsg, e?.errCode)
            }

            override fun onADStatusChanged(ref: SharkNativeAdRef?) {
                loading = false
            }

            override fun onAdLoaded(ref: SharkNativeAdRef?) {
                loading = false
                Timber.tag(logTag).e("onAdLoaded")
                // The loaded reference goes onto the holder created alongside feedAd; onNoAD
                // clears it so an earlier reference is not kept.
                adHolder?.adRef = ref
            }

            override fun onNoAD(e: SharkAdError?) {
                loading = false
                Timber.tag(logTag).e("onNoAD msg=%s code=%s ", e?.errMsg, e?.errCode)
                adHolder?.adRef = null
            }

        })
    }

    // puts an ad item every `interval` rows; rows matching `skip` push the next slot back by one
    fun <ITEM> insertAds(position: Int, oriList: List<ITEM>, adItem: () -> ITEM, skip: (item: ITEM) -> Boolean): List<ITEM> {
        // Skips insertion while the ad is hidden, while an express ad has started loading but has
        // no view yet, or when the feed type has no feed ad.
        if (!adVisible || (adType == SharkNativeAdType.EXPRESS && expressView == null && expressAd != null) || (adType == SharkNativeAdType.FEED && feedAd == null)) {
            Timber.tag("sampleuser").d("addAdItem sharkNativeExpressAdView is null")
            return oriList
        }
        val result = mutableListOf<ITEM>()
        val interval = 6
        // Worked example: position 0 gives next 6, so the first ad goes before index 6 and the
        // next before index 12; position 2 gives next 4.
        var next = interval - position
        for (i in 0 until oriList.size) {
            val item = oriList[i]
            if (skip.invoke(item)) {
                next++
            }
            // The skip adjustment runs before this check, so a skipped row at the slot index moves
            // the ad past it.
            if (next == i) {
                result.add(adItem.invoke())
                next += interval
            }
            result.add(item)
        }
        return result
    }

    /**
     * Indices of ad rows in the current list, replaced wholesale by updateAdIndexList or
     * updateAdIndexList2.
     */
    private var adIndexList = hashSetOf<Int>()

    // loads a feed ad once the scroll position reaches a row next to an ad row
    fun loadAdForPosition(context: Context, position: Int, up: Boolean) {
        if (adEnabled) {
            // lastPosition changes only when a load is triggered, so a position that did not
            // trigger one is checked again on the next call.
            if (lastPosition == position) {
                return
            }
            // Scrolling up loads when the row just above is an ad; scrolling down checks the row
            // just below.
            if (up && adIndexList.contains(position - 1)) {
                Timber.tag(logTag).e("loadAdRef in position %s adIndexList = %s isUp=%s", position, adIndexList, up)
                loadAdRef(context)
                lastPosition = position
            } else if (!up && adIndexList.contains(position + 1)) {
                Timber.tag(logTag).e("loadAdRef in position %s adIndexList = %s isUp=%s", position, adIndexList, up)
                loadAdRef(context)
                lastPosition = position
            }
        }
    }

    fun loadNativeAd(placeId: String, context: Context, afterLoad: () -> Unit) {
        if (adEnabled) {
            // Results arrive through AdLoadCallback; nothing is loaded or called back when ads are
            // disabled.
            nativeAd.load(placeId, context, AdLoadCallback(context, afterLoad), "", "", "", "")
        }
    }

    inner class AdLoadCallback(private val context: Context, private val afterLoad: () -> Unit) : SharkNativeAdListener {
        override fun onAdLoad(nativeAdType: SharkNativeAdType, adItem: AdItem) {
            this@NativeAdManager.adItem = adItem
            // A hidden ad item leaves adType and the loaded ad untouched, and afterLoad is not
            // called.
            adVisible = this@NativeAdManager.adItem?.isShow() == true
            if (!adVisible) {
                return
            }
            this@NativeAdManager.adType = nativeAdType
            if (nativeAdType == SharkNativeAdType.EXPRESS) {
                expressAd = SharkNativeExpressAd(adItem)
                // For express ads, afterLoad waits for ExpressAdListener.onADLoaded to deliver a
                // view.
                expressAd!!.load(context, ExpressAdListener())
            } else {
                feedAd = SharkNativeFeedAd(adItem)
                adHolder = AdHolder(feedAd)
                // Feed ads call afterLoad at once; the ad reference itself is fetched later by
                // loadAdRef.
                afterLoad.invoke()
            }
        }

        override fun onNoAD(adError: SharkAdError) {
            Timber.tag(logTag).e("onNoAD $adError")
        }

        inner class ExpressAdListener : SharkNativeExpressAdSimpleListener() {
            override fun onADClicked(view: SharkNativeExpressADView<*>?) {
                super.onADClicked(view)
                if (adItem != null) {
                    // Click and exposure events are labelled with the ad item's type name and are
                    // logged only when an ad item is present.
                    EventTracker.logEventWithLabel(context, "SQlistadClick", AdUtils.getAdTypeName(adItem!!))
                }
            }

            override fun onADLoaded(list: MutableList<SharkNativeExpressADView<*>>?) {
                super.onADLoaded(list)
                // An empty or null list leaves expressView unset and afterLoad uncalled, so
                // insertAds keeps returning the original list.
                if (list?.isNotEmpty() == true) {
                    expressView = list[0]
                    afterLoad()
                }
            }

            override fun onNoAD(e: SharkAdError?) {
                Timber.tag(logTag).e("onADError $e")
            }

            override fun onADExposure(view: SharkNativeExpressADView<*>?) {
                super.onADExposure(view)
                if (adItem != null) {
                    EventTracker.logEventWithLabel(context, "SQlistadShow", AdUtils.getAdTypeName(adItem!!))
                }
            }

        }

    }

    fun updateAdIndexList(items: ArrayList<SnsListItem>) {
        // Building a fresh set drops indices from earlier lists, so loadAdForPosition sees only
        // the current positions.
        adIndexList = hashSetOf<Int>().apply {
            items.forEachIndexed { index, snsListItem ->
                // view types of the ad rows
                if (snsListItem.viewType == 101 || snsListItem.viewType == 100) {
                    add(index)
                }
            }
        }
    }

    fun updateAdIndexList2(items: ArrayList<SnsUserProfileItem>) {
        // Same rule as updateAdIndexList, applied to profile rows.
        adIndexList = hashSetOf<Int>().apply {
            items.forEachIndexed { index, snsListItem ->
                // view types of the ad rows
                if (snsListItem.viewType == 101 || snsListItem.viewType == 100) {
                    add(index)
                }
            }
        }
    }


}
