// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): SDK set-up. The
// stand-in loads no ads, so start() reports onStartFailed.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onStartFailed(new Exception("ad SDK not present")));
    }
}
