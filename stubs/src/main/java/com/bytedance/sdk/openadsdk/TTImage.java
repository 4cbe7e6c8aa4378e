// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): an ad image.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    boolean isValid();

    String getImageUrl();
}
