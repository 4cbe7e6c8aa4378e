// Stand-in for the Pangle GroMore mediation SDK (not served): the fallback splash
// source. No ad is loaded, so it is not kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
    }
}
