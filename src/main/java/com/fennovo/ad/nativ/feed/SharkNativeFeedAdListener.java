package com.fennovo.ad.nativ.feed;

import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.nativ.SharkNativeAdRef;

/**
 * What a feed (self-rendered) native ad load reports.
 */
public interface SharkNativeFeedAdListener {
    void onAdLoaded(SharkNativeAdRef ad);

    /** The loaded ad changed state (e.g. an app download progressed). */
    void onADStatusChanged(SharkNativeAdRef ad);

    /** The network has no ad for the place. */
    void onNoAD(SharkAdError error);

    /** The load failed. */
    void onADError(SharkAdError error);
}
