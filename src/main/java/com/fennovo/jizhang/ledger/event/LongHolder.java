/*
 * Carries one long chosen at construction; no setter exists, so getValue never changes.
 */
package com.fennovo.jizhang.ledger.event;

public final class LongHolder {

    private long value;

    public LongHolder(long value){
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
