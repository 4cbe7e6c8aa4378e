/*
 * Holds an integer option type that is set once in the constructor and read back through getType.
 */
package com.fennovo.jizhang.module.setting;

public final class SettingOption {
    private final int type;

    public SettingOption(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
