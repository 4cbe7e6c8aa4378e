/*
 * Immutable wrapper around one primitive boolean, exposed only through getFlag.
 */
package com.fennovo.jizhang.event;

public final class BooleanHolder {
    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
