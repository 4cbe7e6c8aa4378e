/*
 * Pairs an untyped value with its list position; both are set once in the constructor and only
 * read afterwards.
 */
package com.fennovo.jizhang.module.datachange.changeselect;

public final class ChangeSelectItem {

    private Object value;
    private int position;

    public ChangeSelectItem(Object value, int position) {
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
