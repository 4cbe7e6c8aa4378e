package com.fennovo.ad;

/**
 * Marks the ad formats of this library (splash, interstitial). It declares nothing the formats use.
 */
public interface SharkAdConstants {
}
