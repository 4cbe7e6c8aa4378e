// Stand-in for the Pangle GroMore mediation SDK (not served): facts about a shown
// splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    MediationAdEcpmInfo getShowEcpm();
}
