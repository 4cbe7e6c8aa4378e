/*
 * Pairs an untyped value with its list position; both are fixed at construction and exposed only
 * through getters.
 */
package com.fennovo.jizhang.module.datarecovery;

public final class RecoveryItem {

    private Object value;
    private int position;

    public RecoveryItem(Object value, int position) {
        this.value = value;
        this.position = position;
    }

    public final Object getValue() {
        return value;
    }

    public final int getPosition() {
        return position;
    }
}
