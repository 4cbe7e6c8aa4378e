/*
 * Carries a public visibility flag copied from the constructor argument.
 */
package com.fennovo.jizhang.event;

public class VisibleHolder {
    public boolean visible = false;

    public VisibleHolder(boolean visible) {
        this.visible = visible;
    }
}
