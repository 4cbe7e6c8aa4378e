/*
 * Final wrapper whose int value is set once and returned by getValue.
 */
package com.fennovo.jizhang.ledger.event;

public final class IntHolder {

    private int value;

    public IntHolder(int value){
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
