/*
 * Immutable holder for a single int type tag fixed at construction.
 */
package com.fennovo.jizhang.ledger.setting;

public final class SettingItem {
    private final int type;

    public SettingItem(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
