// Stand-in for the Pangle GroMore mediation SDK (not served): the base the app's
// privacy answers extend.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
}
