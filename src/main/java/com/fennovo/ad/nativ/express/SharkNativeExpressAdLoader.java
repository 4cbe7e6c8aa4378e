/*
 * Holds the ad place and config that a network's loader works from; subclasses implement load and
 * report through the listener passed to it.
 */
package com.fennovo.ad.nativ.express;

import android.content.Context;

import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;

/**
 * Loads express ads of one ad place from one network.
 */
public abstract class SharkNativeExpressAdLoader {
    protected final AdItem adItem;
    protected final AdConfig adConfig;

    public SharkNativeExpressAdLoader(AdItem adItem, AdConfig adConfig) {
        this.adItem = adItem;
        this.adConfig = adConfig;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public abstract void load(Context context, SharkNativeExpressAdListener listener);
}
