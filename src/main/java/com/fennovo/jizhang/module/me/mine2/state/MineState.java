/*
 * Holds a single enabled flag, set by the constructor and read through getEnabled.
 */
package com.fennovo.jizhang.module.me.mine2.state;

public final class MineState {
    private boolean enabled;

    public final boolean getEnabled() {
        return enabled;
    }

    public MineState(boolean enabled) {
        this.enabled = enabled;
    }
}
