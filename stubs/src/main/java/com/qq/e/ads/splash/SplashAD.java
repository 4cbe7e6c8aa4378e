// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): a splash ad.
// fetchAdOnly() reports "no ad" to onNoAD on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD, "no ad for pos " + posId)));
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }
}
