/*
 * Wraps one boolean fixed at construction; with no setter, getFlag always returns it.
 */
package com.fennovo.jizhang.ledger.event;

public final class BooleanHolder {

    private boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
