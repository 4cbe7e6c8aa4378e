// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): ad loading. Every
// load reports "no ad" to the listener's error callback on the main looper, so the app's
// fallbacks run; only a reward video of a slot with a code and a media extra (server-side
// verification) loads, as RewardVideoStandIn.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Loading here reads only the slot's code id, user id and media extra. Image size, express size,
 * ad count, orientation, mediation options and the splash timeout change nothing, whereas the SDK
 * requests its ads with them.
 */
public class TTAdNative {
    static final int NO_AD = -2;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String noAd(AdSlot slot) {
        return "no ad for slot " + slot.codeId;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, noAd(slot))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.codeId != null && !slot.codeId.isEmpty() && slot.mediaExtra != null && !slot.mediaExtra.isEmpty()) {
            post(() -> listener.onRewardVideoAdLoad(new RewardVideoStandIn(slot)));
            return;
        }
        post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_AD, noAd(slot)));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        post(() -> listener.onError(NO_AD, noAd(slot)));
    }
}
