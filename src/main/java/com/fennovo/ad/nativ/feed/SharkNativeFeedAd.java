package com.fennovo.ad.nativ.feed;

import android.content.Context;

import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.base.BaseAd;
import com.fennovo.ad.tt.nativ.feed.SharkTTNativeFeedAdLoader;

/**
 * A feed native ad place. Feed ads come from TT (AdItem.type "2"); the loader is made on the
 * first load and kept, so later loads add to its pool.
 */
public class SharkNativeFeedAd extends BaseAd {
    private final AdItem adItem;
    private SharkNativeFeedAdLoader loader;

    public SharkNativeFeedAd(AdItem adItem) {
        this.adItem = adItem;
    }

    public void load(Context context, SharkNativeFeedAdListener listener) {
        if (loader == null) {
            if (!"2".equals(adItem.type)) {
                if (listener != null) {
                    listener.onNoAD(new SharkAdError(-1, "不支持的广告类型:" + adItem.type));
                }
                return;
            }
            loader = new SharkTTNativeFeedAdLoader(adItem, new AdConfig(0));
        }
        loader.loadSub(context, listener);
    }
}
