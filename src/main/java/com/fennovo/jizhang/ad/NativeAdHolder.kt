/*
 * Holds one shared SharkNativeAd, created on first access under a lock so every thread sees the
 * same instance.
 */
package com.fennovo.jizhang.ad

import com.fennovo.ad.nativ.SharkNativeAd
import kotlin.LazyThreadSafetyMode

class NativeAdHolder {

    companion object NativeAdAccess {
        val instance: SharkNativeAd by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SharkNativeAd()
        }
    }
}
