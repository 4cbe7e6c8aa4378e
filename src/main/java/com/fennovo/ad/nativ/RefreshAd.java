package com.fennovo.ad.nativ;

/**
 * An ad source that can fetch fresh ads on a timer.
 */
public interface RefreshAd {
    void refreshAd();
}
