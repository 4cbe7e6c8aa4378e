// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): a reward video ad.
// loadAD() reports "no ad" to onError on the main looper, so nothing is ever valid to show.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new AdError(AdError.NO_AD, "no ad for pos " + posId)));
    }

    public boolean isValid() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void showAD() {
    }
}
