/*
 * Holds a single boolean given to the constructor and read back unchanged by getFlag.
 */
package com.fennovo.jizhang.ledger.event;

public final class FlagHolder {

    private boolean flag;

    public FlagHolder(boolean flag){
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
