package com.fennovo.ad.splash;

import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.gdt.splash.SharkGdtSplashAd;
import com.fennovo.ad.gm.splash.SharkGMSplashAd;
import com.fennovo.ad.tt.splash.SharkTTSplashAd;

/**
 * The splash adapter of the place's network: 1 GDT, 2 TT, 3 GM (as SharkSplashAdapter.getType
 * maps the place type). Other types give null.
 */
public class SharkSplashFactory {

    public static SharkSplashAdapter create(int type, AdItem adItem, AdConfig adConfig) {
        switch (type) {
            case 1:
                return new SharkGdtSplashAd(adItem, adConfig);
            case 2:
                return new SharkTTSplashAd(adItem, adConfig);
            case 3:
                return new SharkGMSplashAd(adItem, adConfig);
            default:
                return null;
        }
    }
}
