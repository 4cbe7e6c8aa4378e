/*
 * Singleton that returns the analytics user label, "VIP" or "非VIP", from UserManager's current VIP
 * status.
 */
package com.fennovo.jizhang.analytics;

import com.fennovo.jizhang.module.user.UserManager;

public final class VipLabel {
    public static final VipLabel INSTANCE = new VipLabel();

    private VipLabel() {
    }

    public final String getVipLabel() {
        return UserManager.isVip() ? "VIP" : "非VIP";
    }
}
