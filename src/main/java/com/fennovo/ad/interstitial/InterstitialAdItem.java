package com.fennovo.ad.interstitial;

import com.fennovo.ad.AdItem;

/**
 * The image interstitial place: how often it may show (-1 never) and the days between shows.
 */
public class InterstitialAdItem extends AdItem {

    public int showCount;

    public int interval;
}
