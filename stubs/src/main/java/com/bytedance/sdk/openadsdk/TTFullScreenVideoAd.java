// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): a loaded full-screen
// video ad (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    FullScreenVideoAdInteractionListener getFullScreenVideoAdInteractionListener();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
