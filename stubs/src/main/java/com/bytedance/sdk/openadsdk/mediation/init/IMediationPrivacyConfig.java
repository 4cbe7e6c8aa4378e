// Stand-in for the Pangle GroMore mediation SDK (not served): privacy answers.
package com.bytedance.sdk.openadsdk.mediation.init;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();
}
