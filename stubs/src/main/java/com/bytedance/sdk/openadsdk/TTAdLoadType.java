// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): why an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
