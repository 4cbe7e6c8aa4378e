// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): SDK set-up. The
// stand-in loads no ads, so start() reports fail() and the SDK never counts as ready.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(-1, "ad SDK not present"));
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
