/*
 * Read-only pairing of any object with an int tag; both fields are set in the constructor and
 * exposed only through getters.
 */
package com.fennovo.jizhang.family.board;

public final class TaggedValue {
    private Object value;
    private int tag;

    public final Object getValue() {
        return this.value;
    }

    public final int getTag() {
        return this.tag;
    }

    public TaggedValue(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
