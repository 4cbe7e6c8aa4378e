package com.fennovo.ad.splash;

import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;

/**
 * What a splash ad reports to the splash screen. The load-progress hooks (prepare, start, timeout)
 * are optional.
 */
public interface SharkSplashAdListener {
    void onADLoad(AdItem item);

    void onADPresent(AdItem item);

    void onADClicked(AdItem item);

    void onADSkip(AdItem item);

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(SharkAdError error);

    /** The place to load has been chosen. */
    default void onPrepareLoad(AdItem item) {
    }

    /** The network's load request has been made. */
    default void onStartLoad(AdItem item) {
    }

    /** The network did not answer within the timeout. */
    default void onTimeout() {
    }
}
