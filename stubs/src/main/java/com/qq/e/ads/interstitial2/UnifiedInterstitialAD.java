// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): an interstitial ad.
// loadAD() reports "no ad" to onNoAD on the main looper, so nothing is ever valid to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD, "no ad for pos " + posId)));
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
    }
}
