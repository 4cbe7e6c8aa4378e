// Stand-in for the Pangle GroMore mediation SDK (not served): which network served
// an ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSdkName();
}
