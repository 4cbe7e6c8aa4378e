/*
 * Pairs a feed ad with the ad reference loaded for it later.
 */
package com.fennovo.jizhang.ad

import com.fennovo.ad.nativ.SharkNativeAdRef
import com.fennovo.ad.nativ.feed.SharkNativeFeedAd

class AdHolder(val feedAd: SharkNativeFeedAd?, var adRef: SharkNativeAdRef? = null)
