// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** Asks for nothing: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
