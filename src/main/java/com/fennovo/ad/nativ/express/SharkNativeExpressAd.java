/*
 * Picks the express loader for the ad place's network type and gives it the place and a new
 * AdConfig(0). The loader then reports to the listener, and any other type is reported as no ad.
 */
package com.fennovo.ad.nativ.express;

import android.content.Context;

import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.gdt.nativ.express.SharkGdtNativeExpressAdLoader;
import com.fennovo.ad.tt.nativ.express.SharkTTNativeExpressAdLoader;

/**
 * An express native ad place: loads through the loader of the place's network (AdItem.type
 * "1" GDT, "2" TT).
 */
public class SharkNativeExpressAd {
    private final AdItem adItem;

    public SharkNativeExpressAd(AdItem adItem) {
        this.adItem = adItem;
    }

    public void load(Context context, SharkNativeExpressAdListener listener) {
        SharkNativeExpressAdLoader loader;
        // Comparing from the literal side sends a null type down to the error branch instead of
        // throwing.
        if ("1".equals(adItem.type)) {
            loader = new SharkGdtNativeExpressAdLoader(adItem, new AdConfig(0));
        } else if ("2".equals(adItem.type)) {
            loader = new SharkTTNativeExpressAdLoader(adItem, new AdConfig(0));
        } else {
            // listener is used here without a null check, so it must be non-null for an unknown
            // type; no loader is made.
            listener.onNoAD(new SharkAdError(-1, "不支持的广告类型:" + adItem.type));
            return;
        }
        loader.load(context, listener);
    }
}
