package com.fennovo.ad.nativ;

import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;

/**
 * Result of SharkNativeAd.load, on the main thread.
 */
public interface SharkNativeAdListener {

    /** The place is configured; the type says whether an express or a feed ad is to be loaded. */
    void onAdLoad(SharkNativeAdType nativeAdType, AdItem adItem);

    void onNoAD(SharkAdError adError);
}
