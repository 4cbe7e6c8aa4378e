/*
 * Immutable wrapper around one boolean, set at construction and read through getFlag.
 */
package com.fennovo.jizhang.event;

public final class BoolHolder {
    private boolean flag;

    public BoolHolder(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
