/*
 * Holds two flags, enabled and ready, which stay false unless a constructor sets them.
 */
package com.fennovo.jizhang.event;

public class BoolPair {
    private boolean ready = false;
    private boolean enabled = false;

    public BoolPair() {
    }

    public BoolPair(boolean enabled) {
        this.enabled = enabled;
    }

    public BoolPair(boolean enabled, boolean ready) {
        this.enabled = enabled;
        this.ready = ready;
    }

    /**
     * Both flags are true.
     */
    public static BoolPair createFull() {
        return new BoolPair(true, true);
    }

    /**
     * Sets enabled only, so ready keeps its false default.
     */
    public static BoolPair createVisibleOnly() {
        return new BoolPair(true);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
