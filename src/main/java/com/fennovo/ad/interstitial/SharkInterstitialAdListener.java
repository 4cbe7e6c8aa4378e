package com.fennovo.ad.interstitial;

/**
 * What an interstitial ad reports to the screen that shows it.
 */
public interface SharkInterstitialAdListener {
    void onAdLoad();

    /** code and message come from the ad network and may be null. */
    void onAdLoadError(Integer code, String message);

    /** The ad cannot be shown now (not loaded yet, or the activity is gone). */
    void onNoAd(String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** The user left the app through the ad. */
    void onADLeftApplication();
}
