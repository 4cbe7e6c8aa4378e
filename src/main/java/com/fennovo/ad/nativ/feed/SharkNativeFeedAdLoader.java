package com.fennovo.ad.nativ.feed;

import android.content.Context;

import com.fennovo.ad.base.BaseAd;
import com.fennovo.ad.nativ.SharkNativeAdRef;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads feed ads of one place from one network into adPoll, from which they are handed out in
 * turn.
 */
public abstract class SharkNativeFeedAdLoader extends BaseAd {

    /** The loaded ads; next() gives them in turn, starting again after the last. */
    protected static class AdPoll {
        private final List<SharkNativeAdRef> ads = new ArrayList<>();
        private int index;

        public void add(SharkNativeAdRef ad) {
            ads.add(ad);
        }

        /** The next ad in turn, or null while none is loaded. */
        public SharkNativeAdRef next() {
            if (ads.isEmpty()) {
                return null;
            }
            SharkNativeAdRef ad = ads.get(index % ads.size());
            index = (index + 1) % ads.size();
            return ad;
        }
    }

    protected final AdPoll adPoll = new AdPoll();

    public abstract void loadSub(Context context, SharkNativeFeedAdListener listener);
}
