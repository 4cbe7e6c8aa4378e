/*
 * Immutable wrapper around one int count, read back through getCount.
 */
package com.fennovo.jizhang.event;

public final class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }
}
