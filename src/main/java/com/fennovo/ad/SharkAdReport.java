package com.fennovo.ad;

/**
 * Ad formats that report an exposure of their place to the ad server.
 */
public interface SharkAdReport {

    void tryExposure(AdItem adItem);
}
